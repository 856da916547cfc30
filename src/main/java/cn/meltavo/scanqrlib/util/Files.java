package cn.meltavo.scanqrlib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

/**
 * Executes reading or writing operations on files.
 */
public final class Files {

	/**
	 * Static helpers only, so the class is never instantiated.
	 */
	private Files() {
	}

	/**
	 * Reads in the content of a file as byte array.
	 * 
	 * @param file
	 *            the source file.
	 * @return the content of the file.
	 */
	public static byte[] readFile(File file) {
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				int len, count = 0, read;
				// The array size is fixed at the file length seen on entry. The loop stops when
				// read returns 0 or -1.
				byte[] bs = new byte[len = (int) file.length()];
				while ((read = in.read(bs, count, len - count)) > 0)
					count += read;
				return bs;
			} finally {
				in.close();
			}
		} catch (Exception ex) {

			// Any I/O failure, including a missing file, returns null instead of throwing.
			return null;
		}
	}

	/**
	 * Reads in the content of a file as byte array.
	 * 
	 * @param filePath
	 *            the source file path.
	 * @return the content of the file.
	 */
	public static byte[] readFile(String filePath) {
		return readFile(new File(filePath));
	}

	/**
	 * Reads in the content of a file as a string.
	 * 
	 * @see #readFile(File)
	 */
	public static String readFile(File file, String charsetName) {
		return getString(readFile(file), charsetName);
	}

	/**
	 * Reads in the content of a file as a string.
	 * 
	 * @see #readFile(String)
	 */
	public static String readFile(String filePath, String charsetName) {
		return getString(readFile(new File(filePath)), charsetName);
	}

	private static String getString(byte[] bs, String charsetName) {
		if (bs == null) {
			return null;
		}
		try {
			// A null charset decodes with the platform default. An unsupported charset name
			// returns null.
			return charsetName == null ? new String(bs) : new String(bs, charsetName);
		} catch (UnsupportedEncodingException e) {

			return null;
		}
	}

	/**
	 * writes the content bytes array to file.
	 * 
	 * @param target
	 *            the target file instance.
	 * @param content
	 *            the content of byte array.
	 */
	public static void writeFile(File target, byte[] content) {
		// A null content throws NullPointerException here, before any file is touched.
		writeFile(target, content, 0, content.length);
	}

	/**
	 * writes the content bytes array to file.
	 * 
	 * @param filePath
	 *            the target file path.
	 * @param content
	 *            the content of byte array.
	 */
	public static void writeFile(String filePath, byte[] content) {
		writeFile(new File(filePath), content);
	}

	/**
	 * writes the content bytes array to file, should it does not exist then
	 * creates it.
	 * <p>
	 * Directories also will be created if not exist.
	 * 
	 * @param target
	 *            the target file instance.
	 * @param content
	 *            the content of byte array.
	 * @param from
	 *            start writing bytes at this position
	 * @param to
	 *            the number of bytes to write
	 */
	public static void writeFile(File target, byte[] content, int from, int to) {
		// The last argument is a byte count, not an end index; it is passed as the length to
		// write. Any failure is thrown as IllegalArgumentException wrapping the cause.
		FileOutputStream out = null;
		try {
			File dir = target.getParentFile();
			if (dir == null) {
				System.err.println(target);
			}
			if (dir != null && !dir.exists()) {
				System.out.println("create dir:" + dir);
				dir.mkdirs();
			}
			out = new FileOutputStream(target);
			out.write(content, from, to);
		} catch (Exception ex) {
			throw new IllegalArgumentException(ex);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * writes the content string to file, should it does not exist then creates
	 * it.
	 * <p>
	 * Directories also will be created if not exist.
	 * 
	 * @param file
	 *            the target file instance.
	 * @param content
	 *            the string format content.
	 * @param charset
	 *            the string coding format such as UTF8
	 */
	public static void writeFile(File file, String content, String charset) {
		try {
			// An unsupported charset writes nothing and throws IllegalArgumentException.
			byte[] bs = charset == null ? content.getBytes() : content.getBytes(charset);
			writeFile(file, bs);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * writes the content string to file, should it does not exist then creates
	 * it.
	 * <p>
	 * Directories also will be created if not exist.
	 * 
	 * @see #writeFile(File, String, String)
	 */
	public static void writeFile(String filePath, String content, String charset) {
		writeFile(new File(filePath), content, charset);
	}

	/**
	 * Writes content string to file
	 * 
	 * @param update
	 *            true for replace the target
	 */
	public static void writeFile(String filePath, String content, String charset, boolean update) {
		File file = new File(filePath);
		// When update is false, an existing file is left untouched.
		if (!update && file.exists()) {
			return;
		}
		writeFile(file, content, charset);
	}

	public static byte[] readFile(File file, long start, int len) {
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			try {
				raf.seek(start);
				byte[] buf = new byte[len];
				// If fewer than len bytes remain after start, readFully throws, and the method
				// returns null.
				raf.readFully(buf);
				return buf;
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] readFile(String filePath, long start, int len) {
		return readFile(new File(filePath), start, len);
	}
}
