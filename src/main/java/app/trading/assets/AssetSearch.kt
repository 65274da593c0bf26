/*
 * Finds the first status-grouped entry with the given ric, or null.
 */
package app.trading.assets

import app.trading.assets.AssetStatusBuilder.AssetByStatuses

fun List<AssetByStatuses>.findAssetByRic(ric: String): AssetByStatuses? = firstOrNull { it.ric == ric }
