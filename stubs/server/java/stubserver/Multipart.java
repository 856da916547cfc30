// Stand-in server for the app: parser for multipart/form-data request bodies.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a multipart body into parts. A part with a filename goes to files, any other part is read
 * as UTF-8 text into params.
 */
final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private Multipart() {
    }

    static void parse(byte[] body, String contentType, Map<String, String> params, Map<String, Ctx.Upload> files) {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            // "--" after the delimiter closes the body.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end, params, files);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Map<String, String> params, Map<String, Ctx.Upload> files) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, sep, start);
        int dataStart;
        // A header block ended by a bare blank line "\n\n" is also accepted here, while RFC 2046
        // requires CRLF line breaks in a multipart body.
        if (headerEnd < 0 || headerEnd > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            headerEnd = indexOf(body, sep, start);
            if (headerEnd < 0 || headerEnd > end) return;
        }
        dataStart = headerEnd + sep.length;
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String filename = null;
        String type = "application/octet-stream";
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                Matcher n = NAME.matcher(line);
                if (n.find()) name = n.group(1);
                Matcher f = FILENAME.matcher(line);
                if (f.find()) filename = f.group(1);
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (filename != null) {
            // A later part with the same name replaces the earlier one in files or params, while
            // RFC 7578 allows several parts to share a name, such as multiple files for one field.
            files.put(name, new Ctx.Upload(name, filename, type, data));
        } else {
            // Text fields are always decoded as UTF-8, and any charset in the part's Content-Type
            // is ignored.
            params.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
