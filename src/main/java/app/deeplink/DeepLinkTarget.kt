/*
 * Holds a link string together with a private set of parameter names.
 */
package app.deeplink

class DeepLinkTarget(val link: String, private val params: Set<String>) {

    private val uri = "tradingapp://$link"
}
