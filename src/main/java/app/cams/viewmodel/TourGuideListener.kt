/*
 * a() sets the tourGuideinApp flag to true on the activity's view model; b() does nothing.
 */
package app.cams.viewmodel

import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity

class TourGuideListener(private val activity: MainActivity) : g.i.a.c {
    override fun a() {
        activity.viewModel.setFlag("tourGuideinApp", true)
    }

    override fun b() {
       //Nothing
    }
}
