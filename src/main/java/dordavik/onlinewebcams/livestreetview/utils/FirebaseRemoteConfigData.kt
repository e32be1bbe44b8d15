package dordavik.onlinewebcams.livestreetview.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Gives the app's Remote Config instance, the one AppModule registers.
 */
class FirebaseRemoteConfigData {
    /**
     * getInstance gives the default app's shared instance, so every call returns the same object.
     */
    fun init(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
