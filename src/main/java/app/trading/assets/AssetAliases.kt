package app.trading.assets

/** The chart's asset state under the names the chart presenters use. */
typealias AssetStatus = ChartState
typealias PlatformStatus = ChartState

/** Told with the asset before and after a change of the current asset. */
typealias AssetUpdatedListener = AssetChangeListener
typealias OnAssetUpdatedListener = AssetChangeListener

/** Gives the current asset from the stored choice and saves the choice. */
typealias AssetProvider = AssetResolver
