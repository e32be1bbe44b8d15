/*
 * Stateless no-op callback, passed by NetworkCheckClickListener to initializeIfNeeded.
 */
package app.cams.viewmodel

object DismissCallback: ()->Unit{
    override fun invoke() {
        //Nothing
    }
}
