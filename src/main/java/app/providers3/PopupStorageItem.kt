package app.providers3

/**
 * Marker with no members; bounds the element type of PopupStorage.
 */
interface PopupStorageItem

/** The names the popup view objects and views use for the storage item and the click listener. */
typealias PopupItem = PopupStorageItem
typealias PopupEvent = PopupStorageItem
typealias PopupEvents = PopupStorageItem
typealias PopupPositionListener = PositionListener
