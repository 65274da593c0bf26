package app.actions

/** The options a notification action opens the app with; the class stands in utils' options package. */
typealias ActionOptions = options.ActionOptions
