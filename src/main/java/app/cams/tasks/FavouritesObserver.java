package app.cams.tasks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites;

/**
 * Stores the full camera list and, when it is non-empty, starts observing the stored favourites.
 */
public final class FavouritesObserver implements Observer {
    public final Favourites favourites;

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
        // in.
        if (!list.isEmpty()) {
            favourites.getViewModel().repository.camsDao.getFavorites()
                    .observe(favourites.getViewLifecycleOwner(), new FavouritesListObserver(favourites));
        }
    }
}
