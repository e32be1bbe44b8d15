/*
 * After a remote config task completes, reads the livecams_ads string, parses it as JSON into a
 * BannerRemoteConfig and publishes the result through the view model's bannerLiveData. The lookup
 * checks the activated config cache first and falls back to the defaults cache. The parse mirrors
 * Gson's lenient fromJson. Only the task's completion triggers this work; its result is not read.
 */
package ui.viewmodel;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig;

import org.json.JSONException;

public final class BannerConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FavouritesViewModel viewModel;

    @Override
    public final void onComplete(Task task) {
        FavouritesViewModel model = this.viewModel;
        Intrinsics.checkNotNullParameter(model, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        MutableLiveData bannerLiveData = model.bannerLiveData;
        Gson gson = new Gson();
        ConfigGetParameterHandler handler = model.repository.remoteConfig.getHandler;
        // getConfigsFromCache can return null, and that case is handled the same way as a missing
        // key.
        ConfigContainer activeContainer = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
        Object result = null;
        String json;
        if (activeContainer != null) {
            try {
                json = activeContainer.getConfigs().getString("livecams_ads");
            } catch (JSONException e) {
                json = null;
            }
        } else {
            json = null;
        }
        boolean isEmpty = true;
        if (json != null) {
            // Listeners registered on the handler receive the key and the activated container,
            // each call made on the handler's executor. They are notified only when the value came
            // from the activated cache, and the lock holds the listener set steady while it is
            // iterated.
            ConfigContainer container = ConfigGetParameterHandler.getConfigsFromCache(handler.activatedConfigsCache);
            if (container != null) {
                synchronized (handler.listeners) {
                    for (BiConsumer listener : handler.listeners) {
                        handler.executor.execute(() -> listener.accept("livecams_ads", container));
                    }
                }
            }
        } else {
            ConfigContainer defaultsContainer = ConfigGetParameterHandler.getConfigsFromCache(handler.defaultConfigsCache);
            if (defaultsContainer != null) {
                try {
                    json = defaultsContainer.getConfigs().getString("livecams_ads");
                } catch (JSONException e) {
                    json = null;
                }
            } else {
                json = null;
            }
            if (json == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "livecams_ads"));
                // With no value in either cache, json becomes the empty string, which gives a null
                // result below.
                json = "";
            }
        }
        Class type = BannerRemoteConfig.class;
        StringReader stringReader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(stringReader);
        jsonReader.setLenient(false);
        // Leniency applies only during the read and is reset to false in the finally block.
        jsonReader.setLenient(true);
        try {
            jsonReader.peek();
            // isEmpty turns false once peek finds a token, so an EOFException after that point
            // means a truncated document and is rethrown.
            isEmpty = false;
            result = gson.getAdapter(TypeToken.get(BannerRemoteConfig.class)).read(jsonReader);
        } catch (EOFException e) {
            // An empty document leaves the result null
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
        } catch (IllegalStateException e) {
            // State and I/O errors become the unchecked JsonSyntaxException and escape onComplete,
            // so bannerLiveData is not updated.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } finally {
            jsonReader.setLenient(false);
        }
        if (result != null) {
            try {
                // A successful read must end at END_DOCUMENT, so trailing content such as a second
                // JSON value throws JsonIOException.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonIOException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        // BannerRemoteConfig is not a primitive, so wrap returns it unchanged and cast passes a
        // null result through. setValue must be called on the main thread.
        bannerLiveData.setValue(Primitives.wrap(type).cast(result));
    }

    public BannerConfigCompleteListener(FavouritesViewModel favouritesViewModel) {
        this.viewModel = favouritesViewModel;
    }
}
