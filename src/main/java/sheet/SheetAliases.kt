/*
 * Makes app.sheet's SheetController, and its SheetHost as NavigationSheetHost, available here.
 */
package sheet

typealias SheetController = app.sheet.SheetController

typealias NavigationSheetHost = app.sheet.SheetHost
