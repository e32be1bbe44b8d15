package app.cams.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import dordavik.onlinewebcams.livestreetview.data.model.FavCams;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites;

/**
 * Stores the full camera list and, when it is non-empty, starts observing the stored favourites.
 */
public final class FavouritesObserver implements Observer {
    public final Favourites favourites;
    private LiveData<List<FavCams>> favorites;

    public FavouritesObserver(Favourites favourites) {
        this.favourites = favourites;
    }

    @Override
    public final void onChanged(Object object) {
        Favourites favourites = this.favourites;
        ArrayList list = (ArrayList) object;
        favourites.isPremium = favourites.getViewModel().isFlagSet("isPremium");
        favourites.cameras = list;
        // With an empty list no favourites observer is registered, so favourites are never merged
        // in. The observer of an earlier list is removed first, so only one stays registered.
        if (!list.isEmpty()) {
            if (favorites != null) favorites.removeObservers(favourites.getViewLifecycleOwner());
            favorites = favourites.getViewModel().repository.camsDao.getFavorites();
            favorites.observe(favourites.getViewLifecycleOwner(), new FavouritesListObserver(favourites));
        }
    }
}
