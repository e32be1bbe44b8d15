/*
 * Reloads the categories of the Categories fragment and then stops its refresh spinner.
 */
package app.cams.tasks;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories;

public final class CategoriesFetchRunnable implements Runnable {
    public final Categories categories;

    @Override
    public final void run() {
        Categories fragment = this.categories;
        int classInit = Categories.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Log.e("hello", "loadCat");
        // setCats runs before the spinner is cleared, so the spinner stays visible until this call
        // returns.
        fragment.setCats();
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        // swipeRefreshLayout must be set by now, or checkNotNull throws after setCats has already
        // run.
        Intrinsics.checkNotNull(swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    public CategoriesFetchRunnable(Categories categories2) {
        this.categories = categories2;
    }
}
