package g.h.a;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/** Name used by the app for Picasso's Transformation: a transform, b key; bridges the served interface. */
public interface f0 extends Transformation {
    Bitmap a(Bitmap source);

    String b();

    @Override
    default Bitmap transform(Bitmap source) {
        return a(source);
    }

    @Override
    default String key() {
        return b();
    }
}
