/*
 * Defines exactly two service types, because the private constructor blocks creating others.
 */
package ab.platform

data class AbPlatformServiceType private constructor(val name: String) {
    companion object {
        val unauthorized = AbPlatformServiceType("unauthorized")
        val authorized = AbPlatformServiceType("authorized")
    }
}
