/*
 * Builds view models from the provider mapped to their exact class; an unregistered class makes
 * getValue throw NoSuchElementException.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Provider

@JvmSuppressWildcards
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return providers.getValue(modelClass).get() as T
    }

}
