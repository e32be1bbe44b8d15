/*
 * Applies the remote config's satellite setting to the map, choosing satellite (type 2) or normal
 * (type 1) and keeping isFirstLoad in step.
 */
package app.cams.tasks;

import com.google.android.gms.maps.GoogleMap;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class SatelliteConfigObserver implements Observer {
    public final CamsMap fragment;

    @Override
    public final void onChanged(Object obj) {
        CamsMap fragment = this.fragment;
        BannerRemoteConfig bannerRemoteConfig = (BannerRemoteConfig) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // obj must be non-null. isFirstLoad is updated even when googleMap is still null, so the
        // next click on MapTypeToggleListener toggles from the configured view.
        if (bannerRemoteConfig.getMap_view_satellite()) {
            GoogleMap googleMap = fragment.googleMap;
            if (googleMap != null) {
                googleMap.setMapType(2);
            }
            fragment.isFirstLoad = true;
            return;
        }
        fragment.isFirstLoad = false;
        GoogleMap googleMap2 = fragment.googleMap;
        if (googleMap2 != null) {
            googleMap2.setMapType(1);
        }
    }

    public SatelliteConfigObserver(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
