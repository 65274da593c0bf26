package app.viewmodel.initializers

import androidx.lifecycle.ViewModel
import inject.Supplier

interface ViewModelInitializers {

    companion object {
        /**
         * Always empty, so no view model type has a registered supplier.
         */
        fun initializers(): Map<Class<out ViewModel>, Supplier<ViewModel>> = emptyMap()
    }
}
