/*
 * Builds the remove-ads dialog from its layout and shows it only while a stored flag is unset. It
 * then records the flag so later runs skip showing it. Button listeners are attached whether or
 * not the dialog was shown.
 */
package app.cams.viewmodel

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

class RemoveAdsRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        val builder = AlertDialog.Builder(activity)
         val inflater = activity.layoutInflater
        val dialogView: View = inflater.inflate(R.layout.dialog_removeads, null)
        val dismiss = dialogView.findViewById<AppCompatImageView>(R.id.appCompatImageView)
        val removeAds = dialogView.findViewById<AppCompatButton>(R.id.removeAds)
         if (dialogView.parent != null) {
            val viewGroup = dialogView.parent as ViewGroup
            viewGroup.removeView(dialogView)
        }
        builder.setView(dialogView)
        val alertDialog = builder.create()

        // The same key is read here through the view model and written below through the
        // repository, so its spelling must match in both places; !! throws if the lookup yields
        // null.
        val userVisited = activity.viewModel.isFlagSet("inAppDialogVisiable")!!
        if (!userVisited) {
            // The animation and transparent background are applied to the window before show(), so
            // the first display uses them.
            val layoutParams = alertDialog.window?.attributes
            layoutParams?.windowAnimations = R.style.DialogAnimation
            alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            alertDialog.show()
            // The flag is saved after showing, so every later run finds it set and skips the
            // dialog.
            activity.viewModel.repository.saveBoolean("inAppDialogVisiable", true)
        }
        // Listeners are attached even when the dialog was not shown.
        removeAds.setOnClickListener(DialogDismissClickListener(alertDialog, activity))

        dismiss.setOnClickListener(DismissDialogClickListener(alertDialog))

    }

}
