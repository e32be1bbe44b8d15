/*
 * Groups unrelated helpers that share no state. They cover Koin definition creation with error
 * wrapping and lazy Koin view-model lookup. They also build an overlay target centred on an
 * ImageView and read a scope property. The rest check HTTP methods, time code blocks and format an
 * OkHttp URL's path and query. Only measureTime reaches outside its arguments, logging through
 * Koin's global logger when one exists.
 */
package app.util

import android.app.Activity
import android.graphics.PointF
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import dordavik.onlinewebcams.livestreetview.R
import okhttp3.HttpUrl
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.definition.Properties
import org.koin.core.error.InstanceCreationException
import org.koin.core.instance.InstanceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object AppUtils {

    /**
     * parameters() runs inside the try, so its failures are wrapped too. Any Throwable becomes an
     * InstanceCreationException whose message lists the definition, the error message and the
     * stack frames up to the first one whose class starts with "sun.reflect". Frames after that
     * one are dropped. A Throwable that isn't an Exception is wrapped in a new Exception to serve
     * as the cause.
     */
    inline fun <reified T : Any> createDefinition(c: InstanceFactory<T>, scope: Scope, parameters: () -> DefinitionParameters): T {
        return try {
            c.beanDefinition.definition.invoke(scope, parameters())
        } catch (e: Throwable) {
            throw InstanceCreationException(
                "Can't create definition for '" + c.beanDefinition + "' due to error :\n\t\t" + e.message + "\n\t\t" +
                        e.stackTrace.toList().takeWhile {
                            !it.className.startsWith(
                                "sun.reflect"
                            )
                        }.joinToString("\n\t\t"),
                e as? Exception ?: Exception(e)
            )
        }
    }

    /**
     * Nothing is resolved until the first access to value. At that point the store owner is
     * owner() if given, else lifecycleOwner cast to ViewModelStoreOwner, which throws if it isn't
     * one. Kotlin's default lazy runs the initializer once.
     */
    fun <T : ViewModel> lazyViewModel(
        lifecycleOwner: LifecycleOwner,
        clazz: KClass<T>,
        qualifier: String?,
        key: String?,
        owner: (() -> ViewModelStoreOwner)?,
        parameters: () -> DefinitionParameters
    ): Lazy<T> {
        // qualifier and key are not handed to the initializer
        val initializer = {
            val storeOwner = owner?.invoke() ?: lifecycleOwner as ViewModelStoreOwner
            storeOwner.getViewModel(null, null, clazz, parameters)
        }
        return lazy(initializer)
    }

    /**
     * The point is the view's centre in window coordinates. For example, a view at (40, 100) sized
     * 80×60 gives (80, 130). Call it after layout, since before that width and height are 0.
     * Tapping the overlay runs bar. Any exception while inflating or building is logged and null
     * is returned.
     */
    fun Activity.createCustomTarget(
        linearLayout: ImageView,
        title: String,
        text: String,
        context: AppCompatActivity,
        bar: () -> Unit
    ): g.i.a.k.b? {
        return try {
            val location = IntArray(2)
            linearLayout.getLocationInWindow(location)
            val x = location[0] + linearLayout.width / 2.0f
            val y = location[1] + linearLayout.height / 2.0f
            val layoutInflater = layoutInflater
            val layout = layoutInflater.inflate(R.layout.layout_target, null)
            val textView = layout.findViewById<View>(R.id.custom_text) as TextView
            val textViewTitle = layout.findViewById<View>(R.id.custom_text_title) as TextView
            val textViewNext = layout.findViewById<View>(R.id.textView_Next) as TextView
            val relativeLayoutMainOverlay =
                layout.findViewById<View>(R.id.relativeLayoutMainOverlay) as ConstraintLayout
            relativeLayoutMainOverlay.setOnClickListener {
                bar()
            }
            textView.text = text
            textViewTitle.text = title
            val decelerate = DecelerateInterpolator(2f) // Interpolator
            val point = PointF(x, y)
            val itemTarget = g.i.a.j.a(85f)
            g.i.a.k.a(
                itemTarget,
                point,
                layout,
                1000,
                decelerate,
                null,
                null
            )
        } catch (ex: java.lang.Exception) {
            Log.e("Exception", "In LiveCamMain generateCustomTarget()=" + ex.message)
            null
        }
    }

    /**
     * Returns an empty string when "scope" is missing or not a String.
     */
    fun Properties.getScope(): String {
        return (getOrNull<Any>("scope") as? String) ?: ""
    }

    /**
     * Case-sensitive exact match against five methods, so "post" returns false.
     */
    fun hasRequestBody(method: String): Boolean =
        (method == "POST" || method == "PATCH" || method == "PUT"
                || method == "DELETE" || method == "MOVE")

    /**
     * Elapsed nanoseconds divided by 1e6 give milliseconds, for example 2,500,000 ns becomes 2.5
     * ms. The log is written only when message is non-null and a Koin context with a logger
     * exists. If block throws, nothing is logged and the exception propagates.
     */
    inline fun <T> measureTime(message: String?, block: () -> T): T {
        val startMeasureTime = System.nanoTime()
        val result = block()
        val time = (System.nanoTime() - startMeasureTime) / 1000000.0
        if (message != null) {
            GlobalContext.getOrNull()?.logger?.debug("$message in $time ms")
        }
        return result
    }

    /**
     * Same nanosecond-to-millisecond conversion as measureTime, but returns the duration and
     * discards the block's result.
     */
    fun timeBlock(block: () -> Unit): Double {
        val startMeasureTime = System.nanoTime()
        block()
        val time = (System.nanoTime() - startMeasureTime) / 1000000.0
        return time
    }

    /**
     * Anything other than an exact "GET" or "HEAD" counts as unsafe, including lowercase or
     * unknown methods.
     */
    fun isUnsafeMethod(method: String): Boolean =
        !(method == "GET" || method == "HEAD")

    /**
     * Scheme, host and fragment are left out. Path /a/b with query x=1 gives "/a/b?x=1", and with
     * no query gives "/a/b". Only a null query drops the "?", so an empty query yields "/a/b?".
     */
    inline fun fullUrl(component: HttpUrl): String {
        val path = component.encodedPath()
        val printEncoded = component.encodedQuery()
        return if (printEncoded != null) "$path?$printEncoded" else path
    }
}
