package cashier

/** The repeat-deposit sheet's interactor is the view model the graph builds (graph.ralsaLorViewModel). */
typealias RalsaLorInteractor = app.cashier.repeat.RalsaLorViewModel
