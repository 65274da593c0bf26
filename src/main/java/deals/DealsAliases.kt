package deals

/** The deals manager and the open deals' income tracker under the names their callers use. */
typealias DealsManager = DealsController
typealias DealsIncomeProcessor = app.deals.DealIncomeTracker

typealias DealUtils = app.deals2.DealCalculator
