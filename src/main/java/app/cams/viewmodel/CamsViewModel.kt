/*
 * Loads a bundled JSON asset of camera listings into observable lists, and passes flag and
 * favourite storage through to the repository. loadCams gets the asset text from readJsonString
 * and pulls named arrays from one root object. Each entry becomes a CamerasObject through
 * parseCam, and readCams appends it to the full list plus either the pack list or the other list.
 * The lists are handed to the LiveData fields only after parsing ends, so observers see each load
 * as one update.
 */
package app.cams.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cams.repo.CamsRepository
import dordavik.onlinewebcams.livestreetview.data.model.BannerRemoteConfig
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.CountryflagsObject
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class CamsViewModel(@JvmField val repository: CamsRepository) : ViewModel() {

    val allCams = MutableLiveData<ArrayList<CamerasObject>>()
    val packCams = MutableLiveData<ArrayList<CamerasObject>>()
    val otherCams = MutableLiveData<ArrayList<CamerasObject>>()
    val bannerConfig = MutableLiveData<BannerRemoteConfig>()

    companion object {
        @JvmStatic
        fun readJsonString(context: Context): String {
            lateinit var jsonString: String
            try {
                val myfile = context.assets.open("live-earth-cam-swipe-tech-export-new-1.json")
                jsonString = myfile.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                // an unreadable asset leaves jsonString uninitialized
            }
            return jsonString
        }
    }

    /**
     * A missing key becomes an empty string, so every string field of CamerasObject is non-null.
     * Numeric and boolean keys are checked with has in parseCam and default to 0 or false.
     */
    private fun JSONObject.optStr(key: String): String = if (has(key)) getString(key) else ""
    /**
     * Arguments are passed by position, so their order must match the CamerasObject constructor. A
     * key that is present but holds a value of the wrong type makes its getter throw
     * JSONException, which loadCams catches.
     */
    private fun parseCam(o: JSONObject): CamerasObject = CamerasObject(
        o.optStr("product_id"),
        o.optStr("title"),
        o.optStr("description"),
        o.optStr("cam_thumb"),
        o.optStr("cam_id"),
        o.optStr("cam_link"),
        o.optStr("cam_state"),
        o.optStr("price"),
        if (o.has("rating")) o.getDouble("rating") else 0.0,
        if (o.has("likes")) o.getDouble("likes") else 0.0,
        o.optStr("likes_static"),
        o.optStr("duplicate_cam"),
        o.optStr("latitude"),
        o.optStr("longitude"),
        o.optStr("city"),
        o.optStr("state"),
        o.optStr("country"),
        o.optStr("location"),
        if (o.has("favorite")) o.getInt("favorite") else 0,
        if (o.has("timestamp")) o.getLong("timestamp") else 0L,
        o.optStr("category"),
        o.optStr("type"),
        if (o.has("video_expire")) o.getBoolean("video_expire") else false,
        if (o.has("checkClick")) o.getBoolean("checkClick") else false,
        o.optStr("flagURL")
    )

    /**
     * Each parsed camera is added by reference to every target list. A pack entry is therefore one
     * shared object in both allCams and packCams.
     */
    private fun readCams(arr: JSONArray, vararg targets: ArrayList<CamerasObject>) {
        for (i in 0 until arr.length()) {
            val cam = parseCam(arr.getJSONObject(i))
            for (t in targets) t.add(cam)
        }
    }

    @SuppressLint("LogNotTimber")
    fun loadCams(context: Context) {
        Log.e("textCheck", "hello ${repository.getDatabaseReference()}")
        val arrayList = ArrayList<CamerasObject>()
        val packCamsList = ArrayList<CamerasObject>()
        val otherCamsList = ArrayList<CamerasObject>()
        val countryFlags = ArrayList<CountryflagsObject>()

        // All arrays are fetched before any is read, so a missing key leaves every list empty. A
        // bad entry found later stops parsing partway, and the cameras added before it are kept.
        try {
            val root = JSONObject(readJsonString(context)).getJSONObject("CamsDataDebug")
            val cameraPacks = root.getJSONArray("camera_packs")
            val freeOffering = root.getJSONArray("free_offering")
            val featured = root.getJSONArray("featured")
            val beach = root.getJSONArray("beach")
            val cities = root.getJSONArray("cities")
            val hotel = root.getJSONArray("hotel")
            val nature = root.getJSONArray("nature")
            val transport = root.getJSONArray("transport")
            val town = root.getJSONArray("town")
            val space = root.getJSONArray("space")
            val games = root.getJSONArray("games")
            val zoo = root.getJSONArray("zoo")
            val flags = root.getJSONArray("country_flags")

            // The call order sets the list order: packs, featured and free offering, then beach
            // through zoo. With 3 pack entries and 5 beach entries, allCams holds 8 cameras,
            // packCams holds 3 and otherCams holds 5.
            readCams(cameraPacks, arrayList, packCamsList)

            readCams(featured, arrayList, packCamsList)

            readCams(freeOffering, arrayList, packCamsList)

            for (i in 0 until beach.length()) {
                val camerasObject = parseCam(beach.getJSONObject(i))
                Log.i("cameraObject", "getCamsDataFirebase: $camerasObject")
                arrayList.add(camerasObject)
                otherCamsList.add(camerasObject)
            }

            readCams(cities, arrayList, otherCamsList)
            readCams(hotel, arrayList, otherCamsList)
            readCams(nature, arrayList, otherCamsList)
            readCams(transport, arrayList, otherCamsList)
            readCams(town, arrayList, otherCamsList)
            readCams(space, arrayList, otherCamsList)
            readCams(games, arrayList, otherCamsList)
            readCams(zoo, arrayList, otherCamsList)

            for (i in 0 until flags.length()) {
                val o = flags.getJSONObject(i)
                countryFlags.add(CountryflagsObject(o.optStr("flag"), o.optStr("name")))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Assigning LiveData.value must happen on the main thread, so loadCams has to be called
        // there. The lists are published even after a JSONException.
        allCams.value = arrayList
        packCams.value = packCamsList
        otherCams.value = otherCamsList
    }

    fun getFlag(key: String) = repository.readBoolean(key)

    fun isFlagSet(key: String): Boolean? {
        return repository.readBoolean(key)
    }

    /**
     * An unknown cam_id is added as a new favourite. An existing favourite only has its stored
     * position changed, and nothing is removed here.
     */
    fun toggleFavorite(favCams: FavCams, position: Int) {
        if (!repository.isFavorite(favCams.cam_id)) {
            repository.addFavorite(favCams)
        } else {
            repository.updatePosition(favCams.cam_id, position)
        }
    }

    /**
     * The value is written through the repository, so getFlag and isFlagSet read back what was
     * stored for the same key.
     */
    fun setFlag(key: String, value: Boolean) {
        repository.saveBoolean(key, value)
    }
}
