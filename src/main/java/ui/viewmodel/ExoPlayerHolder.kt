package ui.viewmodel

import permission.handler.PlayerBaseHandler
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer

/**
 * Binds the shared player handling to this exoplayer activity.
 */
class ExoPlayerHolder(val player: ActivityExoplayer) : PlayerBaseHandler(player)
