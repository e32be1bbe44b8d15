package ui.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.cams.repo.CamsRepository
import androidx.lifecycle.MutableLiveData
import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig
import dordavik.onlinewebcams.livestreetview.data.model.FavCams

class FavouritesViewModel(@JvmField var repository: CamsRepository) :ViewModel(){

    /**
     * Holds the banner config for observers; BannerConfigCompleteListener sets it.
     */
    @JvmField var bannerLiveData = MutableLiveData<BannerRemoteConfig>()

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

    // Fetches and activates Remote Config, then parses "livecams_ads" into bannerLiveData
    fun initBannerRemoteConfig(activity: Activity) {
        repository.remoteConfig.fetchAndActivate().addOnCompleteListener(activity, BannerConfigCompleteListener(this))
    }

    fun getBoolean(key: String): Boolean? = repository.readBoolean(key)
}
