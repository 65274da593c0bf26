package app.asset.list

/**
 * Interface for asset items that have subtitle support.
 */
internal interface AssetItem : Identifiable {
    /**
     * Passed to the adapter's item and favorite click callbacks.
     */
    val ric: String
    val subtitle: String?
}
