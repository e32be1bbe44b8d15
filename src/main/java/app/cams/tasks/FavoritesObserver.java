/*
 * Merges the stored favourite rows into the AllCams camera list, sorts that list by title, then
 * either loads the unfiltered view or re-applies the current search, and finally stops the refresh
 * spinner. It runs each time the favourites LiveData emits, after PremiumObserver has set
 * camerasList.
 */
package app.cams.tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.data.model.FavCams;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

public final class FavoritesObserver implements Observer {
    public final AllCams fragment;

    @Override
    public final void onChanged(Object obj) {
        AllCams allCams = this.fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // obj must be a non-null list. Each favourite is matched against every camera by cam_id,
        // so the cost grows as favourites times cameras. If two rows share an id, the later row's
        // value wins.
        for (FavCams favCams : (List<FavCams>) list) {
            ArrayList<CamerasObject> camerasList = allCams.camerasList;
            if (camerasList != null && !camerasList.isEmpty()) {
                for (CamerasObject camerasObject : camerasList) {
                    if (Intrinsics.areEqual(favCams != null ? favCams.getCam_id() : null, camerasObject.getCam_id())) {
                        camerasObject.setFavorite(favCams.getFavorite());
                    }
                }
            }
        }
        CameraTitleComparator sortFunction = CameraTitleComparator.INSTANCE;
        ArrayList camerasList = allCams.camerasList;
        if (camerasList != null) {
            // The Kotlin comparison function is wrapped so that Collections.sort can use it. The
            // sort happens in place on the fragment's own list.
            Collections.sort(camerasList, new FunctionComparator(sortFunction));
        }
        String searchQuery = allCams.searchString;
        // A null search string means no search is active, so the full list is loaded instead of
        // filtered results.
        if (searchQuery == null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AllCamsLoadCoroutine(allCams));
        } else {
            allCams.setSearchData(searchQuery);
        }
        SwipeRefreshLayout swipeRefreshLayout = allCams.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public FavoritesObserver(AllCams allCams) {
        this.fragment = allCams;
    }
}
