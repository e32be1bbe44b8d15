/*
 * Click listener for a dialog button: it runs initializeIfNeeded for the activity with a no-op
 * callback, then dismisses the dialog it was built with.
 */
package app.cams.viewmodel

import android.app.Dialog
import android.view.View
import app.ads.initializeIfNeeded
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

class NetworkCheckClickListener(private val activity: MainActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        initializeIfNeeded(activity, DismissCallback)
        dialog.dismiss()
    }
}
