package app.dorvemex

import app.recyclerview.delegate.DelegateItem

/**
 * One instance only, so the id is fixed; two such rows would share it.
 */
internal data object DorveMexDescriptionAdapterItem : DelegateItem {
    override val id: String = "DorveMexDescriptionAdapterItem"
}

/** The description row of the signals list: [DorveMexDescriptionAdapterItem]. */
internal typealias DorveMexDescriptionItem = DorveMexDescriptionAdapterItem
