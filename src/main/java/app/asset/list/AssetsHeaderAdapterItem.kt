package app.asset.list

/**
 * Header item for categorizing asset sections in the list.
 */
internal data class AssetsHeaderAdapterItem(
    override val id: String,
    val text: String,
) : Identifiable
