package app.cams.tasks

import app.util.MarkerIconTarget
import app.util.RoundedCornersTransform
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMarkerIcon(imageUrl: String, target: MarkerIconTarget) {
    val picasso = Picasso.get()
    // Scales images down only, never up, to at most 80x80 with corners rounded by 5.
    val requestCreator = picasso.load(imageUrl)
        .resize(80, 80)
        .transform(RoundedCornersTransform(5))
        .onlyScaleDown()
    // Picasso requires into() to be called on the main thread
    withContext(Dispatchers.Main) {
        requestCreator.into(target)
    }
}

/** The launch body MarkersObserver hands to a coroutine: loads one marker's icon. */
class CamsMapLoadCoroutine(private val imageUrl: String, private val target: MarkerIconTarget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMarkerIcon(imageUrl, target)
}
