/*
 * Keeps pages and their JPEG bytes in memory and builds the PDF only when write is called. newPage
 * appends a page, and addImage reads the whole stream into bytes and attaches it to the last page,
 * with the pixel size taken from the first start-of-frame marker that jpegSize finds. write
 * numbers every object first (catalog 1, page tree 2, then page, content and image objects for
 * each page) and fills their bodies. It then writes them in id order, recording each byte offset
 * for the xref table that follows.
 */
package crl.android.pdfwriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the Android PDF Writer library (crl.android.pdfwriter), which no Maven repository
 * serves. Only what the SDK's PdfComposer calls: start a page of a given size, put a JPEG image
 * on it that fills the page, and write the document as PDF 1.4 (images embedded as DCTDecode).
 */
public class PDFWriter {

    private static final class PageEntry {
        final int width;
        final int height;
        final List<ImageEntry> images = new ArrayList<>();

        PageEntry(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private static final class ImageEntry {
        final int width;
        final int height;
        final byte[] jpeg;
        final int pixelWidth;
        final int pixelHeight;

        ImageEntry(int width, int height, byte[] jpeg, int pixelWidth, int pixelHeight) {
            this.width = width;
            this.height = height;
            this.jpeg = jpeg;
            this.pixelWidth = pixelWidth;
            this.pixelHeight = pixelHeight;
        }
    }

    private final List<PageEntry> pages = new ArrayList<>();

    /** Starts a new page of the given size in points. */
    public void newPage(int width, int height) {
        pages.add(new PageEntry(width, height));
    }

    /**
     * Puts the JPEG image at {@code path} on the current page, scaled to width x height from the
     * lower left corner and turned by {@code rotation} degrees; {@code opener} opens its stream.
     */
    public void addImage(int width, int height, int rotation, String path, Function1<File, InputStream> opener)
            throws IOException {
        if (pages.isEmpty()) {
            throw new IllegalStateException("No page to add the image to");
        }
        byte[] jpeg;
        try (InputStream in = opener.invoke(new File(path))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            jpeg = out.toByteArray();
        }
        int[] size = jpegSize(jpeg);
        pages.get(pages.size() - 1).images.add(new ImageEntry(width, height, jpeg, size[0], size[1]));
    }

    /** Writes the whole document to {@code out}. */
    public void write(OutputStream out) throws IOException {
        List<byte[]> objects = new ArrayList<>();
        // 1: catalog, 2: page tree; then per page: page, content, images.
        List<Integer> pageIds = new ArrayList<>();
        int next = 3;
        List<Object[]> pending = new ArrayList<>();
        for (PageEntry page : pages) {
            int pageId = next++;
            int contentId = next++;
            List<Integer> imageIds = new ArrayList<>();
            for (int i = 0; i < page.images.size(); i++) {
                imageIds.add(next++);
            }
            pageIds.add(pageId);
            pending.add(new Object[] {page, pageId, contentId, imageIds});
        }
        byte[][] bodies = new byte[next][];
        StringBuilder kids = new StringBuilder();
        for (int id : pageIds) {
            kids.append(id).append(" 0 R ");
        }
        bodies[1] = ascii("<< /Type /Catalog /Pages 2 0 R >>");
        bodies[2] = ascii("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pageIds.size() + " >>");
        for (Object[] entry : pending) {
            PageEntry page = (PageEntry) entry[0];
            int pageId = (Integer) entry[1];
            int contentId = (Integer) entry[2];
            @SuppressWarnings("unchecked")
            List<Integer> imageIds = (List<Integer>) entry[3];
            StringBuilder resources = new StringBuilder();
            StringBuilder content = new StringBuilder();
            for (int i = 0; i < imageIds.size(); i++) {
                ImageEntry image = page.images.get(i);
                resources.append("/Im").append(i).append(' ').append(imageIds.get(i)).append(" 0 R ");
                content.append(String.format(Locale.ROOT, "q %d 0 0 %d 0 0 cm /Im%d Do Q\n", image.width, image.height, i));
                ByteArrayOutputStream img = new ByteArrayOutputStream();
                img.write(ascii("<< /Type /XObject /Subtype /Image /Width " + image.pixelWidth + " /Height " + image.pixelHeight
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + image.jpeg.length + " >>\nstream\n"));
                img.write(image.jpeg);
                img.write(ascii("\nendstream"));
                bodies[imageIds.get(i)] = img.toByteArray();
            }
            bodies[pageId] = ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page.width + " " + page.height
                    + "] /Resources << /XObject << " + resources.toString().trim() + " >> >> /Contents " + contentId + " 0 R >>");
            byte[] stream = ascii(content.toString());
            bodies[contentId] = concat(ascii("<< /Length " + stream.length + " >>\nstream\n"), stream, ascii("endstream"));
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write(ascii("%PDF-1.4\n"));
        long[] offsets = new long[next];
        for (int id = 1; id < next; id++) {
            offsets[id] = pdf.size();
            pdf.write(ascii(id + " 0 obj\n"));
            pdf.write(bodies[id]);
            pdf.write(ascii("\nendobj\n"));
        }
        long xref = pdf.size();
        StringBuilder table = new StringBuilder("xref\n0 " + next + "\n0000000000 65535 f \n");
        for (int id = 1; id < next; id++) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offsets[id]));
        }
        table.append("trailer\n<< /Size ").append(next).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(ascii(table.toString()));
        out.write(pdf.toByteArray());
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /** Width and height from the JPEG's start-of-frame marker; 0 x 0 if there is none. */
    private static int[] jpegSize(byte[] jpeg) {
        int i = 2;
        while (i + 9 < jpeg.length) {
            if ((jpeg[i] & 0xFF) != 0xFF) {
                i++;
                continue;
            }
            int marker = jpeg[i + 1] & 0xFF;
            int length = ((jpeg[i + 2] & 0xFF) << 8) | (jpeg[i + 3] & 0xFF);
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                int height = ((jpeg[i + 5] & 0xFF) << 8) | (jpeg[i + 6] & 0xFF);
                int width = ((jpeg[i + 7] & 0xFF) << 8) | (jpeg[i + 8] & 0xFF);
                return new int[] {width, height};
            }
            i += 2 + length;
        }
        return new int[] {0, 0};
    }
}
