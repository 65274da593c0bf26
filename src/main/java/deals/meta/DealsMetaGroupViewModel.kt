/*
 * Connects the repository to the UI by turning the available groups and the current selection into
 * MetaGroup rows. It also passes user picks, asset-driven picks and refreshes back to the
 * repository.
 */
package deals.meta

import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.DrtAsset
import gardaZa.MetaGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class DealsMetaGroupViewModel(private val dealsMetaGroupRepository: DealsMetaGroupRepository) {

    fun getSelectedType(): DealsMetaGroupType {
        return dealsMetaGroupRepository.selectedTypeFlow.value
    }

    fun selectMetaGroup(metaGroup: MetaGroup) {
        // groupId is used as an index into entries, matching the ordinal written as id below: 0 is
        // FTT, 1 is DRT and 2 is CFD, and any other value throws.
        dealsMetaGroupRepository.setSelectedType(DealsMetaGroupType.entries[metaGroup.groupId])
    }

    fun getMetaGroupsFlow(): Flow<List<MetaGroup>> {
        // The whole row list is rebuilt whenever either flow emits. Rows follow repository order,
        // so the ids can run 0, 2, 1.
        return combine(
            dealsMetaGroupRepository.selectedTypeFlow,
            dealsMetaGroupRepository.selectedState
        ) { selectedType, types ->
            types.map { type ->
                MetaGroup(
                    id = type.ordinal,
                    nameRes = type.titleResId,
                    isSelected = type == selectedType,
                    isNewBadgeVisible = false
                )
            }
        }
    }

    fun selectFromAsset(asset: Asset) {
        val type = when (asset) {
            is BinAsset -> DealsMetaGroupType.FTT
            is CfdAsset -> DealsMetaGroupType.CFD
            is DrtAsset -> DealsMetaGroupType.DRT
        }
        dealsMetaGroupRepository.setSelectedType(type)
    }

    fun refresh() {
        dealsMetaGroupRepository.reload()
    }
}
