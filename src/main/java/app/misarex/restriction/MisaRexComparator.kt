/*
 * Orders MisaRex values so that a default tool for the user's traffic type comes ahead of the
 * rest. Every value gets a priority of -1 or 1, so two non-defaults compare as equal and keep
 * their relative order under a stable sort.
 */
package app.misarex.restriction

import app.install.InstallConversionStore
import com.mimenex.trading.data.types.Config.MisaRex
import java.util.Comparator
import lottery.flags.LotteryFeatureGate

class MisaRexComparator internal constructor(
    private val installConversionUseCase: InstallConversionStore,
    private val defaultMisaRexProvider: MisaRexProvider,
    private val trafficTypeConfig: LotteryFeatureGate,
) : Comparator<MisaRex> {

    override fun compare(firstParameter: MisaRex, secondParameter: MisaRex): Int =
        getPriority(firstParameter).compareTo(getPriority(secondParameter))

    // The default tool for the user's traffic type sorts first.
    private fun getPriority(type: MisaRex): Int {
        // When the gate is enabled, both the organic default and the fallback count. For example,
        // with defaults CFD and OPTION, both sort first.
        if (isNonOrganicDefault(type) || isOrganicDefault(type)) return -1
        else return 1
    }

    private fun isOrganicDefault(type: MisaRex): Boolean {
        // The organic default qualifies for organic installs or whenever the gate is enabled.
        return (installConversionUseCase.conversionData.isOrganic || trafficTypeConfig.isEnabled())
                && type == defaultMisaRexProvider.getDefaultMisaRex()
    }

    private fun isNonOrganicDefault(type: MisaRex): Boolean {
        // Non-organic installs are matched against the fallback tool instead.
        return (installConversionUseCase.conversionData.isNonOrganic || trafficTypeConfig.isEnabled())
                && type == defaultMisaRexProvider.getFallbackMisaRex()

    }
}
