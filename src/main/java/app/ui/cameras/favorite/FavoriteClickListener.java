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
        holder.favoriteButton.setBackgroundResource(
                camera.getFavorite() == 1 ? R.drawable.ic_fav_unselected : R.drawable.ic_fav_selected);
        CamsViewHolder.FavoriteUpdateListener updateListener = CamsViewHolder.favoriteUpdateListener;
        if (updateListener != null) {
            updateListener.onFavoriteUpdated(
                    new FavClickEvent(camera.getCam_id(), !holder.favoriteButton.isChecked(), position));
        }
        if (camera.getFavorite() == 1) {
            CamsViewHolder.FavoriteToggleListener toggleListener = CamsViewHolder.favoriteToggleListener;
            if (toggleListener != null) {
                toggleListener.onFavoriteToggled(
                        new FavClickEvent(camera.getCam_id(), !holder.favoriteButton.isChecked(), position));
            }
        } else {
            CamsViewHolder.FavoriteToggleListener toggleListener = CamsViewHolder.favoriteToggleListener;
            if (toggleListener != null) {
                toggleListener.onFavoriteToggled(
                        new FavClickEvent(camera.getCam_id(), holder.favoriteButton.isChecked(), position));
            }
        }
    }
}
