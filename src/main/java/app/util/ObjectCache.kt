package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Process-wide buffer with a capacity of 100 events, shared by every caller.
 */
object ObjectCache {
    @JvmField
    val eventBuffer: Channel<Any> = Channel(100)

    /**
     * Hands each event of type T taken from eventBuffer to onEvent on the main thread; events of
     * other types are taken and dropped.
     */
    inline fun <reified T> subscribe(crossinline onEvent: (T) -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            for (event in eventBuffer) {
                if (event is T) onEvent(event)
            }
        }
}
