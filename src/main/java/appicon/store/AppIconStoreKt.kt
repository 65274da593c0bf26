package appicon.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.Syntax

/**
 * Passing viewModelScope ties the store's coroutines to this ViewModel, so they are cancelled when
 * it is cleared.
 */
internal fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.createStore(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> =
    viewModelScope.container(
        initialState,
        buildSettings,
        onCreate,
    )

/**
 * [createStore] with the builder and start block named as the screens pass them: [settings]
 * configures the store (e.g. its exception handler), [init] runs once when it is first used.
 */
internal fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    settings: SettingsBuilder.() -> Unit = {},
    init: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> = createStore(initialState, settings, init)
