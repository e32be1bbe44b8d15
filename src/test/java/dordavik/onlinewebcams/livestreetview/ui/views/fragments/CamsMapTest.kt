/*
 * Exercises the map page inside a real MainActivity under Robolectric, driving the CamsMap
 * fragment through its views and its googleMap object. Expected marker data is read straight from
 * the bundled JSON asset, so the markers are compared with the asset and not with the fragment's
 * own view model. Clicks on the info window, the earth button and the location button are judged
 * by what they leave behind: started intents, the map type, the camera position and toasts. Koin
 * is stopped after each test so that the next test can start it again.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.squareup.picasso.PicassoProvider
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.InfoWindowData
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity
import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The map page in MainActivity on the Google Maps stand-in. */
@RunWith(RobolectricTestRunner::class)
class CamsMapTest {
    private lateinit var activity: MainActivity
    private lateinit var page: CamsMap
    /**
     * Read on every use, so it always gives the fragment's current map; the !! fails the test at
     * once if the map was never set.
     */
    private val map get() = page.googleMap!!

    @Before
    fun start() {
        // Robolectric creates no manifest providers in tests; Picasso.get() takes its context from this one
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() runs the activity through create, start, resume and visible, and the idle()
        // after it runs whatever start-up work was posted to the main looper, so the fragment and
        // its map are ready before they are looked up.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the setup if R.id.fg_camsMap holds anything other than a CamsMap.
        page = activity.supportFragmentManager.findFragmentById(R.id.fg_camsMap) as CamsMap
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Each marker carries its InfoWindowData as its tag, and i indexes the map's markers list,
     * whose order the first test ties to asset order.
     */
    private fun tagOf(i: Int) = map.markers[i].tag as InfoWindowData

    @Test
    fun oneMarkerPerOtherCamWithItsInfoWindow() {
        val root = JSONObject(activity.assets.open("live-earth-cam-swipe-tech-export-new-1.json").reader().readText())
            .getJSONObject("CamsDataDebug")
        // flatMap joins the category arrays in this key order: all beach cams come first, then
        // cities, and so on, which is the order the markers must follow.
        val cams = listOf("beach", "cities", "hotel", "nature", "transport", "town", "space", "games", "zoo")
            .flatMap { key -> root.getJSONArray(key).let { a -> (0 until a.length()).map { a.getJSONObject(it) } } }
        // Compares whole lists of (id, title, link), so a missing, extra or reordered marker also
        // fails; the asset's cam_link is expected to arrive as streamUrl on the tag.
        assertEquals(cams.map { listOf(it.getString("cam_id"), it.getString("title"), it.getString("cam_link")) },
            map.markers.indices.map { tagOf(it).run { listOf(cam_id, title, streamUrl) } })

        map.markers[1].showInfoWindow()
        val window = map.infoWindowView!!
        assertEquals(cams[1].getString("title"), window.requireViewById<TextView>(R.id.title).text.toString())
        // Uses the asset's raw strings, so latitude "25.79" and longitude "-80.13" must render
        // exactly as "Latitude: 25.79\nLongitude: -80.13", and any rounding or reformatting fails.
        assertEquals("Latitude: ${cams[1].getString("latitude")}\nLongitude: ${cams[1].getString("longitude")}",
            window.requireViewById<TextView>(R.id.latlng).text.toString())

        // a cam without a coordinate gets no marker; the cams after it still get theirs
        val others = page.viewModel.otherCams.value!!
        // The LiveData is set from the test thread. Expecting exactly the old ids proves two
        // things: the blank-latitude entry is skipped, and the markers are rebuilt, not appended,
        // because appending would leave duplicates.
        page.viewModel.otherCams.value = ArrayList(others).apply { add(0, others[0].copy(cam_id = "nowhere", latitude = "")) }
        assertEquals(others.map { it.cam_id }, map.markers.indices.map { tagOf(it).cam_id })
    }

    @Test
    fun infoWindowClickOpensTheCamsPlayer() {
        // first throws NoSuchElementException if no marker has videocategory exactly "youtube", so
        // an asset without one fails the test instead of skipping it.
        val youtube = map.markers.indices.first { tagOf(it).videocategory == "youtube" }
        map.markers[youtube].showInfoWindow()
        map.infoWindowView!!.performClick()
        // nextStartedActivity removes the intent from the queue, so the later call sees only the
        // intent started by the second click.
        val ytIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityYTPlayer::class.java.name, ytIntent.component!!.className)
        assertEquals(tagOf(youtube).cam_id, ytIntent.getStringExtra("cam_id"))

        // Any category other than "youtube" is expected to open ActivityExoplayer with the cam
        // link as the "url" extra, while YouTube cams pass only cam_id.
        val stream = map.markers.indices.first { tagOf(it).videocategory != "youtube" }
        map.markers[stream].showInfoWindow()
        map.infoWindowView!!.performClick()
        val exoIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityExoplayer::class.java.name, exoIntent.component!!.className)
        assertEquals(tagOf(stream).streamUrl, exoIntent.getStringExtra("url"))
    }

    @Test
    fun earthButtonSwitchesTheMapTypeEachTap() {
        val earth = page.requireView().requireViewById<View>(R.id.ic_earthMap)
        val before = map.mapType
        earth.performClick()
        val after = map.mapType
        earth.performClick()
        // Comparing sets accepts normal and satellite in either order, so the test does not depend
        // on the starting type; the next check shows that a second tap goes back to it.
        assertEquals(setOf(GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE), setOf(before, after))
        assertEquals(before, map.mapType)
    }

    @Test
    fun locationWithPermissionMovesToTheLastFixAtZoom18() {
        // Both permissions are granted first, so the click reads a location instead of asking for
        // permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = activity.getSystemService(LocationManager::class.java)
        // GPS is enabled, but the only last known fix is on the network provider, so the expected
        // target can only come from that fix.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 48.8584; longitude = 2.2945 })
        page.requireView().requireViewById<View>(R.id.iv_CurrentLocation).performClick()
        assertEquals(LatLng(48.8584, 2.2945), map.cameraPosition.target)
        // The page must move the camera and also zoom to exactly 18.
        assertEquals(18f, map.cameraPosition.zoom)
    }

    @Test
    fun locationDeniedShowsTheDenialToast() {
        // With no permission granted, the click requests it; lastRequestedPermission supplies the
        // request code and names to answer with.
        page.requireView().requireViewById<View>(R.id.iv_CurrentLocation).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // as after a first denial, the system would show a rationale next time (not blocked)
        request.requestedPermissions.forEach { shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // The result goes to the activity with every entry denied, and the activity is expected to
        // route it to the page; the deprecated overload is the one being driven, hence the
        // suppression.
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
    }
}
