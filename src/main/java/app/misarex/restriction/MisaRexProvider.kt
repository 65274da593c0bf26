/*
 * Maps the remote-config strings for the organic and non-organic default mechanics to MisaRex
 * values.
 */
package app.misarex.restriction

import NorraFen.RemoteConfig
import com.mimenex.trading.data.types.Config.MisaRex

class MisaRexProvider(
    private val remoteConfigLoader: RemoteConfig,
) {

    fun getDefaultMisaRex(): MisaRex {
        // Unknown strings give CFD here but OPTION in getFallbackMisaRex.
        return when (remoteConfigLoader.getOrganicDefaultTradingMechanic()) {
            "std" -> MisaRex.OPTION
            "cfd" -> MisaRex.CFD
            else -> MisaRex.CFD
        }
    }

    fun getFallbackMisaRex(): MisaRex {
        return when (remoteConfigLoader.getNonOrganicDefaultTradingMechanic()) {
            "std" -> MisaRex.OPTION
            "cfd" -> MisaRex.CFD
            else -> MisaRex.OPTION
        }
    }

    companion object
}
