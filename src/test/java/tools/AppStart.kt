/*
 * Walks the app from its launcher activity, following each activity it starts, and reports the
 * screen where it ends up. For 24 rounds of 500 ms of looper time (12 s in all), it checks the
 * current activity for a started intent and, if there is one, builds that activity with the intent
 * and carries on from it. Finally it prints every visible non-blank text and tries to draw the
 * window into target/screen.png; the native graphics mode lets the draw produce real pixels.
 */
package tools

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Not a test: the README's start command (`mvn test -Dtest=AppStart`). Starts the manifest's launcher
 * activity, lets its timers run, and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails the run if the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("START ${launch.component?.className}")
        // a device creates the manifest's content providers at start; Robolectric leaves that to the caller
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The class is loaded by name from the intent's component, and the unchecked cast assumes
        // it is an Activity.
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        repeat(24) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            // nextStartedActivity is consumed, and only the current activity is checked, so a
            // later start by an earlier activity is not followed.
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                println("  -> ${next.component?.className}")
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className) as Class<Activity>, next
                ).setup().get()
            }
        }
        // One more second after the last hop lets the final screen settle before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        println("SCREEN ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        try {
            // coerceAtLeast(1) avoids zero sizes, which createBitmap rejects and which a window
            // that was never laid out would have.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG target/screen.png")
        } catch (e: Throwable) {
            println("no PNG: ${e.message}")
        }
    }

    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree; blank and null texts are dropped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
