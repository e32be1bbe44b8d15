package g.h.a;

import com.squareup.picasso.Picasso;

/** Name used by the app for Picasso (2.71828); only its nested LoadedFrom is used: d_2. */
public final class t {
    private t() {
    }

    /** Picasso.LoadedFrom: where a bitmap came from. */
    public enum d_2 {
        MEMORY, DISK, NETWORK;

        static d_2 of(Picasso.LoadedFrom from) {
            return valueOf(from.name());
        }
    }
}
