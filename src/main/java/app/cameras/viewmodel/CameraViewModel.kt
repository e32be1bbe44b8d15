/*
 * Loads camera entries from a bundled JSON asset, turns each entry into a CamerasObject and
 * publishes the result through a LiveData list. It also forwards favorite changes to
 * CamsRepository. loadCameras drives the flow: it reads the whole asset as text, walks twelve
 * named arrays under one root object, builds each camera through parseCamera, and then assigns the
 * collected list to cameras. Parsing and publishing run on the calling thread. Because
 * LiveData.setValue must run on the main thread, loadCameras has to be called from there.
 */
package app.cameras.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cams.repo.CamsRepository
import dordavik.onlinewebcams.livestreetview.data.model.CamerasObject
import dordavik.onlinewebcams.livestreetview.data.model.FavCams
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The repository is exposed as a public JVM field, and both loadCameras and setFavorite call into
 * it.
 */
class CameraViewModel(@JvmField var repository: CamsRepository) : ViewModel() {

    /**
     * Holds no value until loadCameras runs. Each call then replaces it with a new list holding
     * only the category cameras (beach through zoo), not the pack, featured or free offering
     * entries.
     */
    val cameras = MutableLiveData<ArrayList<CamerasObject>>()

    /**
     * اقرأ ملف JSON بالكامل من assets.
     */
    private fun readJsonFromAssets(context: Context): String {
        lateinit var jsonString: String
        try {
            val inputStream = context.assets.open("live-earth-cam-swipe-tech-export-new-1.json")
            // use closes the reader, and with it the asset stream, once readText has returned the
            // whole file as one string.
            jsonString = inputStream.bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            // عند الفشل يبقى jsonString غير مهيأ
        }
        return jsonString
    }

    /**
     * شريحة آمنة: يبني CamerasObject من JSONObject مع قراءة الحقول بشكل آمن
     * (إذا كان الحقل غير موجود في الـ JSON نستخدم قيمة افتراضية فارغة بدل ما يعمل crash).
     */
    private fun parseCamera(json: JSONObject): CamerasObject {
        // Each field is read only after has() finds the key, so an absent key yields the empty
        // string, 0.0, 0, 0L or false. A key that is present but holds the wrong kind of value,
        // such as a rating of "abc", still makes getDouble throw JSONException, which loadCameras
        // catches.
        return CamerasObject(
            product_id = if (json.has("product_id")) json.getString("product_id") else "",
            title = if (json.has("title")) json.getString("title") else "",
            description = if (json.has("description")) json.getString("description") else "",
            cam_thumb = if (json.has("cam_thumb")) json.getString("cam_thumb") else "",
            cam_id = if (json.has("cam_id")) json.getString("cam_id") else "",
            cam_link = if (json.has("cam_link")) json.getString("cam_link") else "",
            cam_state = if (json.has("cam_state")) json.getString("cam_state") else "",
            price = if (json.has("price")) json.getString("price") else "",
            rating = if (json.has("rating")) json.getDouble("rating") else 0.0,
            likes = if (json.has("likes")) json.getDouble("likes") else 0.0,
            likes_static = if (json.has("likes_static")) json.getString("likes_static") else "",
            duplicate_cam = if (json.has("duplicate_cam")) json.getString("duplicate_cam") else "",
            latitude = if (json.has("latitude")) json.getString("latitude") else "",
            longitude = if (json.has("longitude")) json.getString("longitude") else "",
            city = if (json.has("city")) json.getString("city") else "",
            state = if (json.has("state")) json.getString("state") else "",
            country = if (json.has("country")) json.getString("country") else "",
            location = if (json.has("location")) json.getString("location") else "",
            favorite = if (json.has("favorite")) json.getInt("favorite") else 0,
            timestamp = if (json.has("timestamp")) json.getLong("timestamp") else 0L,
            category = if (json.has("category")) json.getString("category") else "",
            type = if (json.has("type")) json.getString("type") else "",
            video_expire = if (json.has("video_expire")) json.getBoolean("video_expire") else false,
            checkClick = if (json.has("checkClick")) json.getBoolean("checkClick") else false,
            flagURL = if (json.has("flagURL")) json.getString("flagURL") else ""
        )
    }

