/*
 * Path filter that lets every resource path through, unconditionally.
 */
package app.cashier3

object AcceptAllPathFilter : PathFilter {
    override fun accepts(path: String): Boolean = true
}
