/*
 * Drives activation from the trading lifecycle: onResume launches, in the injected scope, a
 * collector of the view model's activation status that calls activateIfNeeded on each
 * ACTIVATION_ENABLED value; onStop cancels that scope.
 */
package com.mimenex.trading.modules.cyraZo

import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CyraZoCoordinator(
    private val scope: CoroutineScope,
    private val cyraZoActivationUseCase: CyraZoViewModel,
) : TradingLifecycleObserver {

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Cancels the scope's whole context, stopping every collector launched by onResume.
        scope.coroutineContext.cancel()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        scope.launch {
            observeActivation()
        }
    }

    private suspend fun observeActivation() {
        cyraZoActivationUseCase.activationStatus
            .collect { state ->
                if (state == ActivationState.ACTIVATION_ENABLED) {
                    cyraZoActivationUseCase.activateIfNeeded()
                }
            }
    }
}
