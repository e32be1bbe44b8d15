/*
 * Connects the permission helper's outcomes to the player screen: toasts for rationale, denial and
 * permanent denial, and setting isCaptured on grant.
 */
package ui.viewmodel

import android.widget.Toast
import androidx.core.app.ActivityCompat
import dordavik.onlinewebcams.livestreetview.R
import permission.handler.PermissionHelper
import dordavik.onlinewebcams.livestreetview.ui.views.exoplayer.ActivityExoplayer

class ExoPlayerHolder(val player: ActivityExoplayer) : PermissionHelper(player) {
    override fun showRationale() {
        Toast.makeText(player, R.string.permission_alert, Toast.LENGTH_SHORT).show()
        // After the toast it asks again at once with the helper's permissions and request code, so
        // the answer arrives through the activity's onRequestPermissionsResult.
        ActivityCompat.requestPermissions(player, permissions, requestCode)
    }

    // Granted: the player may capture, as WriteStoragePermissionClickListener's pre-23 branch sets
    override fun onGranted() {
        player.isCaptured = true
    }

    override fun onDenied() {
        Toast.makeText(player, R.string.permission_denied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Permanent denial reuses the blocked message, not the plain denial one.
     */
    override fun onPermanentlyDenied() {
        Toast.makeText(player, R.string.permisson_blocked, Toast.LENGTH_SHORT).show()
    }
}
