package g.d.e;

import com.google.gson.TypeAdapter;

import java.io.IOException;

/** Gson's TypeAdapter as the app's Gson (i_2) hands it out; reads with the reader's lenient flag. */
public final class Adapter<T> {
    private final TypeAdapter<T> adapter;

    Adapter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** read */
    public T a(g.d.e.y.a reader) throws IOException {
        reader.setLenient(reader.f);
        return adapter.read(reader);
    }
}
