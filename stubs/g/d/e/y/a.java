package g.d.e.y;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

/** Name used by the app for Gson's JsonReader: `f` is the lenient flag, `w0()` peeks. */
public class a extends JsonReader {
    public boolean f;

    public a(Reader in) {
        super(in);
    }

    /** peek, under the lenient flag `f` */
    public b w0() throws IOException {
        setLenient(f);
        try {
            return b.valueOf(peek().name());
        } catch (MalformedJsonException e) {
            throw new d_2(e);
        }
    }
}
