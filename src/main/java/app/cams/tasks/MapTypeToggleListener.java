/*
 * Switches the map between satellite and normal on each click, using isFirstLoad to remember which
 * view is showing.
 */
package app.cams.tasks;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class MapTypeToggleListener implements View.OnClickListener {
    public final CamsMap fragment;

    @Override
    public final void onClick(View view) {
        CamsMap camsMap = this.fragment;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        GoogleMap googleMap = camsMap.googleMap;
        if (googleMap != null) {
            // isFirstLoad false means the normal view, so a click switches to satellite (type 2);
            // true switches back to normal (type 1). SatelliteConfigObserver uses the flag the
            // same way.
            if (!camsMap.isFirstLoad) {
                googleMap.setMapType(2);
                camsMap.isFirstLoad = true;
                return;
            }
            googleMap.setMapType(1);
            camsMap.isFirstLoad = false;
        }
    }

    public MapTypeToggleListener(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
