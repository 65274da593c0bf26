/*
 * Thrown when no installed application can handle the given action.
 */
package app.money

class NoAppFoundException(action: String?) : Throwable("No application found that can run $action")
