// Koin's parameter helpers under their obfuscated name: f is the empty-parameters function.
package d.a.a.e

object b {
    @JvmField
    val f: () -> a = { a() }
}
