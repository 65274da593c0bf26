/*
 * Holds one mutable select mode that starts in StandbyMode; setMode replaces it and resetMode
 * returns it to standby.
 */
package app.assets

class AssetSelectModeStore {
    private var mode: AssetSelectMode = AssetSelectMode.StandbyMode

    fun getMode(): AssetSelectMode {
        return mode
    }

    fun resetMode() {
        mode = AssetSelectMode.StandbyMode
    }

    fun setMode(mode: AssetSelectMode) {
        this.mode = mode
    }
}
