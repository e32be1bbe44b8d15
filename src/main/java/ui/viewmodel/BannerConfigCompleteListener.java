package ui.viewmodel;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.q.w;

import g.d.d.c0.r.k_2;
import g.d.d.c0.r.m_2;
import g.d.e.i_2;
import g.d.e.r;
import g.d.e.w.t;

import kotlin.jvm.internal.Intrinsics;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;

import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig;

import org.json.JSONException;

/**
 * Reads the "livecams_ads" remote config string, parses it as BannerRemoteConfig JSON and
 * publishes the result to bannerLiveData.
 */
public final class BannerConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final FavouritesViewModel viewModel;

    @Override
    public final void onComplete(Task task) {
        FavouritesViewModel model = this.viewModel;
        Intrinsics.checkNotNullParameter(model, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        w bannerLiveData = model.bannerLiveData;
        i_2 gson = new i_2();
        m_2 handler = model.repository.remoteConfig.h;
        k_2 activeContainer = m_2.a(handler.c);
        Object result = null;
        String json;
        // The active values are tried first; a JSONException counts as a missing key.
        if (activeContainer != null) {
            try {
                json = activeContainer.b.getString("livecams_ads");
            } catch (JSONException e) {
                json = null;
            }
        } else {
            json = null;
        }
        boolean isEmpty = true;
        if (json != null) {
            k_2 container = m_2.a(handler.c);
            if (container != null) {
                // When an active value is found, every registered listener is told about the key
                // on its executor, under the listener set's lock.
                synchronized (handler.a) {
                    for (BiConsumer listener : handler.a) {
                        handler.b.execute(() -> listener.accept("livecams_ads", container));
                    }
                }
            }
        } else {
            k_2 defaultsContainer = m_2.a(handler.d);
            if (defaultsContainer != null) {
                try {
                    json = defaultsContainer.b.getString("livecams_ads");
                } catch (JSONException e) {
                    json = null;
                }
            } else {
                json = null;
            }
            // With no active or default value a warning is logged and an empty string is parsed,
            // which gives a null result.
            if (json == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "livecams_ads"));
                json = "";
            }
        }
        Class type = BannerRemoteConfig.class;
        StringReader stringReader = new StringReader(json);
        g.d.e.y.a jsonReader = new g.d.e.y.a(stringReader);
        jsonReader.f = false;
        // Lenient parsing is switched on for this read only and turned off again in the finally
        // block.
        jsonReader.f = true;
        try {
            jsonReader.w0();
            // Set after the first peek, so an EOF on an empty document is ignored but an EOF in
            // the middle of a value is rethrown.
            isEmpty = false;
            result = gson.b(new g.d.e.x.a<>(BannerRemoteConfig.class)).a(jsonReader);
        } catch (EOFException e) {
            // An empty document leaves the result null
            if (!isEmpty) {
                throw new r(e);
            }
        } catch (IllegalStateException e) {
            throw new r(e);
        } catch (IOException e) {
            throw new r(e);
        } finally {
            jsonReader.f = false;
        }
        if (result != null) {
            try {
                // Trailing content after the object is rejected, so "{}{}" fails and does not
                // return only the first object.
                if (jsonReader.w0() != g.d.e.y.b.END_DOCUMENT) {
                    throw new g.d.e.m_2("JSON document was not fully consumed.");
                }
            } catch (g.d.e.y.d_2 e) {
                throw new r(e);
            } catch (IOException e) {
                throw new g.d.e.m_2(e);
            }
        }
        Class wrapperType = t.a.get(BannerRemoteConfig.class);
        // A null result is published as null, so observers must handle a missing config.
        bannerLiveData.i((wrapperType != null ? wrapperType : type).cast(result));
    }

    public BannerConfigCompleteListener(FavouritesViewModel favouritesViewModel) {
        this.viewModel = favouritesViewModel;
    }
}
