/*
 * Reports trading asset-selector, favorites and asset-tab events to the UserEventCatcher, each
 * method sending one fixed AnalyticsEvent constant with its params. Methods taking an Int group id
 * turn it into a text label through the shared groupNames table before sending. The asset-tab
 * methods forward their type and asset name strings unchanged. The table is read-only and the
 * class keeps no other state, so calls need no particular order.
 */
package com.mimenex.trading.common.analitycs

class TradingAssetEvents(private val userEventCatcher: UserEventCatcher) {
    /**
     * metaGroup is looked up in groupNames, so 1 is sent as "cfd". An id outside 0..3 yields null,
     * and that null becomes the group_name value.
     */
    fun trackSelectAssetGroup(metaGroup: Int) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TRADING_SELECT_ASSET_GROUP,
            params = mapOf("group_name" to groupNames[metaGroup])
        )
    }

    /**
     * from is a group id, not a screen name. It goes through the same groupNames lookup, so from =
     * 3 is sent as "drt".
     */
    fun trackSelectAsset(assetName: String, from: Int) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TRADING_SELECT_ASSET,
            params = mapOf(
                "asset_name" to assetName,
                "from" to groupNames[from],
            )
        )
    }

    fun trackAddAssetToFavorites(assetName: String, from: Int) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TRADING_ADD_ASSET_TO_FAVORITES,
            params = mapOf(
                "asset_name" to assetName,
                "from" to groupNames[from],
            )
        )
    }

    fun trackRemoveAssetFromFavorites(assetName: String, from: Int) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TRADING_REMOVE_ASSET_FROM_FAVORITES,
            params = mapOf(
                "asset_name" to assetName,
                "from" to groupNames[from],
            )
        )
    }

    fun trackOpenAssetSelector() {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.TRADING_OPEN_ASSET_SELECTOR
        )
    }

    /**
     * type and assetName pass through unchanged, and the add, change and click tab events use the
     * same two keys.
     */
    fun trackAssetTabRemove(type: String, assetName: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.ASSET_TABS_TAB_REMOVE,
            params = mapOf("type" to type, "asset_name" to assetName)
        )
    }

    fun trackNoMoreModalShown() {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.ASSET_TABS_NO_MORE_MODAL_SHOWN,
        )
    }

    fun trackAssetTabAdd(type: String, assetName: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.ASSET_TABS_TAB_ADD,
            params = mapOf("type" to type, "asset_name" to assetName)
        )
    }

    fun trackAssetTabChange(type: String, assetName: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.ASSET_TABS_TAB_CHANGE,
            params = mapOf("type" to type, "asset_name" to assetName)
        )
    }

    fun trackAssetTabClick(type: String, assetName: String) {
        userEventCatcher.trackEvent(
            event = UserEventCatcher.AnalyticsEvent.ASSET_TABS_TAB_CLICK,
            params = mapOf("type" to type, "asset_name" to assetName)
        )
    }

    companion object {
        // Analytics names of the asset groups, keyed by group id
        private val groupNames = mapOf(
            0 to "ftt",
            1 to "cfd",
            2 to "blitz",
            3 to "drt"
        )
    }
}
