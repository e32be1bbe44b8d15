/*
 * Shows an image clipped to a rounded rectangle in which only the chosen corners are rounded. A
 * radius and a corner bitmask are read from styled attributes, and rebuildPath turns them into a
 * clip path sized to the view. That path is rebuilt on every size change and every real setter
 * change. onDraw clips to it only when it is non-empty.
 */
package dordavik.onlinewebcams.livestreetview.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ids.ResourceIds;

public class RoundRectCornerImageView extends AppCompatImageView {
    /**
     * Radius in pixels, applied equally on both axes of each selected corner.
     */
    public int cornerRadius;
    /**
     * Bitmask of corners to round, tested against cornerMasks.
     */
    public int roundedCorners;
    public final Path roundPath = new Path();

    // one bit per corner, in the order addRoundRect expects its radii
    public static final  int cornerMasks[] = { 1 , 2 , 4 , 8 };

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Attribute 0 is the radius and 1 the corner mask; both default to 0, which leaves the
        // image unclipped.
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ids);
        cornerRadius = a.getDimensionPixelSize(0, 0);
        roundedCorners = a.getInt(1, 0);
        a.recycle();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public final void rebuildPath() {
        roundPath.rewind();
        // A radius below 1 or no corner bits leaves the path empty, so onDraw draws the image
        // without clipping.
        if (cornerRadius < 1 || roundedCorners == 0) return;

        float[] radii = new float[8];
        for (int i = 0; i < 4; i++) {
            // Example: roundedCorners 5 sets bits 1 and 4, so radii[0..1] and radii[4..5] get the
            // radius, rounding the top-left and bottom-right corners.
            if ((roundedCorners & cornerMasks[i]) == cornerMasks[i]) {
                radii[i * 2] = radii[i * 2 + 1] = cornerRadius;
            }
        }
        // The rectangle uses the current width and height, which is why a size change must rebuild
        // the path.
        roundPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildPath();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!roundPath.isEmpty()) {
            canvas.clipPath(roundPath);
        }
        super.onDraw(canvas);
    }

    public void setCornerRadius(int cornerRadius) {
        // Equal values return early, so no rebuild or redraw happens.
        if (this.cornerRadius != cornerRadius) {
            this.cornerRadius = cornerRadius;
            rebuildPath();
            invalidate();
        }
    }

    public void setRoundedCorners(int roundedCorners) {
        if (this.roundedCorners != roundedCorners) {
            this.roundedCorners = roundedCorners;
            rebuildPath();
            invalidate();
        }
    }
}