    /**
     * يقرأ ملف الكاميرات ويحلّله، ثم ينشر كاميرات الفئات في cameras
     * (حتى لو فشل التحليل في منتصفه، يُنشر ما تم تحليله).
     */
    fun loadCameras(context: Context) {
        repository.getDatabaseReference()
        // Each parsed camera goes into catAll plus either catSpecial (packs, featured, free
        // offering) or catCategories (beach to zoo); only catCategories is assigned to cameras.
        val catAll = ArrayList<CamerasObject>()
        val catSpecial = ArrayList<CamerasObject>()
        val catCategories = ArrayList<CamerasObject>()

        try {
            val obj = JSONObject(readJsonFromAssets(context))
            val camsData = obj.getJSONObject("CamsDataDebug")

            // All twelve arrays are fetched before any loop runs. If any one key is missing,
            // getJSONArray throws here and no camera is added, so cameras ends up set to an empty
            // list.
            val cameraPacks = camsData.getJSONArray("camera_packs")
            val freeOffering = camsData.getJSONArray("free_offering")
            val featured = camsData.getJSONArray("featured")
            val beach = camsData.getJSONArray("beach")
            val cities = camsData.getJSONArray("cities")
            val hotel = camsData.getJSONArray("hotel")
            val nature = camsData.getJSONArray("nature")
            val transport = camsData.getJSONArray("transport")
            val town = camsData.getJSONArray("town")
            val space = camsData.getJSONArray("space")
            val games = camsData.getJSONArray("games")
            val zoo = camsData.getJSONArray("zoo")

            // FEATURED / FREE_OFFERING / CAMERA_PACKS -> تدخل في All وفي المجموعات الخاصة

            // CAMERA_PACKS
            for (i in 0 until cameraPacks.length()) {
                // The order of the loops sets the order of catAll: packs, then featured, then free
                // offering, then the nine categories.
                val camera = parseCamera(cameraPacks.getJSONObject(i))
                catAll.add(camera)
                catSpecial.add(camera)
            }

            // FEATURED
            for (i in 0 until featured.length()) {
                val camera = parseCamera(featured.getJSONObject(i))
                catAll.add(camera)
                catSpecial.add(camera)
            }

            // FREE_OFFERING
            for (i in 0 until freeOffering.length()) {
                val camera = parseCamera(freeOffering.getJSONObject(i))
                catAll.add(camera)
                catSpecial.add(camera)
            }

            // BEACH
            for (i in 0 until beach.length()) {
                // Beach is the first category loop, so the published list runs beach, cities,
                // hotel, nature, transport, town, space, games, zoo, each kept in its array order.
                val camera = parseCamera(beach.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // CITIES
            for (i in 0 until cities.length()) {
                val camera = parseCamera(cities.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // HOTEL
            for (i in 0 until hotel.length()) {
                val camera = parseCamera(hotel.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // NATURE
            for (i in 0 until nature.length()) {
                val camera = parseCamera(nature.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // TRANSPORT
            for (i in 0 until transport.length()) {
                val camera = parseCamera(transport.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // TOWN
            for (i in 0 until town.length()) {
                val camera = parseCamera(town.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // SPACE
            for (i in 0 until space.length()) {
                val camera = parseCamera(space.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // GAMES
            for (i in 0 until games.length()) {
                val camera = parseCamera(games.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

            // ZOO
            for (i in 0 until zoo.length()) {
                val camera = parseCamera(zoo.getJSONObject(i))
                catAll.add(camera)
                catCategories.add(camera)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // This runs after the catch, so the list is published whether parsing finished or stopped
        // early. For example, if the third beach entry throws, the two beach cameras before it are
        // still published.
        cameras.value = catCategories
    }

    /**
     * Calls addFavorite when the repository does not report this cam_id as a favorite. Otherwise
     * it only stores the new position through updatePosition, so a repeat call for the same cam_id
     * does not reach addFavorite.
     */
    fun setFavorite(favCams: FavCams, position: Int) {
        if (!repository.isFavorite(favCams.cam_id)) {
            repository.addFavorite(favCams)
        } else {
            repository.updatePosition(favCams.cam_id, position)
        }
    }
}
