/*
 * Glide request listener for camera thumbnails that adds failure logging and otherwise leaves
 * Glide's default handling in place.
 */
package app.ui.cameras.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class CamImageListener : RequestListener<Drawable?> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide put the loaded drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        // The !! throws if Glide reports a failure with a null exception. Returning false leaves
        // Glide's own error handling in effect.
        e!!.printStackTrace(System.err)
        return false
    }
}
