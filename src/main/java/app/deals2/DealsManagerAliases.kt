package app.deals2

/** The deals manager under the names its callers here import. */
typealias DealsManager = deals.DealsController
typealias DealsController = deals.DealsController
typealias DealsLoader = deals.DealsController
typealias DealsPresenter = deals.DealsController

/** Places and closes deals over the socket (the name the deal use cases give it). */
typealias DealsSocketInteractor = DealsPlacementRepository
