package g.h.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/** Name used by the app for Picasso's Target: b loaded, a failed; bridges the served Target's methods. */
public interface d0 extends Target {
    void b(Bitmap bitmap, t.d_2 from);

    void a(Exception e, Drawable errorDrawable);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        b(bitmap, t.d_2.of(from));
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        a(e, errorDrawable);
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
