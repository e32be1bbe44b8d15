package g.d.e.y;

import java.io.IOException;

/** Name used by the app for Gson's MalformedJsonException (final in Gson), raised by a.w0(). */
public class d_2 extends IOException {
    public d_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
