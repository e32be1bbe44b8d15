package app.favorites.dao

import androidx.lifecycle.LiveData
import dordavik.onlinewebcams.livestreetview.data.model.FavCams

/**
 * The favourites table FavCamsDetails; FavCamsDaoImpl runs the queries on the Room database.
 */
interface FavCamsDao {
    fun isFavorite(cam_id: String): Boolean

    /**
     * value goes to the favorite column; the tests read 1 after setting and 0 after clearing.
     */
    fun updateFavorite(cam_id: String, value: Int): Int

    fun insertAll(vararg favCams: FavCams)

    fun getFavorites(): LiveData<List<FavCams>>
}
