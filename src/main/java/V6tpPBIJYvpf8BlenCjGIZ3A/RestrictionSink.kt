/*
 * Receives user attribute maps and restriction state changes.
 */
package V6tpPBIJYvpf8BlenCjGIZ3A

interface RestrictionSink {
    fun updateAttributes(userAttributes: Map<String, String>)
    fun onRestrictedChanged(isRestricted: Boolean)
}
