package app.assets2

/** Whether the current asset can be traded now, under the name the deal panel uses. */
typealias AssetAvailabilityUseCase = ActiveAssetTracker

/** The assets screen state by meta group, under the name the assets controller uses. */
typealias AssetsMetaGroupStore = CashierCouponsRepository
