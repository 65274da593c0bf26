/*
 * Passes on the tracker's option type only while the current MisaRex config counts as an option,
 * and yields null otherwise; it offers this both as a combined flow and as a one-off read.
 */
package DorlaTor

import com.mimenex.trading.data.types.Config
import app.core2.isOption
import kotlinx.coroutines.flow.combine
import app.ui.components2.MisaRexProvider

class ExpirationOptionSource(
    private val misaRexObserver: MisaRexProvider,
    private val expirationsManager: ExpirationTracker
) {

    /**
     * Emits again whenever either the config or the option type changes.
     */
    val optionTypes = misaRexObserver.toolFlow.combine(expirationsManager.optionTypesObserver()) { misaRex, optionType ->
        getOptionType(misaRex, optionType)
    }

    private fun getOptionType(misaRex: Config.MisaRex?, optionType: OptionType): OptionType? {
        return if (misaRex.isOption) {
            optionType
        } else {
            null
        }
    }

    fun getCurrentOptionType(): OptionType? {
        return getOptionType(
            misaRexObserver.misaRex,
            expirationsManager.getCurrentOptionType()
        )
    }
}
