// kotlinx-coroutines' Channel under its obfuscated names: e_2 is the Channel type, d_2(capacity) its
// constructor function; both hand on to kotlinx.coroutines.channels.
package j.a.d2

import kotlinx.coroutines.channels.Channel

typealias e_2<E> = Channel<E>

fun <E> d_2(capacity: Int): Channel<E> = Channel(capacity)
