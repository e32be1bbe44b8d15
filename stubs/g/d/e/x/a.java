package g.d.e.x;

import com.google.gson.reflect.TypeToken;

/** Name used by the app for Gson's TypeToken; holds the served TypeToken. */
public final class a<T> {
    public final TypeToken<T> a;

    public a(Class<T> type) {
        this.a = TypeToken.get(type);
    }
}
