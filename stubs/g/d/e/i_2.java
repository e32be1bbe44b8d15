package g.d.e;

import com.google.gson.Gson;

/** Name used by the app for Gson; hands on to the served Gson. */
public final class i_2 {
    private final Gson gson = new Gson();

    /** getAdapter(typeToken) */
    public <T> Adapter<T> b(g.d.e.x.a<T> typeToken) {
        return new Adapter<>(gson.getAdapter(typeToken.a));
    }
}
