/*
 * Picasso transformation that draws the source image with rounded corners, inset five pixels
 * inside a white background. It first fills a white rounded rectangle the size of the source with
 * 5 px corners, then a white triangle across the lower half. It then paints the image through a
 * BitmapShader into the inset rounded rectangle. The source bitmap is recycled and the new ARGB
 * bitmap is returned.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransform implements Transformation {

    /**
     * Corner radius in pixels for the image itself; the white background always uses 5.
     */
    private final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = Color.WHITE;

        final Paint paintOutterRect = new Paint();

        paintOutterRect.setColor(color);
        paintOutterRect.setStrokeWidth(5);

        //draw round rect for white background
        canvas.drawRoundRect(new RectF(0 , 0, source.getWidth() + 0, source.getHeight() + 0), 5, 5, paintOutterRect);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);


        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // For a 100x80 source the triangle's corners are (0,40), (50,80) and (100,40); the halves
        // use integer division.
        path.moveTo(0, source.getHeight() / 2);
        path.lineTo(source.getWidth() / 2, source.getHeight());
        path.lineTo(source.getWidth() + 0, source.getHeight() / 2);
        path.close();

        canvas.drawPath(path, paint);


        final Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        // The shader is not translated, so image pixels keep their own coordinates and the outer 5
        // px strip stays white.
        paint2.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        int barrermine = 5;
        canvas.drawRoundRect(new RectF(barrermine, barrermine, source.getWidth() - barrermine, source.getHeight() - barrermine), radius, radius, paint2);


        // output is always a new bitmap, so the source is always recycled here, which Picasso
        // expects when a different bitmap is returned.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // The key is a fixed string and does not include the radius.
        return "rounded";
    }
}
