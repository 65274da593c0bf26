package coupons

/** Callers outside app/ (app.di6.AssetTabItem) name the coupons use case from this package. */
typealias CouponsUseCase = app.coupons.CouponsUseCase
