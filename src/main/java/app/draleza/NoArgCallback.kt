/*
 * Declares a callback with no arguments and no return value.
 */
package app.draleza

interface NoArgCallback {
	fun execute()
}
