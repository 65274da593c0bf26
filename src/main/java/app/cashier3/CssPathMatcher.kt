/*
 * Accepts paths ending in .css, matched case-sensitively.
 */
package app.cashier3

internal object CssPathMatcher : PathFilter {

    override fun accepts(path: String): Boolean = path.endsWith(".css")
}
