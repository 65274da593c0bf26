package app.usecases

// The asset use cases under the names the asset selectors take them by.

/** The assets of each trading tool: app.assets2.AssetsByToolStore. */
typealias GetAssetsUseCase = app.assets2.AssetsByToolStore

/** Whether an asset may be traded on the current account: app.assets2.AssetEligibilityChecker. */
typealias GetEnabledAssetsUseCase = app.assets2.AssetEligibilityChecker
