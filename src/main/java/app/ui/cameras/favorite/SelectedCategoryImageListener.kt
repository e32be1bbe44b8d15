/*
 * Glide listener for thumbnails in the selected-category list that adds failure logging and
 * otherwise keeps Glide's defaults.
 */
package app.ui.cameras.favorite

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class SelectedCategoryImageListener : RequestListener<Drawable?> {
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable?>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide set the drawable on the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean
    ): Boolean {
        // The !! throws if Glide passes a null exception. Otherwise the trace goes to standard
        // error, and returning false lets Glide apply its own error handling.
        e!!.printStackTrace(System.err)
        return false
    }
}
