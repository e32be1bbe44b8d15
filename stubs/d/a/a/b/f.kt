// Koin's logging under its obfuscated name: c(message) logs at debug level through the started Koin's
// logger.
package d.a.a.b

import org.koin.core.context.GlobalContext

object f {
    @JvmStatic
    fun c(message: String) {
        GlobalContext.getOrNull()?.logger?.debug(message)
    }
}
