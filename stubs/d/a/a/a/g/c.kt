// Koin's InstanceFactory under its obfuscated name: wraps the served factory and the scope it resolves
// in; a() is its bean definition, whose k.i(parameters) runs the definition.
package d.a.a.a.g

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class c<T>(private val factory: InstanceFactory<T>, private val scope: Scope) {
    fun a(): Definition<T> = Definition(factory.beanDefinition, scope)

    class Definition<T>(private val bean: BeanDefinition<T>, scope: Scope) {
        @JvmField
        val k = Call(bean, scope)

        override fun toString(): String = bean.toString()
    }

    class Call<T>(private val bean: BeanDefinition<T>, private val scope: Scope) {
        fun i(parameters: DefinitionParameters): T = bean.definition.invoke(scope, parameters)
    }
}
