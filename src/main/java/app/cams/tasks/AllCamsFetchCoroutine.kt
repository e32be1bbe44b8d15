/*
 * Declares a suspend function whose body does no work when called.
 */
package app.cams.tasks

suspend fun fetchAllCams(){

}
