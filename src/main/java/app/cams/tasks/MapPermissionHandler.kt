/*
 * Handles the outcome of a permission request for the map fragment, reporting blocked, denied and
 * just-blocked results with toasts. On grant it fetches the location service, sends the user to
 * location settings when GPS is off, and otherwise registers the fragment for network location
 * updates and moves the map to the last known network fix.
 */
package app.cams.tasks

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.nabinbhandari.android.permissions.PermissionHandler
import java.util.ArrayList
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.CamsMap

class MapPermissionHandler(private val map: CamsMap) : PermissionHandler() {

    override fun onBlocked(context: Context, blockedList: ArrayList<String>): Boolean {
        Toast.makeText(context, map.getString(R.string.permisson_blocked), Toast.LENGTH_SHORT).show()
        return false
    }

    override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
        val message = map.getString(R.string.permission_denied)
        Toast.makeText(map.activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onGranted() {
        // If the fragment has no activity, the result is null and the cast to LocationManager
        // throws.
        map.locationManager = map.activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!map.locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // The settings screen's result comes back to the fragment under request code 11.
            map.startActivityForResult(intent, 11)
        } else {
            try {
                // The fragment itself is the listener, receiving updates at most every 100 ms and
                // after at least 100 m of movement.
                map.locationManager?.requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER, 100L, 100.0f, map
                )
                // The cached network fix may be null when no fix has been recorded yet.
                map.lastLocation = map.locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (map.lastLocation != null) {
                    val lat = map.lastLocation!!.latitude
                    val lon = map.lastLocation!!.longitude
                    val location = LatLng(lat, lon)
                    // A zoom of 18 frames the map close in on the fix.
                    val zoom = CameraUpdateFactory.newLatLngZoom(location, 18.0f)
                    map.googleMap?.isMyLocationEnabled = true
                    map.googleMap?.animateCamera(zoom)
                } else {
                    Toast.makeText(map.activity, "Please Wait GPS Getting your Location ", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.w("MapPermissionHandler", "location request failed", e)
            }

        }
    }

    /**
     * Shows the just-blocked message from the fragment's resources.
     */
    override fun onJustBlocked(context: Context, justBlockedList: ArrayList<String>, deniedPermissions: ArrayList<String>) {
        Toast.makeText(context, map.getString(R.string.just_blocked), Toast.LENGTH_SHORT).show()
    }
}
