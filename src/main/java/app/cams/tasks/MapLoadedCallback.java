/*
 * Once the map has loaded, animates the camera over two seconds to a fixed position at zoom 4,
 * keeping the current tilt and bearing.
 */
package app.cams.tasks;

import android.os.Handler;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final CamsMap map;

    @Override
    public final void onMapLoaded() {
        CamsMap camsMap = this.map;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        LatLng latLng = new LatLng(37.162215, -83.37313749999998);
        GoogleMap googleMap = camsMap.googleMap;
        // googleMap must be non-null when the map finishes loading, or checkNotNull throws here.
        Intrinsics.checkNotNull(googleMap);
        float tilt = googleMap.getCameraPosition().tilt;
        GoogleMap googleMap2 = camsMap.googleMap;
        Intrinsics.checkNotNull(googleMap2);
        float bearing = googleMap2.getCameraPosition().bearing;
        // Only the target and zoom change. Tilt and bearing are copied, so the animation neither
        // rotates nor levels the view.
        CameraPosition cameraPosition = new CameraPosition(latLng, 4.0F, tilt, bearing);
        GoogleMap googleMap3 = camsMap.googleMap;
        if (googleMap3 != null) {
            // The null callback means nothing is notified when the animation finishes or is
            // cancelled.
            googleMap3.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 2000, null);
        }
        new Handler().postDelayed(NoOpRunnable.instance, 2000L);
    }

    public MapLoadedCallback(CamsMap camsMap) {
        this.map = camsMap;
    }
}
