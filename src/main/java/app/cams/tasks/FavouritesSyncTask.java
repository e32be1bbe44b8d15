/*
 * Launches FavouritesSearchCoroutine on the main dispatcher with the captured list and fragment.
 * It uses the global scope, so the job is not tied to the fragment's lifecycle.
 */
package app.cams.tasks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;

import dordavik.onlinewebcams.livestreetview.ui.views.fragments.Favourites;

public final class FavouritesSyncTask implements Runnable {
    public final ArrayList list;

    public final Favourites favourites;

    public FavouritesSyncTask(ArrayList list, Favourites favourites) {
        this.list = list;
        this.favourites = favourites;
    }

    @Override
    public final void run() {
        ArrayList list = this.list;
        Favourites favourites = this.favourites;
        // A null list skips the launch, so this task then does nothing.
        if (list != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FavouritesSearchCoroutine(favourites, list));
        }
    }
}
