/*
 * Drives the category screen end to end under Robolectric, using the app's Koin graph and Room
 * database. The tests run from MainActivity's Categories tab to the Beach list, then exercise the
 * favourite toggle and each row's play button. Before each test, setUp stores tourGuideinApp and
 * inAppDialogVisiable as true and clears the active network. Rows are read only after the list has
 * been measured and laid out by hand.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.categoryList

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import app.favorites.dao.FavCamsDao
import app.util.PrefsManager
import dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase.CamsDb
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity
import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The category list screen, opened from the Categories page or from its intent. */
@RunWith(RobolectricTestRunner::class)
class CategoryListTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // tourGuideinApp set to true keeps MainActivity from posting startTour.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("tourGuideinApp", true).putBoolean("inAppDialogVisiable", true).commit()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @After
    fun tearDown() {
        stopKoin()
        PrefsManager.instance = null
    }

    /**
     * Advances the main looper 100 ms at a time for up to 150 rounds, about 15 s of looper time,
     * and throws "timed out" if the check never holds. The short sleep lets background work move
     * forward between rounds.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun rows(rv: RecyclerView): List<View> {
        // Measuring and laying out at 1080 by 4000 pixels creates the visible row views before
        // they are read; only rows that fit in that height are returned.
        rv.measure(1080, 4000); rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun title(row: View) = row.findViewById<TextView>(R.id.tv_country).text.toString()

    /**
     * Opens the Beach category directly from an intent and waits until three rows are laid out.
     */
    private fun beachList(): Pair<ActivityCategoryList, RecyclerView> {
        val intent = Intent(app, ActivityCategoryList::class.java)
            .putExtra("categoryName", "Beach").putExtra("categoryTitle", "Live Beach Cam")
        val screen = Robolectric.buildActivity(ActivityCategoryList::class.java, intent).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv_categoryCams)
        waitFor { rows(rv).size == 3 }
        return screen to rv
    }

    /**
     * Reads the favorite column straight from FavCamsDetails through the Room open helper; null
     * means the cam has no row.
     */
    private fun favoriteOf(camId: String): Int? =
        GlobalContext.get().get<CamsDb>().openHelper.readableDatabase
            .query("SELECT favorite FROM FavCamsDetails WHERE cam_id = ?", arrayOf(camId))
            .use { if (it.moveToFirst()) it.getInt(0) else null }

    @Test
    fun beachTileOpensTheBeachCamsSortedWithTheFavouriteMarked() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Marks rioBeach002, the Copacabana cam, as a favourite before the list loads, so its
        // toggle should come up checked.
        GlobalContext.get().get<FavCamsDao>().insertAll(FavCams(0, "rioBeach002", 1))
        main.findViewById<View>(R.id.tab_categories).performClick()
        val categories = main.findViewById<RecyclerView>(R.id.rv_categoryList)
        waitFor { rows(categories).any { it.findViewById<TextView>(R.id.tv_cat_title).text == "Live Beach Cam" } }
        rows(categories).first { it.findViewById<TextView>(R.id.tv_cat_title).text == "Live Beach Cam" }
            .findViewById<View>(R.id.cv_itemClick).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ActivityCategoryList::class.java.name, intent.component!!.className)
        assertEquals("Beach", intent.getStringExtra("categoryName"))

        val screen = Robolectric.buildActivity(ActivityCategoryList::class.java, intent).setup().get()
        assertEquals("Live Beach Cam", screen.findViewById<TextView>(R.id.tv_category_title).text.toString())
        val rv = screen.findViewById<RecyclerView>(R.id.rv_categoryCams)
        // Waits for a checked toggle as well as three rows, since the rows may appear before the
        // favourite is marked.
        waitFor { rows(rv).size == 3 && rows(rv).any { it.findViewById<ToggleButton>(R.id.toggle).isChecked } }
        // Rows are sorted by title, which puts the favourite Copacabana in the middle, so the
        // toggles read false, true, false.
        assertEquals(listOf("Bondi Beach", "Copacabana Beach", "Miami Beach Boardwalk"), rows(rv).map(::title))
        assertEquals(listOf(false, true, false), rows(rv).map { it.findViewById<ToggleButton>(R.id.toggle).isChecked })
    }

    @Test
    fun toggleStoresAndClearsTheFavourite() {
        val (_, rv) = beachList()
        val bondi = { rows(rv).first { title(it) == "Bondi Beach" }.findViewById<View>(R.id.toggle) }
        // The first click stores 1 for cam_002 (Bondi) and the second stores 0. bondi() finds the
        // row again each time, because the list can rebind its views.
        bondi().performClick()
        assertEquals(1, favoriteOf("cam_002"))
        bondi().performClick()
        assertEquals(0, favoriteOf("cam_002"))
    }

    @Test
    fun rowsPlayInTheirPlayer() {
        val (screen, rv) = beachList()
        // Copacabana opens the YouTube player with its cam_id, while Bondi opens the stream player
        // with its stream address as "url".
        rows(rv).first { title(it) == "Copacabana Beach" }.findViewById<View>(R.id.im_camPlay).performClick()
        val youtube = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityYTPlayer::class.java.name, youtube.component!!.className)
        assertEquals("rioBeach002", youtube.getStringExtra("cam_id"))

        rows(rv).first { title(it) == "Bondi Beach" }.findViewById<View>(R.id.im_camPlay).performClick()
        val stream = shadowOf(screen).nextStartedActivity
        assertEquals(ActivityExoplayer::class.java.name, stream.component!!.className)
        assertEquals("https://cams.example.com/bondi/live.m3u8", stream.getStringExtra("url"))
    }
}
