/*
 * Lets this package name the app's sheet controller directly.
 */
package bottomsheet

typealias SheetController = app.sheet.SheetController
