/*
 * Stateless singleton callback whose invoke does nothing when called.
 */
package app.cams.viewmodel

object EmptyCallback: ()->Unit{
    override fun invoke() {
        //Nothing
    }
}
