/*
 * The companion's initializers() returns an empty map from ViewModel classes to providers.
 */
package app.viewmodel.initializers

import androidx.lifecycle.ViewModel
import dagger.internal.Provider

interface ViewModelInitializers {

    companion object {
        fun initializers(): Map<Class<out ViewModel>, Provider<ViewModel>> = emptyMap()
    }
}
