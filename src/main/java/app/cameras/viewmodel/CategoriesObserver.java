/*
 * Observes the favorites list and, on each change, launches a FavCamsCoroutine in the global scope
 * with that list and the activity. With an empty context the coroutine runs on the default
 * background dispatcher, not on the observer's main-thread callback.
 */
package app.cameras.viewmodel;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import dordavik.onlinewebcams.livestreetview.ui.views.categoryList.ActivityCategoryList;

public final class CategoriesObserver implements Observer {
    public final ActivityCategoryList activity;

    public CategoriesObserver(ActivityCategoryList activityCategoryList) {
        this.activity = activityCategoryList;
    }

    @Override
// androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // An unchecked cast; a null value passes through as null to the coroutine.
        List list = (List) obj;
        // The favorites list is handled in a coroutine.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FavCamsCoroutine(list, activity));
    }
}
