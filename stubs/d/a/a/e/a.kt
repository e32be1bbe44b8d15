// Koin's DefinitionParameters under its obfuscated name: a subclass of the served class.
package d.a.a.e

import org.koin.core.parameter.DefinitionParameters

open class a(vararg values: Any?) : DefinitionParameters(values.toList())
