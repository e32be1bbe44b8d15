package g.d.e;

import com.google.gson.JsonParseException;

/** Name used by the app for Gson's JsonIOException (final in Gson: this extends its parent). */
public class m_2 extends JsonParseException {
    public m_2(String message) {
        super(message);
    }

    public m_2(Throwable cause) {
        super(cause);
    }
}
