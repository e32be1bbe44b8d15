/*
 * Answers a swipe-to-refresh on the AllCams fragment by posting a FragmentRefreshRunnable after a
 * 2000 ms delay.
 */
package app.cams.tasks;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

public final class CamsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllCams fragment;

    @Override
    public final void onRefresh() {
        AllCams allCams = this.fragment;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread when the swipe fires.
        new Handler().postDelayed(new FragmentRefreshRunnable(allCams), 2000L);
    }

    public CamsRefreshListener(AllCams allCams) {
        this.fragment = allCams;
    }
}
