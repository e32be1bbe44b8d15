// Stand-in for the tour-guide overlay library: a target with its own overlay view.
package g.i.a.k

import android.animation.TimeInterpolator
import android.graphics.PointF
import android.view.View

class a(
    shape: g.i.a.j.a,
    point: PointF,
    overlay: View,
    duration: Long,
    interpolator: TimeInterpolator?,
    listener: g.i.a.c?,
    @Suppress("UNUSED_PARAMETER") effect: Any?
) : b(shape, point, overlay, duration, interpolator, listener)
