/*
 * Builds the remove-ads dialog from its layout for the category screen and shows it at most once,
 * guarded by a stored preference flag. The remove-ads button gets a listener that dismisses the
 * dialog and refreshes the activity, and the close image gets one that only dismisses it.
 */
package app.cameras.viewmodel

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import dordavik.onlinewebcams.livestreetview.R
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList

class RemoveAdsDialogTask(private val activity : ActivityCategoryList) : Runnable {

    override fun run() {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val v = inflater.inflate(R.layout.dialog_removeads,null)
        val cancel: ImageView = v.findViewById<View>(R.id.appCompatImageView) as AppCompatImageView
        val removeads: Button = v.findViewById<View>(R.id.removeAds) as AppCompatButton
        // setView needs a view with no parent, so the view is detached first if it has one.
        val vg = v.parent
        if (vg != null)
            (vg as ViewGroup).removeView(v)
        builder.setView(v)
        val alertDialog = builder.create()
        val appPreference = activity.appPreferences
        var attributes : WindowManager.LayoutParams? = null
        // The dialog is shown only once; the flag is stored after the first display
        if(!appPreference.readBoolean("inAppDialogVisiable")!!){
            attributes = alertDialog.window?.attributes
            if (null!=attributes)
                attributes.windowAnimations = R.style.DialogAnimation
            alertDialog.window?.setBackgroundDrawableResource(R.color.transparent)
            alertDialog.show()
            // The flag is saved only after show(), so later runs build the dialog but never
            // display it.
            activity.appPreferences.saveBoolean("inAppDialogVisiable",true)
        }
        // Listeners are attached even on runs where the dialog is not shown.
        removeads.setOnClickListener(DismissAlertRefreshListener(alertDialog,activity))
        cancel.setOnClickListener(DismissAlertListener(alertDialog))
    }
}
