package app.util

/**
 * Process-wide buffer with a capacity of 100 events, shared by every caller.
 */
object ObjectCache {
    @JvmField
    val eventBuffer: j.a.d2.e_2<Any> = j.a.d2.d_2(100)
}
