/*
 * Covers MainActivity's flows under Robolectric: the offline splash hand-off, tab switching, the
 * premium dialog, the rating dialog on back and the first-run tour. State lives in the default
 * SharedPreferences, whose flags decide which first-run dialogs appear, and in statics on
 * PrefsManager and BillingManager. tearDown resets those statics along with Koin, so each test
 * starts clean. Most tests start from main(), which pre-sets both first-run flags; the tour test
 * sets only one, so that the tour appears. Delayed work is advanced with
 * ShadowLooper.idleMainLooper.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.mainView

import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingManager
import app.util.PrefsManager
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.ui.smartViewPager.SmartViewPager
import dordavik.onlinewebcams.livestreetview.ui.views.splashScreenView.SplashScreen
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() {
        // The same preferences file the tests write flags into and read results from.
        prefs = PreferenceManager.getDefaultSharedPreferences(app)
    }

    @After
    fun tearDown() {
        stopKoin()
        // These are static, so without a reset they would carry a client, a ready flag or a cached
        // instance into the next test.
        PrefsManager.instance = null
        BillingManager.billingClient = null
        BillingManager.isReady = false
    }

    /** A main window past its first-run dialogs (tour and remove-ads already seen). */
    private fun main(): ActivityController<MainActivity> {
        prefs.edit().putBoolean("tourGuideinApp", true).putBoolean("inAppDialogVisiable", true).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs work posted during start-up before the caller inspects the activity.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        return controller
    }

    /**
     * Collects the text of every TextView depth-first, hidden ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun offlineSplashOpensMainAfterTwoSecondsWithTheCams() {
        // A null active network makes the device look offline to the splash.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        prefs.edit().putBoolean("tourGuideinApp", true).putBoolean("inAppDialogVisiable", true).commit()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // 1900 ms must not be enough, while 200 ms more (2100 in total) must be, which pins the
        // splash delay between 1.9 and 2.1 s.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        // The splash's own intent is passed on, so any extras it set reach MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val list = main.findViewById<RecyclerView>(R.id.rv_Allcams)
        // Measured and laid out by hand to 1080×1920, so the RecyclerView creates child rows for
        // texts() to read; without a layout pass it has no children.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertTrue(list.adapter!!.itemCount > 0)
        assertTrue(texts(list).isNotEmpty())
    }

    @Test
    fun eachTabShowsItsPage() {
        val activity = main().get()
        val pager = activity.findViewById<SmartViewPager>(R.id.viewPager)
        // Tab order matches pager positions 0 to 3.
        val tabs = listOf(R.id.tab_allCams, R.id.tab_map, R.id.tab_categories, R.id.tab_favourites)
        tabs.forEachIndexed { page, tab ->
            activity.findViewById<View>(tab).performClick()
            assertEquals(page, pager.currentItem)
            (0 until pager.childCount).forEach {
                // Every pager child other than the current one must be GONE, so only one page is
                // visible at a time.
                assertEquals(if (it == page) View.VISIBLE else View.GONE, pager.getChildAt(it).visibility)
            }
        }
    }

    @Test
    fun premiumDialogMarksThePlanAndBuyingLeavesTheUserUnpaid() {
        val activity = main().get()
        activity.showPremiumDialog()
        val dialog = ShadowDialog.getLatestDialog()
        // Lets the dialog finish filling in its texts before they are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("Coming Soon", dialog.findViewById<TextView>(R.id.txt_price_monthly).text.toString())
        // Picking plan 3 must mark lifetime as selected, with its label black and the other two
        // labels white.
        dialog.findViewById<View>(R.id.premium_plan_3).performClick()
        val white = activity.resources.getColor(R.color.white)
        val black = activity.resources.getColor(R.color.black)
        assertEquals(black, dialog.findViewById<TextView>(R.id.txt_lifetime).currentTextColor)
        assertEquals(white, dialog.findViewById<TextView>(R.id.txt_monthly).currentTextColor)
        assertEquals(white, dialog.findViewById<TextView>(R.id.txt_yearly).currentTextColor)
        dialog.findViewById<View>(R.id.btn_subscribe).performClick()
        // Subscribing with no ready billing client must not make the user premium: isReady stays
        // false and isPremium stays unset.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertFalse(BillingManager.isReady)
        assertFalse(prefs.getBoolean("isPremium", false))
    }

    @Test
    fun backAsksForARatingAndFiveStarsOpenTheStore() {
        val activity = main().get()
        // Back must show the rating dialog instead of simply leaving.
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        // Setting the rating in code fires the bar's listener as if the user had rated. Five stars
        // must set ratingDone, open a VIEW intent whose data ends with the package name, and
        // finish the activity.
        dialog.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        assertTrue(prefs.getBoolean("ratingDone", false))
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith(activity.packageName))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoStarsThankWithoutMarkingTheRating() {
        val activity = main().get()
        activity.onBackPressed()
        // A low rating must only thank the user and finish; ratingDone stays false.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        assertEquals("Thanks For Rating", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("ratingDone", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tourShowsOnFirstRunOnlyAndIsMarkedWhenItEnds() {
        // Only the remove-ads flag is set, so tourGuideinApp is still false and the tour appears.
        prefs.edit().putBoolean("inAppDialogVisiable", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The overlay must exist before each of four taps and be gone after the fourth, so the
        // tour has exactly four steps.
        repeat(4) {
            val overlay = activity.window.decorView.findViewById<View>(R.id.relativeLayoutMainOverlay)
            assertNotNull(overlay)
            overlay.performClick()
        }
        assertNull(activity.window.decorView.findViewById<View>(R.id.relativeLayoutMainOverlay))
        assertTrue(prefs.getBoolean("tourGuideinApp", false))

        // A second activity reads the same preferences, so the flag saved when the tour ended must
        // stop it from showing again.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(again.window.decorView.findViewById<View>(R.id.relativeLayoutMainOverlay))
    }
}
