// Stand-in for the PDF viewer's drag/double-tap handler (AndroidPdfViewer, not served) under the
// name FullImageActivity uses, gesture.PdfGestureHandler: PDFView's field x. Dragging scrolls the
// pages; a double tap, when doubleTapEnabled, zooms in or back out.
package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfGestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    public final PDFView view;
    public final GestureDetector gestureDetector;
    public boolean doubleTapEnabled;

    public PdfGestureHandler(PDFView view) {
        this.view = view;
        this.gestureDetector = new GestureDetector(view.getContext(), this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.moveBy(distanceX, distanceY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!doubleTapEnabled) {
            return false;
        }
        view.toggleZoom(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
