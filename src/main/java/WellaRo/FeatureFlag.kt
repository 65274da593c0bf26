/*
 * Contract for any object that answers whether a feature is enabled.
 */
package WellaRo

interface FeatureFlag {
    fun isEnabled(): Boolean
}
