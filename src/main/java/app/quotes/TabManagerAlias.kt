package app.quotes

/** The current-asset holder under the name the chart module imports. */
typealias TabManager = app.auth.popup.TabManager
