/*
 * Maps each deal group to its Config.MisaRex counterpart; adding an enum value forces a new branch
 * here.
 */
package deals.meta

import com.mimenex.trading.data.types.Config

fun DealsMetaGroupType.misaRex(): Config.MisaRex = when (this) {
    DealsMetaGroupType.FTT -> Config.MisaRex.OPTION
    DealsMetaGroupType.DRT -> Config.MisaRex.DRT
    DealsMetaGroupType.CFD -> Config.MisaRex.CFD
}
