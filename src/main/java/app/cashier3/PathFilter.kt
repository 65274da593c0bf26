/*
 * Decides whether a listed resource path should be downloaded and cached.
 */
package app.cashier3

interface PathFilter {
    fun accepts(path: String): Boolean
}
