package dealsocket

/** Places deals over the Phoenix socket. */
typealias DealsSocketInteractor = app.deals2.DealsPlacementRepository
