/* Small replacement, written for this app, for the ZoomImageView class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that fits its image centred and zooms it by pinch, between 1x and 5x. */
public class ZoomImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final Matrix mMatrix;
    private final ScaleGestureDetector mDetector;
    private float mCurrentScale = 1f;

    /** Creates the view from code. */
    public ZoomImageView(Context context) {
        this(context, null);
    }

    /** Creates the view from an XML layout. */
    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Creates the view from an XML layout with a default style attribute. */
    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mCurrentScale * detector.getScaleFactor()));
                float factor = newScale / mCurrentScale;
                mCurrentScale = newScale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
        fitImage();
    }

    /** Passes the event to the pinch detector and consumes it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        return true;
    }

    /** Sets the image and fits it centred in the view. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    /** Fits the image centred in the new size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // mMatrix is still null while the super constructor sets an image from XML.
        if (mMatrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mCurrentScale = 1f;
        setImageMatrix(mMatrix);
    }
}
