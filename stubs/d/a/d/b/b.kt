// Koin's definition properties under their obfuscated name: j is the property map.
package d.a.d.b

class b<T>(@JvmField val j: Map<String, Any?>)
