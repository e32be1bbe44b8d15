package player.app.cams.core.data.model.events

import android.content.Context

/** A stream cam to open in the stream player (MainActivity.openExoPlayer). */
data class ExoCamEvent(
    val context: Context? = null,
    val cam_id: String = "",
    val country: String? = null,
    val city: String? = null,
    val favCam: Int = 0,
    val flagURL: String? = null,
    val videocategory: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val streamUrl: String? = null
)

/** A YouTube cam to open in the YouTube player (MainActivity.openYoutubePlayer). */
data class YoutubeCamEvent(
    val context: Context? = null,
    val category: String? = null,
    val cam_id: String? = null,
    val country: String? = null,
    val city: String? = null,
    val favCam: Int = 0,
    val flagURL: String? = null,
    val videocategory: String? = null,
    val title: String? = null
)
