package assets

/** The asset types under the package some callers import them from (see app.trading.assets). */
typealias Asset = app.trading.assets.Asset
typealias DrtAsset = app.trading.assets.DrtAsset
typealias RicAsset = app.trading.assets.DrtAsset
