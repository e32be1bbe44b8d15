/*
 * Handles a tap on a camera row's favorite toggle. It flips the toggle icon based on the camera's
 * stored favorite value. It then reports the change through CamsViewHolder's static favorite and
 * play callbacks, each given the camera id, a boolean flag and the row position.
 */
package app.ui.cameras.favorite;

import android.view.View;

import app.cams.repo.model.FavClickEvent;

import dordavik.onlinewebcams.livestreetview.R;
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject;

public final class FavoriteClickListener implements View.OnClickListener {
    public final CamsViewHolder holder;
    public final CamerasObject camera;
    public final int position;

    public FavoriteClickListener(CamsViewHolder camsViewHolder, CamerasObject camerasObject, int i) {
        this.holder = camsViewHolder;
        this.camera = camerasObject;
        this.position = i;
    }

    @Override
// android.view.View.OnClickListener
    public final void onClick(View view) {
        // The icon shows the opposite of the stored state: favorite 1 gets the unselected icon,
        // and any other value gets the selected one.
        holder.favoriteToggle.setBackgroundResource(
                camera.getFavorite() == 1 ? R.drawable.ic_fav_unselected : R.drawable.ic_fav_selected);
        CamsViewHolder.FavoriteCallback updateListener = CamsViewHolder.favoriteCallback;
        // Both callbacks are static and may be unset; a null callback is skipped.
        if (updateListener != null) {
            updateListener.onFavorite(
                    new FavClickEvent(camera.getCam_id(), !holder.favoriteToggle.isChecked(), position));
        }
        // With favorite 1, onPlay gets the negated checked state, the same flag as onFavorite;
        // otherwise it gets the checked state unchanged.
        if (camera.getFavorite() == 1) {
            CamsViewHolder.PlayCallback toggleListener = CamsViewHolder.playCallback;
            if (toggleListener != null) {
                toggleListener.onPlay(
                        new FavClickEvent(camera.getCam_id(), !holder.favoriteToggle.isChecked(), position));
            }
        } else {
            CamsViewHolder.PlayCallback toggleListener = CamsViewHolder.playCallback;
            if (toggleListener != null) {
                toggleListener.onPlay(
                        new FavClickEvent(camera.getCam_id(), holder.favoriteToggle.isChecked(), position));
            }
        }
    }
}
