/*
 * Plays a camera stream in a full-screen VideoView, driven by the "url", "favCam", "title" and
 * "camId" intent extras. onCreate reads the premium flag and the extras and binds the views. It
 * then calls configureVideoView, which needs url and videoView to be set already. After that it
 * shows the favourite state and gives the favourite, capture and back buttons listener objects
 * built around this activity. Player errors come back to onError, and permission results go to an
 * ExoPlayerHolder.
 */
package dordavik.onlinewebcams.livestreetview.ui.views.exoplayer

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

import dordavik.onlinewebcams.livestreetview.R
import ui.viewmodel.CloseClickListener
import ui.viewmodel.ExoPlayerHolder
import ui.viewmodel.FavoriteClickListener
import ui.viewmodel.FavouritesViewModel
import ui.viewmodel.VideoPreparedListener
import ui.viewmodel.WriteStoragePermissionClickListener

class ActivityExoplayer : AppCompatActivity(), TextureView.SurfaceTextureListener,
    MediaPlayer.OnErrorListener {

    lateinit var loadingBar : ProgressBar
    lateinit var videoView : VideoView

    private var url : String? = null

    @JvmField var isFav = false
    private var favFromId : Int = 0
    private var titleName : String? = null
    @JvmField var cameraId : String? = null

    /**
     * Koin's viewModel() delegate resolves lazily, so the first access in onCreate creates or
     * fetches the instance.
     */
    val vm: FavouritesViewModel by viewModel()

    private lateinit var captureImage : ImageView

    @JvmField var isCaptured : Boolean? = false

    private var isPremium = false
    private var mediaController : MediaController? = null

    companion object{
        const val DEFAULT_ZERO : Int = 0
    }

    /**
     * Back press runs the same close logic as the back arrow, with a null view.
     */
    override fun onBackPressed() {
        CloseClickListener(this).onClick(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exoplayer)
        Log.d("MyExoTag", "onCreate: Exo")

        vm.initBannerRemoteConfig(this@ActivityExoplayer)

        // The !! throws if the view model returns null for "isPremium", so onCreate fails instead
        // of using a default.
        isPremium = vm.getBoolean("isPremium")!!

        loadingBar = findViewById<View>(R.id.loading) as ProgressBar
        videoView = findViewById<View>(R.id.video_view) as VideoView
        captureImage=findViewById<View>(R.id.imageView_capture) as ImageView
        url = intent.getStringExtra("url")

        favFromId = intent.getIntExtra("favCam",DEFAULT_ZERO)

        titleName = intent.getStringExtra("title")

        cameraId = intent.getStringExtra("camId")

        val titleHeadingTV=findViewById<TextView>(R.id.textView_title_exoplayer)!!

        titleHeadingTV.text=titleName

        val bannerLayout = findViewById<RelativeLayout>(R.id.rv_facebook_banner)

        configureVideoView()

        // Only a "favCam" extra of exactly 1 counts as a favourite, and a missing extra falls back
        // to DEFAULT_ZERO. So favCam absent, 0 or 2 gives the plain heart and isFav false, while 1
        // gives the pressed heart and isFav true.
        if (favFromId != 1){
            findViewById<ImageView>(R.id.imageView_exoplayerfav)!!
                .setImageResource(R.drawable.player_heart_fill)
            isFav = false
        }else{
            findViewById<ImageView>(R.id.imageView_exoplayerfav)!!
                .setImageResource(R.drawable.player_heart_fill_press)
            isFav = true
        }

        findViewById<ImageView>(R.id.imageView_exoplayerfav)!!.setOnClickListener(FavoriteClickListener(this))

        captureImage.setOnClickListener(WriteStoragePermissionClickListener(this))
        findViewById<ImageView>(R.id.back_arrow_exo)!!.setOnClickListener(CloseClickListener(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results requested by this activity arrive here and go to a fresh
        // ExoPlayerHolder wrapping it.
        ExoPlayerHolder(this).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Codes not listed in the when are ignored. Returning false in every case reports the error to
     * the MediaPlayer as unhandled.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        when(what){
            MediaPlayer.MEDIA_ERROR_SERVER_DIED,
            MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING,
            MediaPlayer.MEDIA_INFO_BUFFERING_START,
            -38,
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> videoView.stopPlayback()
            // Only this code also shows a toast after stopping playback.
            MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING -> {
                videoView.stopPlayback()
                Toast.makeText(applicationContext,"Bad Media format ", Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        val windowAttrs: WindowManager.LayoutParams = window.attributes
        // OR-ing FLAG_FULLSCREEN into the current flags keeps the other window flags, and it is
        // reapplied on every resume.
        windowAttrs.flags = windowAttrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = windowAttrs
        onStart()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        Uri.parse(url)
        Handler()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    private fun configureVideoView(){
        // The error listener is registered before setVideoPath, so failures while the stream opens
        // already reach onError.
        videoView.setOnErrorListener(this@ActivityExoplayer)

        // This sits outside the try, so a missing "url" extra throws out of onCreate instead of
        // being logged.
        val videoUrl = url!!
        try {
            // URL Of video file
            videoView.setVideoPath(videoUrl)

            mediaController = MediaController(this)
            mediaController?.setAnchorView(videoView)
        }catch (e : Exception) {
            Log.i("TAG", "configureVideoView: ")
        }
        videoView.setOnPreparedListener(VideoPreparedListener(this@ActivityExoplayer))
    }
}
