// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo.cropper, not served): a
// view that shows a bitmap with a movable, pinch-resizable crop window (kept at the aspect ratio
// when asked) and gives back the bitmap under the window. Its enum Guidelines holds the setting the
// callers use, ON.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class CropImageView extends View {

    public enum Guidelines {
        ON
    }

    private Bitmap bitmap;
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean showGuidelines;

    /** Where the bitmap is drawn, and the crop window, both in view coordinates. */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();

    private final Paint shadePaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        shadePaint.setColor(Color.argb(119, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        guidePaint.setColor(Color.argb(170, 255, 255, 255));
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleCropWindow(detector.getScaleFactor());
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
    }

    /** Keeps the crop window at x:y when fix is true. */
    public void setAspectRatio(boolean fix, int x, int y) {
        fixAspectRatio = fix;
        aspectRatioX = x;
        aspectRatioY = y;
        layoutImage();
    }

    public void setGuidelinesShown(boolean shown) {
        showGuidelines = shown;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /** Fits the bitmap into the view and puts the largest crop window that fits over it. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);

        float cw = w;
        float ch = h;
        if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (cw / ch > ratio) {
                cw = ch * ratio;
            } else {
                ch = cw / ratio;
            }
        }
        float cl = imageRect.centerX() - cw / 2f;
        float ct = imageRect.centerY() - ch / 2f;
        cropRect.set(cl, ct, cl + cw, ct + ch);
        invalidate();
    }

    private void scaleCropWindow(float factor) {
        float minSide = 48 * getResources().getDisplayMetrics().density;
        float w = cropRect.width() * factor;
        float h = cropRect.height() * factor;
        // The window stays inside the image and no smaller than minSide.
        float fit = Math.min(1f, Math.min(imageRect.width() / w, imageRect.height() / h));
        w *= fit;
        h *= fit;
        if (w < minSide || h < minSide) {
            return;
        }
        float cx = cropRect.centerX();
        float cy = cropRect.centerY();
        cropRect.set(cx - w / 2f, cy - h / 2f, cx + w / 2f, cy + h / 2f);
        moveCropWindow(0, 0);
    }

    private void moveCropWindow(float dx, float dy) {
        cropRect.offset(dx, dy);
        if (cropRect.left < imageRect.left) cropRect.offset(imageRect.left - cropRect.left, 0);
        if (cropRect.right > imageRect.right) cropRect.offset(imageRect.right - cropRect.right, 0);
        if (cropRect.top < imageRect.top) cropRect.offset(0, imageRect.top - cropRect.top);
        if (cropRect.bottom > imageRect.bottom) cropRect.offset(0, imageRect.bottom - cropRect.bottom);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    moveCropWindow(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        // Shade the image outside the crop window.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        if (showGuidelines) {
            float tw = cropRect.width() / 3f;
            float th = cropRect.height() / 3f;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(cropRect.left + tw * i, cropRect.top, cropRect.left + tw * i, cropRect.bottom, guidePaint);
                canvas.drawLine(cropRect.left, cropRect.top + th * i, cropRect.right, cropRect.top + th * i, guidePaint);
            }
        }
        canvas.drawRect(cropRect, borderPaint);
    }

    /**
     * The part of the bitmap under the crop window. Before the view is laid out there is no
     * window, and the crop is the largest centred part at the aspect ratio.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int x;
        int y;
        int w;
        int h;
        if (imageRect.width() > 0 && imageRect.height() > 0) {
            float scale = bitmap.getWidth() / imageRect.width();
            x = Math.round((cropRect.left - imageRect.left) * scale);
            y = Math.round((cropRect.top - imageRect.top) * scale);
            w = Math.round(cropRect.width() * scale);
            h = Math.round(cropRect.height() * scale);
        } else {
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            if (fixAspectRatio && aspectRatioX > 0 && aspectRatioY > 0) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if ((float) w / h > ratio) {
                    w = Math.round(h * ratio);
                } else {
                    h = Math.round(w / ratio);
                }
            }
            x = (bitmap.getWidth() - w) / 2;
            y = (bitmap.getHeight() - h) / 2;
        }
        x = Math.max(0, Math.min(x, bitmap.getWidth() - 1));
        y = Math.max(0, Math.min(y, bitmap.getHeight() - 1));
        w = Math.max(1, Math.min(w, bitmap.getWidth() - x));
        h = Math.max(1, Math.min(h, bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
