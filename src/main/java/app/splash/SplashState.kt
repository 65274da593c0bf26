/*
 * Lists the splash screen outcomes the presenter emits, one event per change.
 */
package app.splash

enum class SplashState {
    LOADING,
    RECONNECTING,
    NEED_RECONNECTION,
    NEED_UPDATE,
    FORCE_UPDATE,
    TRADING_HALT,
    NEED_GOOGLE_PLAY_SERVICES_INSTALL,
    TRADING,
    BRAND_WARM_UP,
    AUTHORIZATION,
    NO_AVAILABLE_TRADING_PLATFORM,
}
