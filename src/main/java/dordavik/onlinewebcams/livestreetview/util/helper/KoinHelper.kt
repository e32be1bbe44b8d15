package dordavik.onlinewebcams.livestreetview.util.helper

import android.content.Context

/**
 * Built by KoinApp once Koin has started; keeps the application context.
 */
class KoinHelper(val context: Context)
