/*
 * Delayed refresh step that asks the AllCams view model to reload the cameras.
 */
package app.cams.tasks;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

public final class FragmentRefreshRunnable implements Runnable {
    public final AllCams fragment;

    @Override
    public final void run() {
        AllCams allCams = this.fragment;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        Context context = allCams.getContext();
        // getContext returns null once the fragment is detached, so a refresh that fires after
        // leaving the screen does nothing.
        if (context != null) {
            allCams.getViewModel().loadCams(context);
        }
    }

    public FragmentRefreshRunnable(AllCams allCams) {
        this.fragment = allCams;
    }
}
