// Stand-in for the tour-guide overlay library: a target the tour shows.
package g.i.a.k

import android.animation.TimeInterpolator
import android.graphics.PointF
import android.view.View

abstract class b(
    val shape: g.i.a.j.a,
    val point: PointF,
    val overlay: View,
    val duration: Long,
    val interpolator: TimeInterpolator?,
    val listener: g.i.a.c?
)
