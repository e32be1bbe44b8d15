// Stand-in for the tour-guide overlay library: a circle shape around a target.
package g.i.a.j

class a(val radius: Float)
