// Stand-in for Firebase Remote Config. There is no Firebase server here: the "server" is a parameter
// store, a JSON object of parameter names to values, read by each fetch from the file named by the
// system property "firebase.remoteconfig.file", or set by setServerParameters(..) (which wins while set).
// fetchAndActivate() fetches the store's values and makes them the active config; the handler getHandler reads
// the active and default caches as Firebase's own get-parameter handler does.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String STORE_FILE_PROPERTY = "firebase.remoteconfig.file";

    private static FirebaseRemoteConfig instance;
    private static Map<String, String> serverParameters;

    private final ConfigCacheClient fetchedCache = new ConfigCacheClient();
    private final ConfigCacheClient activatedCache = new ConfigCacheClient();
    private final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(Runnable::run, activatedCache, defaultsCache);

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Sets the parameter store's values (null: read the file named by the system property again). */
    public static synchronized void setServerParameters(Map<String, String> parameters) {
        serverParameters = parameters;
    }

    private static synchronized JSONObject readServer() throws IOException, JSONException {
        if (serverParameters != null) {
            return new JSONObject(serverParameters);
        }
        String file = System.getProperty(STORE_FILE_PROPERTY);
        if (file == null) {
            return new JSONObject();
        }
        return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    /** Fetches the store's values; the task fails when the store cannot be read. */
    public Task<Void> fetch() {
        try {
            // There is no minimum fetch interval here; Firebase serves cached values within it.
            fetchedCache.put(new ConfigContainer(readServer()));
            return Tasks.forResult(null);
        } catch (IOException | JSONException e) {
            return Tasks.forException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
        }
    }

    /** Makes the fetched values active; true when they were new. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchedCache.getBlocking();
        ConfigContainer active = activatedCache.getBlocking();
        // Firebase compares fetch times, so a refetch of equal values gives true there but false
        // here.
        if (fetched == null || (active != null && active.getConfigs().toString().equals(fetched.getConfigs().toString()))) {
            return Tasks.forResult(false);
        }
        activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> fetch = fetch();
        if (!fetch.isSuccessful()) {
            return Tasks.forException(fetch.getException());
        }
        return activate();
    }
}
