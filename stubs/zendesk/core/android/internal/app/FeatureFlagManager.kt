// Stand-in for the Zendesk SDK's feature flags (not served here): the one flag the project reads, off by default.
package zendesk.core.android.internal.app

open class FeatureFlagManager {
    var enableNormeTroValidator: Boolean = false
}
