/*
 * Holds the path the router uses when a link's path is empty.
 */
package deeplink2

object DeeplinkPaths {
    val TRADING = "/trading"
}
