// Stand-in for the tour-guide overlay library: shows its targets over an activity one by one, each as
// a dimmed screen with a circle at the target's point and the target's overlay view on top.
package g.i.a

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight(private val activity: Activity, private val targets: List<g.i.a.k.b>, private val listener: c?) {
    private var index = -1
    private var container: FrameLayout? = null

    val isShowing: Boolean get() = container != null

    fun start() {
        if (container != null) return
        container = FrameLayout(activity).apply { setBackgroundColor(Color.argb(180, 0, 0, 0)); isClickable = true }
        (activity.window.decorView as ViewGroup).addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        listener?.b()
        next()
    }

    /** Closes the current target and shows the next; after the last one the tour ends. */
    fun next() {
        val box = container ?: return
        if (index in targets.indices) targets[index].listener?.a()
        box.removeAllViews()
        index++
        if (index >= targets.size) {
            (box.parent as? ViewGroup)?.removeView(box)
            container = null
            listener?.a()
            return
        }
        val target = targets[index]
        box.addView(CircleView(activity, target), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (target.overlay.parent as? ViewGroup)?.removeView(target.overlay)
        box.addView(target.overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        target.overlay.alpha = 0f
        target.overlay.animate().alpha(1f).setDuration(target.duration).setInterpolator(target.interpolator).start()
        target.listener?.b()
    }

    private class CircleView(context: Context, private val target: g.i.a.k.b) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(90, 255, 255, 255) }
        override fun onDraw(canvas: Canvas) {
            canvas.drawCircle(target.point.x, target.point.y, target.shape.radius, paint)
        }
    }
}
