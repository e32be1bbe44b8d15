package g.d.e;

import com.google.gson.JsonParseException;

/** Name used by the app for Gson's JsonSyntaxException (final in Gson: this extends its parent). */
public class r extends JsonParseException {
    public r(Throwable cause) {
        super(cause);
    }
}
