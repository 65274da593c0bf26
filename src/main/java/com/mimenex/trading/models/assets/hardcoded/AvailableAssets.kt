/*
 * Wraps a set of asset ids and exposes it unchanged as ids.
 */
package com.mimenex.trading.models.assets.hardcoded

class AvailableAssets(availableAssetIds: Set<Int>) {
    val ids = availableAssetIds
}
