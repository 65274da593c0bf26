package app.upgrade

/**
 * Receives a built UpgradeStatusVO and changes to the loading state.
 */
internal interface UpgradeStatusCallback {

    fun showUpgradeStatus(upgradeStatusVO: UpgradeStatusVO)

    fun setLoadingState(isInLoadingState: Boolean)
}
