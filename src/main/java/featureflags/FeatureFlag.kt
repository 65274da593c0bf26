package featureflags

/**
 * Features switched on or off when the app is built; each flag carries its value.
 */
enum class FeatureFlag(val enabledByDefault: Boolean) {
    LOTTERY(true),
    useRemoteConfigCache(true),
    LATENCY_MONITORING(true),
    HTTP_RESPONSE_CACHE_INTERCEPTOR(true),
    BETA_GATE(false),
    META_FIELD_IDS(true),
    NATIVE_PAYMENT_PROVIDER(false),
    CASHIER_FEATURE(true),
}
