package app.lifecycle

/**
 * Build-time feature switches (fixed per build, like BuildConfig fields).
 */
object FeatureConfig {
    const val CRYPTO_ASSETS_ENABLED = true

    val RoundedDashStyleable = app.lifecycle.RoundedDashStyleable
}
