/*
 * Answers a swipe-to-refresh on the Categories fragment by scheduling a CategoriesRefreshTask 2000
 * ms later on the calling thread's looper.
 */
package app.cams.tasks;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories;

public final class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Categories categories;

    @Override
    public final void onRefresh() {
        Categories fragment = this.categories;
        int classInit = Categories.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The posted task holds a reference to the fragment until the delay ends and the task
        // runs.
        new Handler().postDelayed(new CategoriesRefreshTask(fragment), 2000L);
    }

    public CategoriesRefreshListener(Categories categories2) {
        this.categories = categories2;
    }
}
