// Stand-in for Firebase Remote Config: the get-parameter handler (ConfigGetParameterHandler) under its
// obfuscated name: listeners a told of active values read, executor b they run on, active cache c,
// defaults cache d; a(cache) reads a cache's container.
package g.d.d.c0.r;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import com.google.android.gms.common.util.BiConsumer;

public class m_2 {
    public final Set<BiConsumer<String, k_2>> a = new HashSet<>();
    public final Executor b;
    public final ConfigCacheClient c;
    public final ConfigCacheClient d;

    public m_2(Executor executor, ConfigCacheClient activeCache, ConfigCacheClient defaultsCache) {
        this.b = executor;
        this.c = activeCache;
        this.d = defaultsCache;
    }

    public static k_2 a(ConfigCacheClient cache) {
        return cache.getBlocking();
    }
}
