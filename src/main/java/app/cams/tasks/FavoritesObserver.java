package app.cams.tasks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import j.a.a1;
import j.a.q0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.data.model.FavCams;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.AllCams;

/**
 * When the favourites list changes, copies each favourite flag onto the matching cameras, re-sorts
 * them, then reloads or re-runs the current search.
 */
public final class FavoritesObserver implements f.q.x {
    public final AllCams fragment;

    @Override
    public final void a(Object obj) {
        AllCams allCams = this.fragment;
        List list = (List) obj;
        int classInit = AllCams.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(allCams, "this$0");
        // The cost is favourites times cameras; a camera with no matching favourite keeps its old
        // flag.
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
            // Sorts in place through the shared sort function, so the list order is changed for
            // every holder of camerasList.
            Collections.sort(camerasList, new FunctionComparator(sortFunction));
        }
        String searchQuery = allCams.searchString;
        // A null query means no search is active, so the full list is loaded again.
        if (searchQuery == null) {
            a1 globalScope = a1.e;
            j.a.b0 dispatcher = q0.a;
            g.g.a.c.f(globalScope, j.a.f2.o.c_3, null, new AllCamsLoadCoroutine(allCams), 2, null);
        } else {
            allCams.setSearchData(searchQuery);
        }
        SwipeRefreshLayout swipeRefreshLayout = allCams.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Stops the pull-to-refresh spinner however the list was updated.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public FavoritesObserver(AllCams allCams) {
        this.fragment = allCams;
    }
}
