package app.webhost

import app.api2.EndpointProvider
import java.net.URI

/**
 * The web host fixed at build time: the server setting (-Dmimenex.server) that every call of this
 * build goes to; empty when none is set.
 */
class BuildConfigWebHostProvider : WebHostSource {
    override fun getConfigValue(): String = EndpointProvider.server?.let { URI(it).authority }.orEmpty()
}
