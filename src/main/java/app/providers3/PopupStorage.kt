/*
 * Contract for a store that adds items and removes them by string id.
 */
package app.providers3

interface PopupStorage<T : PopupStorageItem> {
    fun add(item: T)
    fun removeById(id: String)
}
