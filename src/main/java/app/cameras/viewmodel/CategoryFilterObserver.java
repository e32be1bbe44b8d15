/*
 * Observes the full camera list and rebuilds the activity's categoryCameras with only the cameras
 * whose category equals the activity's category. It then subscribes to the favorites LiveData with
 * a CategoriesObserver, so the favorites step runs after the filtered list is ready.
 */
package app.cameras.viewmodel;

import android.util.Log;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class CategoryFilterObserver implements Observer {
    public final ActivityCategoryList activity;

    public CategoryFilterObserver(ActivityCategoryList activityCategoryList) {
        this.activity = activityCategoryList;
    }

    @Override
// androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList list = (ArrayList) obj;
        ArrayList<CamerasObject> categoryCameras = activity.categoryCameras;
        // Cleared first so cameras kept on an earlier emission are not added a second time.
        categoryCameras.clear();
        Log.i("allList", "onCreate: " + list);
        // Keep only the cameras of the selected category.
        for (CamerasObject object : (ArrayList<CamerasObject>) list) {
            String category = object.getCategory();
            // Calling equals on activity.category means a camera with a null category is skipped.
            if (activity.category.equals(category)) {
                activity.categoryCameras.add(object);
            }
        }
        // A new CategoriesObserver is registered on every emission of the camera list.
        activity.getViewModel().repository.camsDao.getFavorites().observe(activity, new CategoriesObserver(activity));
    }
}
