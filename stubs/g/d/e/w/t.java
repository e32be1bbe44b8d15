package g.d.e.w;

import com.google.gson.internal.Primitives;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Name used by the app for Gson's Primitives: its primitive-to-wrapper map, from the served Gson. */
public final class t {
    public static final Map<Class<?>, Class<?>> a;

    static {
        Map<Class<?>, Class<?>> map = new HashMap<>();
        for (Class<?> type : new Class<?>[] {boolean.class, byte.class, char.class, double.class, float.class,
                int.class, long.class, short.class, void.class}) {
            map.put(type, Primitives.wrap(type));
        }
        a = Collections.unmodifiableMap(map);
    }

    private t() {
    }
}
