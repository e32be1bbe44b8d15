/*
 * Drives the AllCams, Favourites and Categories fragments inside a bare AppCompatActivity. Each
 * fragment sits in its own weighted column of a horizontal LinearLayout, so several pages can be
 * live at once. Data starts at loadCams on the activity's Koin CamsViewModel and passes through
 * the fragments' adapters into RecyclerView rows, which shownRows reads back. Favourite state is
 * also checked directly in the Room database through favoriteOf. Results arrive asynchronously, so
 * every check goes through waitFor. The static row callbacks on CamsViewHolder and Koin are reset
 * after each test.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.fragments

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.camera.adapter.CameraListAdapter
import app.camera.adapter.CategoryListAdapter
import app.cams.viewmodel.CamsViewModel
import app.favorites.dao.FavCamsDao
import app.ui.cameras.favorite.CamsViewHolder
import dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase.CamsDb
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The All cams, Favourites and Categories pages over the real view model, asset and database. */
@RunWith(RobolectricTestRunner::class)
class ListPagesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity and row
     * container from these initialisers.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val rows = LinearLayout(activity).also { activity.setContentView(it) }

    @After
    fun tearDown() {
        CamsViewHolder.playCallback = null
        CamsViewHolder.favoriteCallback = null
        stopKoin()
    }

    /**
     * Width 0 with weight 1 splits the row evenly between hosted pages. The height limits how many
     * rows a RecyclerView lays out: 2000 px shows many, while a small value shows few. commitNow
     * means the fragment's view exists when host returns.
     */
    private fun <F : Fragment> host(fragment: F, height: Int = 2000): F {
        // add() finds its container by id, so each box needs a unique generated id.
        val box = FrameLayout(activity).apply { id = View.generateViewId() }
        rows.addView(box, LinearLayout.LayoutParams(0, height, 1f))
        activity.supportFragmentManager.beginTransaction().add(box.id, fragment).commitNow()
        return fragment
    }

    private fun loadCams() = activity.getViewModel<CamsViewModel>().loadCams(activity)

    /**
     * Up to 150 rounds, each advancing 100 ms of looper time and sleeping 20 ms of real time:
     * about 15 s simulated and at least 3 s of wall time before giving up. The sleep gives work on
     * other threads time to post results, and the next idleFor runs them.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(20)
        }
        // Thrown as an AssertionError so that a timeout reports as a test failure.
        throw AssertionError("timed out")
    }

    /** The asset's category cams ("other" cams): title, country, category. */
    private fun assetCams(): List<Triple<String, String, String>> {
        val root = JSONObject(activity.assets.open("live-earth-cam-swipe-tech-export-new-1.json").reader().readText())
            .getJSONObject("CamsDataDebug")
        return listOf("beach", "cities", "hotel", "nature", "transport", "town", "space", "games", "zoo").flatMap { key ->
            val arr = root.getJSONArray(key)
            (0 until arr.length()).map { arr.getJSONObject(it).run { Triple(getString("title"), getString("country"), getString("category")) } }
        }
    }

    /**
     * Reads only the rows currently laid out (childCount), not the whole adapter, so the result
     * depends on the host height. Each pair is the text of tv_country, then tv_city, which the
     * tests compare with the asset's (title, country).
     */
    private fun shownRows(fragment: Fragment, rvId: Int): List<Pair<String, String>> {
        val rv = fragment.requireView().requireViewById<RecyclerView>(rvId)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            it.requireViewById<TextView>(R.id.tv_country).text.toString() to it.requireViewById<TextView>(R.id.tv_city).text.toString()
        }
    }

    /**
     * Every item is cast to CameraItem, so any other item kind in the adapter fails the test.
     */
    private fun titles(adapter: CameraListAdapter) = adapter.items.map { (it as CameraListAdapter.CameraItem).camera.title }

    /**
     * Queries FavCamsDetails directly, bypassing the DAO. It returns null when the cam has no row,
     * so a stored 0 and a missing row can be told apart.
     */
    private fun favoriteOf(camId: String): Int? {
        val db = GlobalContext.get().get<CamsDb>().openHelper.readableDatabase
        return db.query("SELECT favorite FROM FavCamsDetails WHERE cam_id = ?", arrayOf(camId)).use {
            if (it.moveToFirst()) it.getInt(0) else null
        }
    }

    @Test
    fun allCamsShowsTheAssetCamsSortedAndSearches() {
        val page = host(AllCams())
        loadCams()
        // Sorted by title only; sortedBy is stable, so cams with equal titles keep their asset
        // order.
        val expected = assetCams().sortedBy { it.first }.map { it.first to it.second }
        // Waits for both the full adapter count and at least one laid-out row, since either can
        // lag behind the other.
        waitFor { page.adapter.itemCount == expected.size && shownRows(page, R.id.rv_Allcams).isNotEmpty() }
        val shown = shownRows(page, R.id.rv_Allcams)
        // Only the visible prefix is compared, because the RecyclerView lays out just the rows
        // that fit in 2000 px.
        assertEquals(expected.take(shown.size), shown)

        page.setSearchData("Miami")
        waitFor { shownRows(page, R.id.rv_Allcams).size == 2 }
        // "Fontainebleau Pool Deck" has no "Miami" in its title, so the search must also match on
        // fields other than the title; the two rows come in title order.
        assertEquals(listOf("Fontainebleau Pool Deck", "Miami Beach Boardwalk"), shownRows(page, R.id.rv_Allcams).map { it.first })

        page.setSearchData("")
        waitFor { page.adapter.itemCount == expected.size }
        // The empty search must restore every cam in sorted order; it is checked on the adapter
        // items because only some rows are laid out.
        assertEquals(expected.map { it.first }, titles(page.adapter))
    }

    @Test
    fun heartStoresOnAllCamsAndClearsOnFavourites() {
        // a short page, as on a phone: few rows, so a re-bound row gets its own holder back
        val allCams = host(AllCams(), 300)
        // Favourites is hosted beside All cams at the default height, so its list reacts to the
        // same hearts.
        val favourites = host(Favourites())
        loadCams()
        val allRv = allCams.requireView().requireViewById<RecyclerView>(R.id.rv_Allcams)
        waitFor { allRv.childCount > 0 }
        // A lambda, so every call re-reads item 0 after updates, not the item held before the
        // click.
        val first = { allCams.adapter.items[0] as CameraListAdapter.CameraItem }
        val camId = first().camera.cam_id
        allRv.getChildAt(0).requireViewById<View>(R.id.toggle).performClick()
        // Waits until the Favourites page and the All cams item both show the change, then
        // confirms the stored flag.
        waitFor { favourites.adapter.itemCount == 1 && first().camera.favorite == 1 }
        assertEquals(1, favoriteOf(camId))
        // the same heart again, once the row is bound as a favourite: cleared
        allRv.getChildAt(0).requireViewById<View>(R.id.toggle).performClick()
        waitFor { favourites.favouriteCams!!.isEmpty() && first().camera.favorite == 0 }
        assertEquals(0, favoriteOf(camId))

        // two favourites removed one after the other on the Favourites page: both gone
        GlobalContext.get().get<FavCamsDao>().insertAll(FavCams(0, "cam_014", 1), FavCams(0, "mBeachCam01", 1))
        val favRv = favourites.requireView().requireViewById<RecyclerView>(R.id.rv_fav_list)
        waitFor { favRv.childCount == 2 }
        // After the first removal the list shrinks to one row, and the row now at index 0 is the
        // other favourite, so the second click must act on the cam now bound there.
        favRv.getChildAt(0).requireViewById<View>(R.id.toggle).performClick()
        waitFor { favourites.favouriteCams!!.size == 1 && favRv.childCount == 1 }
        favRv.getChildAt(0).requireViewById<View>(R.id.toggle).performClick()
        waitFor { favourites.favouriteCams!!.isEmpty() }
        // An extra second of looper time lets pending writes post their results before the
        // database is read directly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(0, 0), listOf("cam_014", "mBeachCam01").map { favoriteOf(it) })
        // With no favourites left, the empty label textView3 must show.
        assertEquals(View.VISIBLE, favourites.requireView().requireViewById<View>(R.id.textView3).visibility)
    }

    @Test
    fun favouritesListsStoredOnesSortedOrShowsEmptyLabel() {
        val page = host(Favourites())
        loadCams()
        val label = page.requireView().requireViewById<View>(R.id.textView3)
        // With an empty favourites table, the page must first settle on the empty label and an
        // empty adapter.
        waitFor { label.visibility == View.VISIBLE }
        assertEquals(0, page.adapter.itemCount)

        GlobalContext.get().get<FavCamsDao>().insertAll(FavCams(0, "cam_014", 1), FavCams(0, "mBeachCam01", 1))
        waitFor { shownRows(page, R.id.rv_fav_list).size == 2 }
        // The two ids must resolve to these asset titles, listed alphabetically.
        assertEquals(listOf("Hallstatt Market Square", "Miami Beach Boardwalk"), shownRows(page, R.id.rv_fav_list).map { it.first })
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun categoriesShowTheAssetCountsPerCategory() {
        val page = host(Categories())
        loadCams()
        // Counts are keyed by each cam's own category field, not by the asset's array keys.
        val counts = assetCams().groupingBy { it.third }.eachCount()
        // Nine category items are expected, one for each asset array.
        waitFor { page.adapter.itemCount == 9 }
        val shown = page.adapter.items.map { (it as CategoryListAdapter.CategoryItem).category }
            .associate { it.categoryName to it.videoCount }
        // "Towns" appears where the asset key is "town", so the names come from the cams' category
        // field; a shown name that no cam carries would be compared as "(null Videos)" and fail.
        assertEquals(setOf("Beach", "Cities", "Zoo", "Transport", "Towns", "Space", "Nature", "Hotel", "Games"), shown.keys)
        // A category with 12 asset cams, for example, must show exactly "(12 Videos)".
        shown.forEach { (name, text) -> assertEquals("(${counts[name]} Videos)", text) }
    }
}
