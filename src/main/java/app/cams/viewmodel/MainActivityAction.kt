/*
 * Callback that dismisses the wrapped MainActivity's current tour step when invoked.
 */
package app.cams.viewmodel

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

class MainActivityAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.dismissTourStep()
    }
}
