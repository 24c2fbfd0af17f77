/*
 * Stand-in for the image cropper library's CropImageView, which no registry here serves: an
 * ImageView over whose picture the user drags a crop window, with only the members that
 * CameraCustom calls.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint paint = new Paint();
    /** The crop window in view coordinates; empty while none is drawn. */
    private final RectF window = new RectF();
    private Bitmap bitmap;
    private float downX, downY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        window.setEmpty();
        super.setImageBitmap(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each drag in this stub draws a new window from the press point, unlike the library,
        // which moves or resizes an existing window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        window.set(Math.min(downX, event.getX()), Math.min(downY, event.getY()),
                Math.max(downX, event.getX()), Math.max(downY, event.getY()));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!window.isEmpty()) {
            canvas.drawRect(window, paint);
        }
    }

    /**
     * The part of the picture inside the crop window; the whole picture while the window is empty
     * or outside it.
     */
    public Bitmap getCroppedImage() {
        RectF area = new RectF(window);
        area.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(area);
        Rect crop = new Rect((int) area.left, (int) area.top, (int) area.right, (int) area.bottom);
        if (window.isEmpty() || !crop.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || crop.isEmpty()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
