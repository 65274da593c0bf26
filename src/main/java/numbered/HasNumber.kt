/*
 * Contract for types that expose an integer number.
 */
package numbered

interface HasNumber {
    val number: Int
}
