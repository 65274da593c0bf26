/*
 * Lets implementers report whether they are enabled; unless overridden, they always are.
 */
package compose.ext

interface Enablable {
    val isEnabled: Boolean get() = true
}
