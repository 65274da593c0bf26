/*
 * Deal group kinds, each carrying the string resource used as its title.
 */
package deals.meta

import com.mimenex.trading.R

enum class DealsMetaGroupType(val titleResId: Int) {
    FTT(R.string.fixed_time_trades),
    DRT(R.string.drt),
    CFD(R.string.cfd)
}
