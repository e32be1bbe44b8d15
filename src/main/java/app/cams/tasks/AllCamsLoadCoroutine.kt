package app.cams.tasks

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams
import kotlinx.coroutines.CoroutineScope

class AllCamsLoadCoroutine(private val allCams: AllCams) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    // Nothing is shown until both the list and its category are available
    suspend fun invokeSuspend() {
        val list = allCams.camerasList ?: return
        val categoryId = allCams.categoryId ?:return
        // Throws if categoryId is not a numeric string.
        allCams.adapter.setCameras(list, categoryId.toInt(), false, allCams.filterFlag, false)
    }
}
