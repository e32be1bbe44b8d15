/*
 * Opens ActivityExoplayer with a stream address, a title, a cam id and favCam 0. It checks that
 * the title and the video path come from those extras, and that each tap on the heart writes the
 * favourite flag to FavCamsDetails and swaps the heart drawable. The stored value is read through
 * the Koin-held CamsDb.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.exoplayer

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase.CamsDb
import dordavik.onlinewebcams.livestreetview.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StreamPlayerTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * Queries the favorite column for one cam id and returns null when no row exists.
     */
    private fun storedFavourite(camId: String): Int? =
        GlobalContext.get().get<CamsDb>().openHelper.readableDatabase
            .query("SELECT favorite FROM FavCamsDetails WHERE cam_id = ?", arrayOf(camId))
            .use { if (it.moveToFirst()) it.getInt(0) else null }

    /**
     * Returns the drawable resource the heart was created from, as Robolectric's shadow records
     * it.
     */
    private fun heartRes(heart: ImageView) = shadowOf(heart.drawable).createdFromResId

    @Test
    fun heartStoresAndClearsTheFavourite() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityExoplayer::class.java)
            .putExtra("url", "https://cams.example/harbour.m3u8").putExtra("title", "Harbour Cam")
            .putExtra("camId", "cam-harbour").putExtra("favCam", 0)
        val activity = Robolectric.buildActivity(ActivityExoplayer::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Harbour Cam", activity.findViewById<TextView>(R.id.textView_title_exoplayer)!!.text.toString())
        assertEquals("https://cams.example/harbour.m3u8", shadowOf(activity.videoView).videoPath)
        val heart = activity.findViewById<ImageView>(R.id.imageView_exoplayerfav)!!
        // With favCam 0, the heart starts as player_heart_fill.
        assertEquals(R.drawable.player_heart_fill, heartRes(heart))

        // The first tap stores 1 and shows the pressed heart; the second tap stores 0 and brings
        // back the plain heart.
        heart.performClick()
        assertEquals(1, storedFavourite("cam-harbour"))
        assertEquals(R.drawable.player_heart_fill_press, heartRes(heart))

        heart.performClick()
        assertEquals(0, storedFavourite("cam-harbour"))
        assertEquals(R.drawable.player_heart_fill, heartRes(heart))
    }
}
