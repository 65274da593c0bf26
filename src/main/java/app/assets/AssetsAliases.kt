package app.assets

/** The asset checks and the asset row mapper under the names their callers use. */
typealias AssetsEnabledUseCase = app.assets2.AssetEligibilityChecker
typealias AssetsMapper = AssetItemMapper
