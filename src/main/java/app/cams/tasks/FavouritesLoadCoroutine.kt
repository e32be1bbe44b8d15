/*
 * Passes the Favourites fragment's stored cameras and label resource to its adapter with notify
 * false and impression tracking off; the scope is ignored, and either value being null throws.
 */
package app.cams.tasks

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites
import kotlinx.coroutines.CoroutineScope

class FavouritesLoadCoroutine(private val favourites: Favourites) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        favourites.adapter.setCameras(
            favourites.favouriteCams!!,
            favourites.extraLabelRes!!,
            notify=false,
            isPremium=favourites.isPremium,
            trackImpressions=false
        )
    }
}
