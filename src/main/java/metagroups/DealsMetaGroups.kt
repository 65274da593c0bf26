package metagroups

import com.mimenex.trading.data.types.Config
import deals.meta.DealsMetaGroupType
import deals.meta.DealsMetaGroupViewModel
import gardaZa.MetaGroup
import kotlinx.coroutines.flow.Flow

/** The trades screen's meta groups (FTT, DRT, CFD): the selected one and the tab items. */
typealias DealsMetaGroupUseCase = DealsMetaGroupViewModel

/** The selected meta group. */
val DealsMetaGroupUseCase.selectedType: DealsMetaGroupType
    get() = getSelectedType()

/** The meta group tabs, again on each change of the list or the selection. */
val DealsMetaGroupUseCase.metaGroupsFlow: Flow<List<MetaGroup>>
    get() = getMetaGroupsFlow()

/** The trading tool whose deals a meta group lists. */
fun DealsMetaGroupType.toMisaRex(): Config.MisaRex = when (this) {
    DealsMetaGroupType.FTT -> Config.MisaRex.OPTION
    DealsMetaGroupType.DRT -> Config.MisaRex.DRT
    DealsMetaGroupType.CFD -> Config.MisaRex.CFD
}
