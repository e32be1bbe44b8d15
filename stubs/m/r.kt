// OkHttp's HttpUrl under its obfuscated name: wraps the served okhttp3.HttpUrl; e() is the encoded
// path, g() the encoded query (null when there is none).
package m

import okhttp3.HttpUrl

class r(private val url: HttpUrl) {
    fun e(): String = url.encodedPath()

    fun g(): String? = url.encodedQuery()
}
