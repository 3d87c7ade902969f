package com.calmenex.stu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the device's PDF renderer: android.graphics.pdf.PdfRenderer and its Page draw with the platform's
 * native PDFium, which the host (Robolectric) does not carry. Registered in robolectric.properties. The renderer opens
 * the file it is given and reads from the PDF itself the number of pages and each page's size in points: the page
 * tree from the trailer's /Root, each /Type /Page with its /MediaBox, inherited from the /Pages above it when absent
 * (objects written uncompressed; rotation not applied); a file with an /Encrypt entry needs a password and is refused
 * with a SecurityException, as on the device. A page renders as a plain white page. Only the members the
 * app and the PDF viewer stand-in call.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern ROOT = Pattern.compile("/Root\\s+(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern PAGES = Pattern.compile("/Pages\\s+(\\d+)\\s+\\d+\\s+R\\b");
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]");
    private static final String NUMBER = "\\s*([-+]?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUMBER + NUMBER + NUMBER + NUMBER + "\\s*\\]");

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    /** Width and height of each page, in points, in page order. */
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileChannel file = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) file.size());
        while (bytes.hasRemaining() && file.read(bytes, bytes.position()) > 0) {
            // reads from the start, as the device does, wherever the descriptor stands
        }
        String pdf = new String(bytes.array(), StandardCharsets.ISO_8859_1);
        if (pdf.contains("/Encrypt")) {
            throw new SecurityException("file requires password or security scheme is not supported");
        }
        Map<Integer, String> objects = new HashMap<>();
        for (Matcher m = OBJECT.matcher(pdf); m.find(); ) {
            objects.put(Integer.parseInt(m.group(1)), m.group(2)); // a later update of an object replaces it
        }
        Matcher root = ROOT.matcher(pdf);
        String catalog = null;
        while (root.find()) {
            catalog = objects.get(Integer.parseInt(root.group(1)));
        }
        Matcher tree = PAGES.matcher(catalog == null ? "" : catalog);
        if (!pdf.startsWith("%PDF-") || !tree.find()) {
            throw new IOException("file not in PDF format or corrupted");
        }
        addPages(objects, Integer.parseInt(tree.group(1)), null, 0);
    }

    /** Adds the pages under a node of the page tree (a /Pages node lists its /Kids), in order; box: the width and
     *  height of the /MediaBox the node inherits. */
    private void addPages(Map<Integer, String> objects, int node, int[] box, int depth) throws IOException {
        String dict = objects.get(node);
        if (dict == null || depth > 32) {
            throw new IOException("file not in PDF format or corrupted");
        }
        Matcher own = MEDIA_BOX.matcher(dict);
        if (own.find()) {
            box = new int[] {
                    (int) Math.abs(Double.parseDouble(own.group(3)) - Double.parseDouble(own.group(1))),
                    (int) Math.abs(Double.parseDouble(own.group(4)) - Double.parseDouble(own.group(2)))};
        }
        Matcher kids = KIDS.matcher(dict);
        if (kids.find()) {
            for (Matcher kid = REF.matcher(kids.group(1)); kid.find(); ) {
                addPages(objects, Integer.parseInt(kid.group(1)), box, depth + 1);
            }
        } else if (box == null) {
            throw new IOException("file not in PDF format or corrupted");
        } else {
            pages.add(box);
        }
    }

    @Implementation
    protected int getPageCount() {
        throwIfClosed();
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (index < 0 || index >= pages.size()) {
            throw new IllegalArgumentException("Invalid page index");
        }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /** Closes the document and the file it was given, as the device's renderer does. */
    @Implementation
    protected void close() {
        throwIfClosed();
        try {
            input.close();
        } catch (IOException e) {
            Log.w("PdfRenderer", "close operation failed.");
        }
        input = null;
    }

    private void throwIfClosed() {
        if (input == null) {
            throw new IllegalStateException("Document already closed");
        }
    }

    /** A page of the document: its size from the PDF, drawn white all over. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pages.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /** The callers here pass no clip and no transform: the page fills the bitmap, white. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
            if (size == null) {
                throw new IllegalStateException("Page already closed");
            }
            size = null;
        }
    }
}
