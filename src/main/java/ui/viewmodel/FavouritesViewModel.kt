package ui.viewmodel

import app.cams.repo.CamsRepository
import f.q.j0
import f.q.w
import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig
import dordavik.onlinewebcams.livestreetview.data.model.FavCams

class FavouritesViewModel(private var repository: CamsRepository) :j0(){

    /**
     * Holds the banner config for observers; nothing here sets it.
     */
    private var bannerLiveData = w<BannerRemoteConfig>()

    // Adds the camera to the favourites, or updates it when it is already stored
    fun toggleFavourite(resultObject: FavCams,position: Int){
        // Only an already stored camera gets its position updated; a new one is added without
        // using position.
        val isTrue = repository.isFavorite(resultObject.cam_id)
        if(!isTrue){
            repository.addFavorite(resultObject)
        }else{
            repository.updatePosition(resultObject.cam_id,position)
        }
    }


}
