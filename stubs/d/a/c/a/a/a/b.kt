// Koin's view-model lazy initializer under its obfuscated name: resolves the view model of clazz from
// the store owner's ViewModelStore (the given owner, else the lifecycle owner itself) through the
// served Koin's getViewModel.
package d.a.c.a.a.a

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

class b<T : ViewModel>(
    private val lifecycleOwner: LifecycleOwner,
    private val clazz: KClass<T>,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: (() -> ViewModelStoreOwner)?,
    private val parameters: () -> DefinitionParameters
) : () -> T {
    override fun invoke(): T {
        val storeOwner = owner?.invoke() ?: lifecycleOwner as ViewModelStoreOwner
        return storeOwner.getViewModel(qualifier, state, clazz, parameters)
    }
}
