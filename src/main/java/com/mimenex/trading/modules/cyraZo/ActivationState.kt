/*
 * Activation states; CyraZoCoordinator acts only on ACTIVATION_ENABLED, ignoring the others.
 */
package com.mimenex.trading.modules.cyraZo

enum class ActivationState {
    ACTIVATION_ENABLED,
    ACTIVATED,
    ACTIVATION_DISABLED,
}
