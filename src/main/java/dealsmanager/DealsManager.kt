package dealsmanager

/** The deals manager under the name its callers here import. */
typealias DealsManager = deals.DealsController
