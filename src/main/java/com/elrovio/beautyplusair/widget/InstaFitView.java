package com.elrovio.beautyplusair.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.elrovio.utils.BitmapUtils;
import com.elrovio.utils.DimenUtils;

/**
 * A white square as wide as the view, with the photo fitted whole in its centre.
 */
public class InstaFitView extends View {
    private Bitmap bitmap;
    /** The photo's size, kept after recycleBitmap: a save still running after finish() reads the rect. */
    private int bitmapWidth;
    private int bitmapHeight;
    private final RectF drawRect = new RectF();

    public InstaFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null path shows the empty square.
     */
    public void setBitmap(String path) {
        // The old bitmap and its size are cleared first. A null path or a failed decode then shows
        // the empty square, not the previous photo's rect.
        recycleBitmap();
        bitmapWidth = 0;
        bitmapHeight = 0;
        if (path != null) {
            // The screen width is the target for both sides, which is the square's size when the
            // view spans the screen.
            int size = DimenUtils.getScreenWidth(getContext());
            bitmap = BitmapUtils.decodeFileScaled(path, size, size);
        }
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
        requestLayout();
        invalidate();
    }

    /**
     * Where the photo is drawn, in view pixels.
     */
    public RectF getDrawRectF() {
        // Before layout the width is 0, so the screen width is used and callers can get the rect
        // before measuring.
        int size = getWidth() > 0 ? getWidth() : DimenUtils.getScreenWidth(getContext());
        drawRect.set(0, 0, size, size);
        if (bitmapWidth > 0) {
            // Fit-inside scale. Example: a 1080 square and a 2000x1000 photo give min(0.54, 1.08)
            // = 0.54, so the photo is drawn 1080x540.
            float scale = Math.min((float) size / bitmapWidth, (float) size / bitmapHeight);
            float w = bitmapWidth * scale;
            float h = bitmapHeight * scale;
            // Centred in the square. For the example above that is x 0 to 1080 and y 270 to 810.
            drawRect.set((size - w) / 2, (size - h) / 2, (size + w) / 2, (size + h) / 2);
        }
        return drawRect;
    }

    public void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width, so the view is square whatever height the parent offers.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        // A recycled bitmap would throw when drawn, so it is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, getDrawRectF(), null);
        }
    }
}
