/*
 * Handles a tap on a camera row by passing the camera's data to MainActivity, which opens a
 * player. A camera whose type contains "youtube" goes to openYoutubePlayer as a YoutubeCamEvent
 * tagged "youtube". Every other camera goes to openExoPlayer as an ExoCamEvent tagged "cams",
 * which also carries the thumbnail and the stream link. The play button's context must be a
 * MainActivity, or the cast throws.
 */
package app.ui.cameras.favorite

import android.view.View
import player.app.cams.core.data.model.events.ExoCamEvent
import player.app.cams.core.data.model.events.YoutubeCamEvent
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

internal class CamClickListener(
    private val camera: CamerasObject,
    private val holder: CamsViewHolder
) : View.OnClickListener{
    override fun onClick(v: View) {
        CamsViewHolder.playCallback
        // The null-safe comparison treats a null type as not YouTube, so such a camera takes the
        // ExoPlayer branch.
        if(camera.type?.contains("youtube") == true){
            (holder.playButton.context as MainActivity).openYoutubePlayer(
                YoutubeCamEvent(
                    v.context,
                    camera.category,
                    camera.cam_id,
                    camera.country,
                    camera.city,
                    camera.favorite,
                    camera.flagURL,
                    "youtube",
                    camera.title
                )
            )
        }else{
            (holder.playButton.context as MainActivity).openExoPlayer(
                ExoCamEvent(
                    v.context,
                    camera.cam_id,
                    camera.country,
                    camera.city,
                    camera.favorite,
                    camera.flagURL,
                    "cams",
                    camera.title,
                    camera.cam_thumb,
                    camera.cam_link
                )
            )
        }
    }
}
