/*
 * The same SheetController alias as in the sheet package, for callers in sheets.
 */
package sheets

typealias SheetController = app.sheet.SheetController
