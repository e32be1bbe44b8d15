// Stand-in for the tour-guide overlay library (not served under this name): the tour's state listener.
package g.i.a

interface c {
    /** The tour has ended. */
    fun a()

    /** The tour has started. */
    fun b()
}
