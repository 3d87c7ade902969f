// Stand-in for the PDF viewer's PDFView (AndroidPdfViewer, com.github.barteksc.pdfviewer, not
// served), with the members FullImageActivity calls. Pages are rendered with the framework's
// android.graphics.pdf.PdfRenderer into bitmaps as wide as the view (as tall, when swiping
// sideways) and drawn one after another with the spacing set by b(view, dp); dragging scrolls,
// a double tap (when the gesture handler x allows it) zooms in or back out.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import gesture.PdfGestureHandler;
import pdf.PdfSource;

import java.io.IOException;

public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final float ZOOMED = 2.5f;

    /** Drag and double-tap handling. */
    public final PdfGestureHandler x;
    /** Set by FullImageActivity (W = false, a0 = true); the stand-in draws the same either way. */
    public boolean W;
    public boolean a0;

    private boolean swipeVertical = true;
    private int spacingPx;

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Bitmap[] pages;
    private float zoom = 1f;
    private float offsetX;
    private float offsetY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        x = new PdfGestureHandler(this);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Settings of a load: its source (a) and the page spacing in dp (b). */
    public class Configurator {
        public final PdfSource a;
        public int b;

        public Configurator(PdfSource source) {
            this.a = source;
        }

        /** Loads the source into the view (run by a_2, posted by FullImageActivity). */
        void load() {
            PDFView.this.load(a);
        }
    }

    /** Drops the document shown before, so a new one can be loaded. */
    public void s() {
        closeDocument();
        pages = null;
        zoom = 1f;
        offsetX = 0f;
        offsetY = 0f;
        invalidate();
    }

    // a, c to k: each applies one of the viewer's default settings before a load. This stand-in
    // has only those defaults, so there is nothing for them to change.
    public static void a(PDFView view) {
    }

    public static void c(PDFView view) {
    }

    public static void d(PDFView view) {
    }

    public static void e(PDFView view) {
    }

    public static void f(PDFView view) {
    }

    public static void g(PDFView view) {
    }

    public static void h(PDFView view) {
    }

    public static void i(PDFView view) {
    }

    public static void j(PDFView view) {
    }

    public static void k(PDFView view) {
    }

    /** Sets the space between pages, in dp. */
    public static void b(PDFView view, int spacingDp) {
        view.spacingPx = Math.round(spacingDp * view.getResources().getDisplayMetrics().density);
    }

    /** The number of pages of the document shown (0 before one is loaded), as the viewer's getPageCount. */
    public int getPageCount() {
        return pages == null ? 0 : pages.length;
    }

    /** true: pages one below the other; false: side by side. */
    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /**
     * Opens the source off the main thread (it may still be reading from the network), then
     * renders the pages on the main thread once the view has its size.
     */
    void load(final PdfSource source) {
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ParcelFileDescriptor fd = source.openFileDescriptor(context);
                    final PdfRenderer pdfRenderer = new PdfRenderer(fd);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            closeDocument();
                            descriptor = fd;
                            renderer = pdfRenderer;
                            renderPages();
                        }
                    });
                } catch (IOException | SecurityException e) {
                    Log.e(TAG, "Cannot open the PDF", e);
                }
            }
        }, "PDFView-load").start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderPages();
    }

    /** Renders every page of the open document into a bitmap, then closes the document. */
    private void renderPages() {
        if (renderer == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int count = renderer.getPageCount();
        Bitmap[] rendered = new Bitmap[count];
        for (int n = 0; n < count; n++) {
            PdfRenderer.Page page = renderer.openPage(n);
            int w;
            int h;
            if (swipeVertical) {
                w = getWidth();
                h = Math.max(1, Math.round((float) w * page.getHeight() / page.getWidth()));
            } else {
                h = getHeight();
                w = Math.max(1, Math.round((float) h * page.getWidth() / page.getHeight()));
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            rendered[n] = bitmap;
        }
        closeDocument();
        pages = rendered;
        invalidate();
    }

    private void closeDocument() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "Cannot close the PDF file", e);
            }
            descriptor = null;
        }
    }

    /** Width and height of all pages laid out at zoom 1, spacing included. */
    private float[] contentSize() {
        float main = 0f;
        float cross = 0f;
        for (int n = 0; n < pages.length; n++) {
            Bitmap p = pages[n];
            if (n > 0) {
                main += spacingPx;
            }
            main += swipeVertical ? p.getHeight() : p.getWidth();
            cross = Math.max(cross, swipeVertical ? p.getWidth() : p.getHeight());
        }
        return swipeVertical ? new float[]{cross, main} : new float[]{main, cross};
    }

    /** Scrolls by the given distance, kept inside the zoomed pages. */
    public void moveBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        clampOffsets();
        invalidate();
    }

    /** Zooms in around (px, py), or back out when already zoomed. */
    public void toggleZoom(float px, float py) {
        float newZoom = zoom > 1f ? 1f : ZOOMED;
        float factor = newZoom / zoom;
        offsetX = (offsetX + px) * factor - px;
        offsetY = (offsetY + py) * factor - py;
        zoom = newZoom;
        clampOffsets();
        invalidate();
    }

    private void clampOffsets() {
        if (pages == null) {
            offsetX = 0f;
            offsetY = 0f;
            return;
        }
        float[] size = contentSize();
        float maxX = Math.max(0f, size[0] * zoom - getWidth());
        float maxY = Math.max(0f, size[1] * zoom - getHeight());
        offsetX = Math.max(0f, Math.min(offsetX, maxX));
        offsetY = Math.max(0f, Math.min(offsetY, maxY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return x.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pages == null) {
            return;
        }
        canvas.save();
        canvas.translate(-offsetX, -offsetY);
        canvas.scale(zoom, zoom);
        float position = 0f;
        for (Bitmap page : pages) {
            if (swipeVertical) {
                canvas.drawBitmap(page, 0f, position, null);
                position += page.getHeight() + spacingPx;
            } else {
                canvas.drawBitmap(page, position, 0f, null);
                position += page.getWidth() + spacingPx;
            }
        }
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        closeDocument();
        super.onDetachedFromWindow();
    }
}
