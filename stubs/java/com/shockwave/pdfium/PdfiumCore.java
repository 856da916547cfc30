// Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android 1.9.2): the library's
// native pdfium does not load off a device. This class keeps the library's public API; it reads the
// page count and page sizes from the PDF file itself and renders every page as a blank white page.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {

    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj(.*?)endobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern PAGES = Pattern.compile("/Type\\s*/Pages(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final AtomicLong HANDLES = new AtomicLong();
    /** Page sizes in points ({width, height}) of each open document, by its handle. */
    private static final Map<Long, List<int[]>> DOCUMENTS = Collections.synchronizedMap(new HashMap<>());

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getNumFd(ParcelFileDescriptor fdObj) {
        return fdObj.getFd();
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /**
     * The password is ignored here, whereas the library passes it to pdfium so that encrypted PDFs
     * can be opened.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = open(read(fd));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data) throws IOException {
        return newDocument(data, null);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(data);
    }

    public int getPageCount(PdfDocument doc) {
        return pages(doc).size();
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        long page = HANDLES.incrementAndGet();
        doc.mNativePagesPtr.put(pageIndex, page);
        return page;
    }

    public long[] openPage(PdfDocument doc, int fromIndex, int toIndex) {
        long[] pages = new long[toIndex - fromIndex + 1];
        for (int i = fromIndex; i <= toIndex; i++) {
            pages[i - fromIndex] = openPage(doc, i);
        }
        return pages;
    }

    public int getPageWidth(PdfDocument doc, int index) {
        return toPixels(pageSize(doc, index)[0]);
    }

    public int getPageHeight(PdfDocument doc, int index) {
        return toPixels(pageSize(doc, index)[1]);
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return pageSize(doc, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return pageSize(doc, index)[1];
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return new Size(getPageWidth(doc, index), getPageHeight(doc, index));
    }

    public void renderPage(PdfDocument doc, Surface surface, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPage(doc, surface, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * This draws nothing on the surface, unlike the library, which renders the page into it.
     */
    public void renderPage(PdfDocument doc, Surface surface, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * The page is drawn blank: the bitmap is filled white.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        DOCUMENTS.remove(doc.mNativeDocPtr);
        doc.mNativePagesPtr.clear();
        if (doc.parcelFileDescriptor != null) {
            try {
                doc.parcelFileDescriptor.close();
            } catch (IOException ignored) {
            }
            doc.parcelFileDescriptor = null;
        }
    }

    /**
     * This always returns an empty Meta, whereas the library reads the title, author and other
     * fields from the document.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    /**
     * This is always empty, whereas the library returns the document's bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    /**
     * This is always empty, whereas the library returns the links found on the page.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /**
     * The rotate argument is ignored here, unlike the library, which applies the page rotation
     * when mapping. Here x scales linearly and y is flipped. For example, pageY 792 on a
     * 792-point-high page gives (792 - 792) * sizeY / 792 = 0, so it lands on startY.
     */
    public Point mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        int[] size = pageSize(doc, pageIndex);
        return new Point((int) (startX + pageX * sizeX / size[0]), (int) (startY + (size[1] - pageY) * sizeY / size[1]));
    }

    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        Point leftTop = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.left, coords.top);
        Point rightBottom = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.right, coords.bottom);
        return new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
    }

    private int toPixels(int points) {
        return (int) (points * mCurrentDpi / 72f);
    }

    private static List<int[]> pages(PdfDocument doc) {
        List<int[]> pages = DOCUMENTS.get(doc.mNativeDocPtr);
        return pages != null ? pages : new ArrayList<>();
    }

    private static int[] pageSize(PdfDocument doc, int index) {
        List<int[]> pages = pages(doc);
        return index >= 0 && index < pages.size() ? pages.get(index) : new int[]{612, 792};
    }

    /**
     * Reads the whole file from its start; the descriptor stays open, as pdfium keeps it.
     */
    private static byte[] read(ParcelFileDescriptor fd) throws IOException {
        FileChannel channel = new FileInputStream(fd.getFileDescriptor()).getChannel();
        channel.position(0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteBuffer buffer = ByteBuffer.allocate(8192);
        while (channel.read(buffer) > 0) {
            out.write(buffer.array(), 0, buffer.position());
            buffer.clear();
        }
        return out.toByteArray();
    }

    /**
     * Finds the page objects in file order; a page without its own MediaBox takes that of the page
     * tree, or Letter size.
     */
    private static PdfDocument open(byte[] data) throws IOException {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        int[] inherited = {612, 792};
        List<String> pageObjects = new ArrayList<>();
        Matcher object = OBJECT.matcher(text);
        while (object.find()) {
            String body = object.group(2);
            if (PAGES.matcher(body).find()) {
                int[] box = mediaBox(body);
                if (box != null) {
                    inherited = box;
                }
            } else if (PAGE.matcher(body).find()) {
                pageObjects.add(body);
            }
        }
        if (pageObjects.isEmpty()) {
            throw new IOException("file not in PDF format or corrupted");
        }
        List<int[]> sizes = new ArrayList<>();
        for (String page : pageObjects) {
            int[] box = mediaBox(page);
            sizes.add(box != null ? box : inherited);
        }
        PdfDocument document = new PdfDocument();
        document.mNativeDocPtr = HANDLES.incrementAndGet();
        DOCUMENTS.put(document.mNativeDocPtr, sizes);
        return document;
    }

    private static int[] mediaBox(String body) {
        Matcher m = MEDIA_BOX.matcher(body);
        if (!m.find()) {
            return null;
        }
        float width = Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1));
        float height = Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2));
        return new int[]{Math.round(width), Math.round(height)};
    }
}
