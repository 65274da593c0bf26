/*
 * Wraps one fixed value as a function that returns it on every call.
 */
package app.state

class ConstantProvider<T>(private val value:T):()->T{
    override fun invoke(): T {
        return value
    }
}
