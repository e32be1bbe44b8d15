// Koin's InstanceCreationException under its obfuscated name.
package d.a.e

class a(message: String) : Exception(message)
