/*
 * Reports a feature as off: enabled starts false and isEnabled returns it.
 */
package WellaRo

class DefaultFeatureFlag: FeatureFlag {
    private var enabled = false

    override fun isEnabled(): Boolean {
        return enabled
    }
}
