package app.providers3

/**
 * Marker with no members; bounds the element type of PopupStorage.
 */
interface PopupStorageItem
