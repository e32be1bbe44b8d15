/*
 * Shows webcams on a Google map inside a fragment. onViewCreated finds the child
 * SupportMapFragment, asks for the map asynchronously and wires the two CardView buttons, while
 * onMapReady later stores the map, styles it and subscribes view-model LiveData through observer
 * objects that each receive this fragment. Public @JvmField state such as googleMap and the camera
 * lists is thus reachable by those helpers. Info-window clicks read the marker's InfoWindowData
 * tag and hand playback to the hosting MainActivity, so the host must be a MainActivity.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import player.app.cams.core.data.model.events.ExoCamEvent
import player.app.cams.core.data.model.events.YoutubeCamEvent

import app.camera.adapter.MarkerInfoWindowAdapter
import app.cams.tasks.CamerasListObserver
import app.cams.tasks.LocationPermissionClickListener
import app.cams.tasks.MapLoadedCallback
import app.cams.tasks.MapTypeToggleListener
import app.cams.tasks.MarkersObserver
import app.cams.tasks.SatelliteConfigObserver
import app.cams.viewmodel.CamsViewModel
import app.util.MarkerIconTarget
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.InfoWindowData
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

class CamsMap : Fragment(), OnMapReadyCallback, LocationListener,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraIdleListener {

    @JvmField var googleMap: GoogleMap? = null
    private var rootView: ViewGroup? = null

    private var mapFragment: SupportMapFragment? = null
    private var mapView: View? = null
    @JvmField var markerOptions: MarkerOptions? = null
    @JvmField var locationHelper: MarkerInfoWindowAdapter? = null
    @JvmField var locationManager: LocationManager? = null
    @JvmField var lastLocation: Location? = null
    @JvmField var mapItems: MutableList<MarkerIconTarget>? = null

    /**
     * Koin's sharedViewModel takes the instance from the activity's ViewModelStore, so other
     * fragments of the same activity see the same LiveData.
     */
    val viewModel: CamsViewModel by sharedViewModel()

    /**
     * Both lists start empty and are public fields, so helper objects given this fragment can
     * reach them.
     */
    @JvmField var allCameras: ArrayList<CamerasObject> = ArrayList()
    @JvmField var visibleCameras: ArrayList<CamerasObject> = ArrayList()
    @JvmField var isFirstLoad = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Kept as a ViewGroup so onMapReady can later search it by tag for the map watermark.
        rootView = inflater.inflate(R.layout.fragment_camsmap, container, false) as ViewGroup
        return rootView
    }

    @SuppressLint("PotentialBehaviorOverride", "UseCompatLoadingForDrawables")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // If this lookup or cast throws, the catch below ends setup at that point and later
            // listeners are not attached.
            mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapView = mapFragment?.view
            mapItems = ArrayList()

            locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // The map arrives later through onMapReady, so map-dependent setup lives there rather
            // than here.
            mapFragment?.getMapAsync(this)

            locationHelper = MarkerInfoWindowAdapter(requireActivity())

            // Full-screen layout flags, clearing the translucent-status flag and a transparent
            // status-bar colour together let the map draw behind the status bar.
            requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            this@CamsMap.activity?.let {
                setWindowFlag(it as AppCompatActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            }
            requireActivity().window.statusBarColor = Color.TRANSPARENT

            // The first lookup stores the view in viewCache, and later lookups reuse it.
            findCachedView<CardView>(R.id.iv_CurrentLocation)!!.setOnClickListener(
                LocationPermissionClickListener(this)
            )

            findCachedView<CardView>(R.id.ic_earthMap)!!.setOnClickListener(
                MapTypeToggleListener(this)
            )
        } catch (e: Exception) {
            // Handle exception silently
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so a recreated view must not be served
        // from the old cache.
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()

    /**
     * A cache hit of the right type is returned directly; otherwise the view is found, cached and
     * returned. A missing view or absent fragment view yields null and caches nothing.
     */
    private inline fun <reified T : View> findCachedView(viewId: Int): T? {
        return viewCache[viewId] as? T ?: view?.findViewById<T>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

        // Observed with the activity as lifecycle owner, unlike packCams and otherCams, which use
        // the fragment.
        viewModel.bannerConfig.observe(requireActivity(), SatelliteConfigObserver(this))

        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        // Move the Google logo to the top start corner of the map
        val googleWatermark = rootView?.findViewWithTag<ImageView>("GoogleWatermark") as ImageView
        // In addRule, 0 removes a rule and -1 (RelativeLayout.TRUE) sets it, so the watermark
        // moves from bottom-left to top-start.
        val rlParams = googleWatermark.layoutParams as RelativeLayout.LayoutParams
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1)
        rlParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
        googleWatermark.layoutParams = rlParams

        googleMap.setOnCameraIdleListener(this)

        googleMap.setOnInfoWindowClickListener(this)
        // Zoom can't go below level 1.
        googleMap.setMinZoomPreference(1f)

        val padding = 15
        val paddingTop = 0
        val paddingRight = 35
        // Pixel padding of 15 left, 0 top, 35 right and 0 bottom shifts the map's usable area and
        // its UI elements.
        googleMap.setPadding(padding, paddingTop, paddingRight, 0)

        // The fragment is the lifecycle owner, so these observers stop when the fragment's
        // lifecycle ends.
        viewModel.packCams.observe(this, CamerasListObserver(this))
        viewModel.otherCams.observe(this, MarkersObserver(this))

        googleMap.setOnMapLoadedCallback(MapLoadedCallback(this))
    }



    @SuppressLint("MissingPermission")
    override fun onInfoWindowClick(marker: Marker) {
        try {
            // Clickable markers are expected to carry an InfoWindowData as their tag.
            val infoWindowData = marker.tag as InfoWindowData

            // A null category counts as empty and goes to ExoPlayer; for example, "youtube_live"
            // opens the YouTube player. The ExoPlayer path needs non-null cam_id and favCam
            // because of the !! operators.
            if (!infoWindowData.videocategory.orEmpty().contains("youtube")) {
                (requireContext() as MainActivity).openExoPlayer(
                    ExoCamEvent(
                        cam_id = infoWindowData.cam_id!!,
                        favCam = infoWindowData.favCam!!,
                        title = infoWindowData.title,
                        streamUrl = infoWindowData.streamUrl
                    )
                )
            } else {
                (requireContext() as MainActivity).openYoutubePlayer(
                    YoutubeCamEvent(
                        cam_id = infoWindowData.cam_id,
                        videocategory = infoWindowData.videocategory
                    )
                )
            }
        } catch (e: IllegalArgumentException) {
            print(e)
        }
    }

    override fun onLocationChanged(location: Location) {
        // Unregisters on the first fix, so each registration delivers at most one location, and
        // this method does not keep it.
        locationManager?.removeUpdates(this)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

    }

    override fun onProviderEnabled(provider: String) {

    }

    override fun onProviderDisabled(provider: String) {}

    /**
     * Sets or clears bits in the window's flags and reassigns the attributes so they take effect;
     * for example, flags 0b1100 with bits 0b0100 and on=false become 0b1000.
     */
    fun setWindowFlag(activity: AppCompatActivity, bits: Int, on: Boolean) {
        val win = activity.window
        val winParams = win.attributes
        if (on) {
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        win.attributes = winParams
    }

    override fun onCameraIdle() {
        // Returns early while the map has not been delivered yet.
        val position = googleMap?.cameraPosition ?: return
        if (!requireActivity().isFinishing) {
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
