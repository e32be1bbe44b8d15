/*
 * Holds the one shared loading dialog that the ad code shows and clears.
 */
package app.ids

import android.app.Dialog

object DialogHolder {
    var loadingDialog: Dialog? = null
}
