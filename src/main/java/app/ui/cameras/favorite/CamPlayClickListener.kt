/*
 * Handles a tap on a camera's play button in ActivityCategoryList by starting a player activity.
 * YouTube cameras open ActivityYTPlayer for a result with request code 101. Other cameras open
 * ActivityExoplayer with the stream URL, favorite flag, title and id as extras. The button's
 * context must be an ActivityCategoryList, or the cast throws.
 */
package app.ui.cameras.favorite

import android.content.Intent
import android.view.View
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer
import dordavik.onlinewebcams.livestreetview.ui.views.youtubePlayer.ActivityYTPlayer

internal class CamPlayClickListener(
    private val camera: CamerasObject,private val holder: SelectedCategoryHolder
) : View.OnClickListener{
    override fun onClick(v: View?) {
        SelectedCategoryHolder.defaultType
        // A null type counts as not YouTube and falls through to the ExoPlayer branch.
        if(camera.type?.contains("youtube") == true){
            (holder.playButton.context as ActivityCategoryList).run {
                val intent = Intent(this, ActivityYTPlayer::class.java)
                intent.putExtra("cam_id", camera.cam_id)
                intent.putExtra("loadInt", false)
                intent.putExtra("loadAdPriority", 0)
                // Request code 101 is what the calling activity receives back with the player's
                // result.
                startActivityForResult(intent, 101)
            }
        }else{
            (holder.playButton.context as ActivityCategoryList).run {
                // Any exception thrown while building or starting the intent, such as
                // ActivityNotFoundException, is caught and dropped, so the tap then does nothing.
                try {
                    val intent = Intent(this, ActivityExoplayer::class.java)
                    intent.putExtra("url", camera.cam_link)
                    intent.putExtra("favCam", camera.favorite)
                    intent.putExtra("title", camera.title)
                    intent.putExtra("camId", camera.cam_id)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }
}
