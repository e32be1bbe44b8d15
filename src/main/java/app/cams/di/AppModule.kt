package app.cams.di

import androidx.room.Room
import app.cams.repo.CamsRepository
import app.cameras.viewmodel.CameraViewModel
import app.cams.viewmodel.CamsViewModel
import ui.viewmodel.FavouritesViewModel
import app.ui.splash.RepoViewModel
import app.util.PrefsManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import dalrodor.maps.livelocations.streetview.livcams.data.Roomdatabase.CamsDb
import dordavik.onlinewebcams.livestreetview.utils.FirebaseRemoteConfigData
import org.koin.dsl.module

val module = module {


    // database
    single<CamsDb> {
        Room.databaseBuilder(
            get(),
            CamsDb::class.java,
            "live_earth_Cams.db"
        ).allowMainThreadQueries().build()
    }
    // The registered type is whatever init() returns, which must be FirebaseRemoteConfig for the
    // repository to resolve.
    single() {
        val data = FirebaseRemoteConfigData()
        data.init()
    }

    // root reference of the database, with offline persistence enabled
    single<DatabaseReference> {
        // setPersistenceEnabled must run before any other use of the FirebaseDatabase instance, so
        // it comes ahead of taking the reference; a later call throws.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        val firebaseDatabase = FirebaseDatabase.getInstance()
        firebaseDatabase.reference
    }

    // get the crashlytics
    single {
        FirebaseCrashlytics.getInstance()
    }

    single {
        PrefsManager.getInstance(get())
    }

    // get the Dao
    single {
        get<CamsDb>().favCamsDao()
    }

    // repository for cams from firebase and local favourites
    single {
        // Five get() calls resolve by parameter type: Context, FavCamsDao, PrefsManager,
        // DatabaseReference and FirebaseRemoteConfig, so each needs a single binding here.
        CamsRepository(get(), get(), get(), get(), get())
    }

    //main list view model
    factory {
        CamsViewModel(get())
    }

    //favourite screen view model
    factory {
        FavouritesViewModel(get())
    }

    factory {
        RepoViewModel(get())
    }

    // camera view model
    factory {
        CameraViewModel(get())
    }

}
