package app.bonus2

/**
 * The name the bonus list callers (coupon and tournament present mappers, the adapter) use for the adapter item.
 */
typealias AvailableBonusItem = AvailableBonusAdapterItem
