/*
 * Passes a caller-supplied camera list to the Favourites adapter with notify true, where the load
 * path passes false, and with impression tracking off; the scope is ignored and a null
 * extraLabelRes throws.
 */
package app.cams.tasks

import java.util.ArrayList
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites
import kotlinx.coroutines.CoroutineScope

class FavouritesSearchCoroutine(private val favourites: Favourites, private val cams: ArrayList<CamerasObject>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        favourites.adapter.setCameras(
            cams,
            favourites.extraLabelRes!!,
            notify=true,
            isPremium=favourites.isPremium,
            trackImpressions=false
        )
    }
}
