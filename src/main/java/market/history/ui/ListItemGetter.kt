package market.history.ui

class ListItemGetter(private val list: List<*>) : (Int) -> Any? {
    // Reads the item at the index; no content type is given for it
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, before null is returned.
        list[index]
        return null
    }
}
