/*
 * Merges stored favourite records into the fragment's camera list, then rebuilds and sorts the
 * favourites shown. It also reapplies any active search and toggles the empty-state label.
 */
package app.cams.tasks;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;
import dordavik.onlinewebcams.livestreetview.data.model.FavCams;
import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites;

public final class FavouritesListObserver implements Observer {
    public final Favourites favourites;

    public FavouritesListObserver(Favourites favourites) {
        this.favourites = favourites;
    }

    @Override
    public final void onChanged(Object obj) {
        Favourites favourites = this.favourites;
        List list = (List) obj;
        // Copy the stored favourite flags onto the matching cameras.
        for (FavCams cams : (List<FavCams>) list) {
            ArrayList<CamerasObject> allCams = favourites.cameras;
            if (!allCams.isEmpty()) {
                for (CamerasObject camera : favourites.cameras) {
                    if (Intrinsics.areEqual(cams.getCam_id(), camera.getCam_id())) {
                        camera.setFavorite(cams.getFavorite());
                    }
                }
            }
        }
        ArrayList<CamerasObject> favCams = favourites.favouriteCams;
        // Cleared and refilled, so it holds exactly the cameras whose flag is 1 after the merge.
        favCams.clear();
        for (CamerasObject camera : favourites.cameras) {
            if (camera.getFavorite() == 1) {
                favourites.favouriteCams.add(camera);
            }
        }
        // The title comparator is a two-argument function, so SortComparator wraps it to fit
        // Collections.sort.
        Collections.sort(favourites.favouriteCams, new SortComparator(FavouritesTitleComparator.INSTANCE));
        String searchQuery = favourites.searchQuery;
        if (searchQuery != null) {
            favourites.setSearchFavData(searchQuery);
        }
        // The label is shown here and hidden below when favouriteCams has items, so it ends
        // visible only for an empty favourites list.
        favourites.findCachedViewById(R.id.textView3).setVisibility(View.VISIBLE);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FavouritesLoadCoroutine(favourites));
        if (!favourites.favouriteCams.isEmpty()) {
            favourites.findCachedViewById(R.id.textView3).setVisibility(View.GONE);
        }
    }
}
