/*
 * Runnable that passes a camera list to the activity's adapter together with the activity's
 * isPremium flag; a null list leaves the adapter unchanged.
 */
package app.cameras.viewmodel;

import java.util.ArrayList;

import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class ShowCategoriesRunnable implements Runnable {
    public final ArrayList list;
    public final ActivityCategoryList activity;

    public ShowCategoriesRunnable(ArrayList arrayList, ActivityCategoryList activityCategoryList) {
        this.list = arrayList;
        this.activity = activityCategoryList;
    }

    @Override
// java.lang.Runnable
    public final void run() {
        if (list != null) {
            activity.adapter.setCameras(list, true, activity.isPremium);
        }
    }
}
