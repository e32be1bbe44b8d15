/*
 * Rebuilds the category views through setCats and only then stops the pull-to-refresh spinner, so
 * the spinner stays up until the rebuild has finished.
 */
package app.cams.tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories;

public final class CategoriesRefreshTask implements Runnable {
    public final Categories categories;

    public CategoriesRefreshTask(Categories categories) {
        this.categories = categories;
    }

    @Override
    public final void run() {
        Categories categories = this.categories;
        categories.setCats();
        SwipeRefreshLayout swipeRefreshLayout = categories.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(false);
    }
}
