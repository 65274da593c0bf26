package appicon.store

import scope.CoroutineScope
import store.CoroutineJob
import store.StoreFactory
import store.StoreSettings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * Passing viewModelScope ties the store's coroutines to this ViewModel, so they are cancelled when
 * it is cleared.
 */
internal fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.createStore(
    initialState: STATE,
    buildSettings: StoreSettings.() -> Unit = {},
    onCreate: (suspend CoroutineScope<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): CoroutineJob<STATE, SIDE_EFFECT> =
    StoreFactory.create(
        viewModelScope,
        initialState,
        buildSettings,
        onCreate,
    )
