package app.assets

/**
 * Holds a single mode, starting as Standby. selectAssetWithMode overwrites it on each successful
 * selection.
 */
class AssetSelectModeStore {
    private var mode: AssetSelectMode = AssetSelectMode.Standby

    fun getMode(): AssetSelectMode {
        return mode
    }

    fun resetMode() {
        mode = AssetSelectMode.Standby
    }

    fun setMode(mode: AssetSelectMode) {
        this.mode = mode
    }
}
