/*
 * Lets an upgrade-status screen receive a built status value and loading toggles.
 */
package app.upgrade

interface UpgradeStatusCallback {

    fun showUpgradeStatus(upgradeStatusVO: UpgradeStatusVO)

    fun setLoadingState(isInLoadingState: Boolean)
}
