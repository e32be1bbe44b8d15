/*
 * Wraps the favourites DAO, a preferences manager and a database root reference behind simple
 * calls: favourite checks, inserts and position updates pass straight to the DAO, and boolean
 * flags go to preferences.
 */
package app.cams.repo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.util.PrefsManager
import com.google.firebase.database.DatabaseReference
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import app.favorites.dao.FavCamsDao

class CamsRepository(
    context: Context,
    @JvmField val camsDao: FavCamsDao,
    val tinyDb: PrefsManager,
    val dbReference: DatabaseReference,
    @JvmField val remoteConfig: FirebaseRemoteConfig
) {

    private val favCamsData = MutableLiveData<MutableList<FavCams?>?>()
    private val pagerData = MutableLiveData<MutableList<Any>>()
    private val camsListData = MutableLiveData<MutableList<Any>>()
    private val loadingData = MutableLiveData<Boolean>()


    fun getDatabaseReference(): DatabaseReference {

        // Each call builds a child reference under the injected root, so callers get the camera
        // node rather than the root itself.
        return dbReference.child("CamsDataFirebase")
    }

    fun isFavorite(camid: String): Boolean {
        return camsDao.isFavorite(camid)
    }

    fun readBoolean(value: String): Boolean? {
        // A key that was never written reads as false, so this never returns null.
        return tinyDb.preferences.getBoolean(value, false)
    }

    fun saveBoolean(key: String, value: Boolean) {
        tinyDb.putBoolean2(key, value)
    }

    fun updatePosition(camid: String, position: Int) {
        camsDao.updateFavorite(camid, position)

    }

    fun addFavorite(camid: FavCams) {
        camsDao.insertAll(camid)

    }
}
