package app.asset.list

class GroupHeaderFactory(private val metaGroup: Int) {
    // Emits a header item when the next item's subtitle differs from the previous one.
    fun createChange(prev: AssetItem?, next: AssetItem?): Identifiable? {
        val header = next?.subtitle
        // A null subtitle never yields a header, while a null prev yields one for the first group.
        return if (prev?.subtitle != header && header != null) {
            // The id appends metaGroup to the subtitle, e.g. "Today" with 2 gives "Today2".
            AssetsHeaderAdapterItem(header + metaGroup, header)
        } else {
            null
        }
    }
}
