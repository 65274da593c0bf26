package composeviewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import viewmodel.factory.AssistedFactory

/**
 * The view model that [creator] builds from the registered [AF] factory, one per distinct
 * [keys] (see compose.ext.assistedViewModel).
 */
@Composable
inline fun <reified AF : AssistedFactory, reified VM : ViewModel> assistedViewModel(
    keys: Array<out Any?>,
    noinline creator: (AF) -> VM,
): VM = compose.ext.assistedViewModel(AF::class.java, VM::class.java, keys.joinToString(), creator)
