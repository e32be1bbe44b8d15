/*
 * Each click reads isFav to pick the direction, calls toggleFavourite, swaps the heart drawable
 * and then flips isFav, so the next click goes the other way.
 */
package ui.viewmodel;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.data.model.FavCams;
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer;

/**
 * Toggles the favourite state of the camera shown in the player, keeping the stored row, the heart
 * icon and the isFav field in step.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final ActivityExoplayer activity;

    @Override
    public final void onClick(View view) {
        ActivityExoplayer exoplayer = this.activity;
        Intrinsics.checkNotNullParameter(exoplayer, "this$0");
        if (!exoplayer.isFav) {
            FavouritesViewModel viewModel = exoplayer.getVm();
            String camId = exoplayer.cameraId;
            // cameraId must be set; if it is null, checkNotNull throws before the view model, the
            // icon or the flag changes.
            Intrinsics.checkNotNull(camId);
            // Both branches pass the same FavCams(0, cameraId, 1) row and differ only in the
            // second argument: 1 when marking a favourite, 0 when clearing it.
            viewModel.toggleFavourite(new FavCams(0, camId, 1), 1);
            ((ImageView) exoplayer.findViewById(R.id.imageView_exoplayerfav)).setImageResource(R.drawable.player_heart_fill_press);
            exoplayer.isFav = true;
            return;
        }
        FavouritesViewModel viewModel = exoplayer.getVm();
        String camId = exoplayer.cameraId;
        Intrinsics.checkNotNull(camId);
        viewModel.toggleFavourite(new FavCams(0, camId, 1), 0);
        ((ImageView) exoplayer.findViewById(R.id.imageView_exoplayerfav)).setImageResource(R.drawable.player_heart_fill);
        exoplayer.isFav = false;
    }

    public FavoriteClickListener(ActivityExoplayer activityExoplayer) {
        this.activity = activityExoplayer;
    }
}
