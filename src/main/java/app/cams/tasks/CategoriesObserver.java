/*
 * Tallies an emitted camera list into nine per-category counters on the Categories fragment. It
 * then shows the refresh spinner and schedules CategoriesFetchRunnable five seconds later.
 */
package app.cams.tasks;

import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Categories;

public final class CategoriesObserver implements Observer {
    public final Categories categories;

    public CategoriesObserver(Categories categories) {
        this.categories = categories;
    }

    @Override
    public final void onChanged(Object object) {
        Categories categories = this.categories;
        ArrayList list = (ArrayList) object;
        categories.isPremium = categories.getViewModel().isFlagSet("isPremium");
        // Counters are zeroed first so each emission replaces the tally rather than adding to it;
        // an empty list leaves all nine at zero.
        categories.beachCount = 0;
        categories.cityCount = 0;
        categories.wildlifeCount = 0;
        categories.transportCount = 0;
        categories.townCount = 0;
        categories.spaceCount = 0;
        categories.natureCount = 0;
        categories.hotelCount = 0;
        categories.gamesCount = 0;
        // Count the cameras in each category.
        for (CamerasObject camera : (ArrayList<CamerasObject>) list) {
            // Matching is exact and case-sensitive, and names outside the nine are not counted;
            // for example Beach, Beach, Cities, Other gives beachCount 2, cityCount 1 and zero
            // elsewhere.
            if (camera.getCategory().equals("Beach")) {
                categories.beachCount++;
            } else if (camera.getCategory().equals("Cities")) {
                categories.cityCount++;
            } else if (camera.getCategory().equals("Zoo")) {
                categories.wildlifeCount++;
            } else if (camera.getCategory().equals("Transport")) {
                categories.transportCount++;
            } else if (camera.getCategory().equals("Towns")) {
                categories.townCount++;
            } else if (camera.getCategory().equals("Space")) {
                categories.spaceCount++;
            } else if (camera.getCategory().equals("Nature")) {
                categories.natureCount++;
            } else if (camera.getCategory().equals("Hotel")) {
                categories.hotelCount++;
            } else if (camera.getCategory().equals("Games")) {
                categories.gamesCount++;
            }
        }
        SwipeRefreshLayout swipeRefreshLayout = categories.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(true);
        // The no-argument Handler binds to the calling thread's Looper, so the runnable runs on
        // that thread 5000 ms later.
        new Handler().postDelayed(new CategoriesFetchRunnable(categories), 5000L);
    }
}
