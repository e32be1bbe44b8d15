/*
 * Click handler that asks InterstitialHelper to show and load an interstitial for the main
 * activity, passing EmptyCallback.INSTANCE, and then dismisses the dialog.
 */
package app.cams.viewmodel;

import android.app.Dialog;
import android.view.View;

import app.ads.InterstitialHelper;
import dordavik.onlinewebcams.livestreetview.ui.views.mainView.MainActivity;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(MainActivity mainActivity, Dialog dialog) {
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        InterstitialHelper.showAndLoadInterstitial(this.activity, EmptyCallback.INSTANCE);
        // Unlike the sibling listeners, this dismissal has no isShowing check.
        this.dialog.dismiss();
    }
}
