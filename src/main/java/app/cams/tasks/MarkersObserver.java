/*
 * Rebuilds every map marker whenever the visible camera list changes. It stores the list on the
 * fragment and clears the map and the icon targets. For each camera it then parses the
 * coordinates, picks a thumbnail URL, adds a marker tagged with an InfoWindowData, and starts a
 * coroutine with an icon target for that thumbnail. After the loop it sets the NetworkCheck flag
 * once, and it always logs the list size.
 */
package app.cams.tasks;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.cams.viewmodel.CamsViewModel;

import app.util.MarkerIconTarget;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.data.model.InfoWindowData;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap;

public final class MarkersObserver implements Observer {
    public final CamsMap fragment;

    @Override
    public final void onChanged(Object obj) {
        CamsMap camsMap = this.fragment;
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(camsMap, "this$0");
        // The list is stored before the null check, so a null emission clears visibleCameras but
        // leaves the old markers on the map.
        camsMap.visibleCameras = arrayList;
        Integer noCount = null;
        if (arrayList != null) {
            Intrinsics.checkNotNullParameter(arrayList, "mList");
            // A failure for one camera, such as a bad coordinate, skips only that camera, with no
            // error shown.
            try {
                GoogleMap googleMap = camsMap.googleMap;
                if (googleMap != null) {
                    // Both are cleared first so that markers and targets from the previous list
                    // never mix with the new ones.
                    googleMap.clear();
                }
                List<MarkerIconTarget> mapItems = camsMap.mapItems;
                if (mapItems != null) {
                    mapItems.clear();
                }
                for (CamerasObject camerasObject : (ArrayList<CamerasObject>) arrayList) {
                    try {
                        String latitude = camerasObject.getLatitude();
                        Intrinsics.checkNotNull(latitude);
                        // Coordinates are parsed as Float before widening to double, so they keep
                        // only float precision, about seven significant digits.
                        double lat = Float.parseFloat(latitude);
                        String longitude = camerasObject.getLongitude();
                        Intrinsics.checkNotNull(longitude);
                        double lng = Float.parseFloat(longitude);
                        LatLng latLng = new LatLng(lat, lng);
                        String camThumb;
                        // YouTube cameras build their thumbnail URL from cam_id: API 23 and above
                        // get the mqdefault size, older versions the default size. All other types
                        // need a non-null cam_thumb.
                        if ("youtube".equals(camerasObject.getType())) {
                            if (Build.VERSION.SDK_INT >= 23) {
                                camThumb = "https://img.youtube.com/vi/" + camerasObject.getCam_id() + "/mqdefault.jpg";
                            } else {
                                camThumb = "https://img.youtube.com/vi/" + camerasObject.getCam_id() + "/default.jpg";
                            }
                        } else {
                            camThumb = camerasObject.getCam_thumb();
                            Intrinsics.checkNotNull(camThumb);
                        }
                        // The options are kept in the fragment's markerOptions field and replaced
                        // for each camera, so after the loop that field holds the last camera's
                        // options.
                        camsMap.markerOptions = new MarkerOptions().position(latLng).title(camerasObject.getTitle());
                        InfoWindowData infoWindowData = new InfoWindowData();
                        infoWindowData.setImageUrl(camThumb);
                        infoWindowData.setLatlng("Latitude: " + camerasObject.getLatitude() + "\nLongitude: " + camerasObject.getLongitude());
                        infoWindowData.setCity(camerasObject.getCity());
                        infoWindowData.setCountry(camerasObject.getCountry());
                        infoWindowData.setCam_id(camerasObject.getCam_id());
                        infoWindowData.setTitle(camerasObject.getTitle());
                        infoWindowData.setStreamUrl(camerasObject.getCam_link());
                        infoWindowData.setVideocategory(camerasObject.getType());
                        infoWindowData.setFavCam(camerasObject.getFavorite());
                        MarkerOptions markerOptions = camsMap.markerOptions;
                        Marker marker;
                        if (markerOptions != null) {
                            GoogleMap map = camsMap.googleMap;
                            if (map != null) {
                                Intrinsics.checkNotNull(markerOptions);
                                marker = map.addMarker(markerOptions);
                            } else {
                                marker = null;
                            }
                            // With options present but no map, this throws and the catch skips
                            // this camera.
                            Intrinsics.checkNotNull(marker);
                        } else {
                            marker = null;
                        }
                        if (marker != null) {
                            // Each marker carries its own InfoWindowData as its tag, so that
                            // camera's details travel with the marker.
                            marker.setTag(infoWindowData);
                        }
                        GoogleMap adapterMap = camsMap.googleMap;
                        if (adapterMap != null) {
                            adapterMap.setInfoWindowAdapter(camsMap.locationHelper);
                        }
                        androidx.fragment.app.FragmentActivity activity = camsMap.getActivity();
                        MarkerIconTarget markerIconTarget = new MarkerIconTarget(marker, activity);
                        List<MarkerIconTarget> items = camsMap.mapItems;
                        if (items != null) {
                            // Targets go into mapItems so they are cleared together with the
                            // markers on the next emission.
                            items.add(markerIconTarget);
                        }
                        // Each camera gets a new scope on the IO dispatcher that is not tied to
                        // the fragment's lifecycle. The coroutine receives the thumbnail URL and
                        // its target.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CamsMapLoadCoroutine(camThumb, markerIconTarget));
                    } catch (Exception e) {
                        // A camera that cannot be placed, such as one with a bad coordinate, is
                        // skipped and the others still get their markers.
                    }
                }
                CamsViewModel viewModel = camsMap.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter("NetworkCheck", "key");
                // This runs only if the loop finished without an outer exception. A null stored
                // value makes checkNotNull throw, the outer catch swallows it, and the flag is
                // then not set.
                Boolean networkChecked = viewModel.repository.readBoolean("NetworkCheck");
                Intrinsics.checkNotNull(networkChecked);
                // The flag is written only while it is false, so later emissions leave it
                // unchanged.
                if (!networkChecked) {
                    camsMap.getViewModel().setFlag("NetworkCheck", true);
                }
            } catch (Exception e) {
            }
        }
        ArrayList<CamerasObject> visibleCameras = camsMap.visibleCameras;
        // With a null list, String.valueOf receives a null Integer and the log reads "null".
        Log.i("Listyoutube", String.valueOf(visibleCameras != null ? Integer.valueOf(visibleCameras.size()) : noCount));
    }

    public MarkersObserver(CamsMap camsMap) {
        this.fragment = camsMap;
    }
}
