/*
 * Room database whose only table is FavCams, reached through the favCamsDao accessor.
 */
package dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.favorites.dao.FavCamsDao
import dordavik.onlinewebcams.livestreetview.data.model.FavCams

/**
 * Changing the FavCams schema means raising this version, because Room checks it when the database
 * opens.
 */
@Database(entities = [FavCams::class],version = 1,exportSchema = false)
abstract class CamsDb:RoomDatabase(){
    abstract fun favCamsDao() : FavCamsDao
}
