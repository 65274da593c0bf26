package app.asset.list

/**
 * Interface for identifiable items in lists and diffing.
 */
interface Identifiable {
    /**
     * Must be unique within one list so items can be told apart.
     */
    val id: String
}
