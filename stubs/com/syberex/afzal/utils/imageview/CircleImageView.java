/* Small replacement, written for this app, for the CircleImageView class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView that draws its image clipped to a circle centred in the view. */
public class CircleImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    /** Creates the view from code. */
    public CircleImageView(Context context) {
        super(context);
    }

    /** Creates the view from an XML layout. */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the view from an XML layout with a default style attribute. */
    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Clips the canvas to a circle of radius min(width, height) / 2, then draws the image. */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        mClipPath.reset();
        mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int saveCount = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
