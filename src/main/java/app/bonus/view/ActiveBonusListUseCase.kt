package app.bonus.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class ActiveBonusListUseCase(
    private val activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
    private val activeBonusRepository: BonusViewModel,
    private val activeBonusMapper: BonusItemMapper,
) {

    /**
     * Each source counts as none until it has loaded, so one that fails to load leaves the other
     * shown; combine emits again on any change from either.
     */
    fun observeBonuses(): Flow<List<ListItem>> = combine(
        activeBonusRepository.bonusFlow.onStart { emit(null) },
        activeRiskFreeTradesRepository.getActiveRiskFreeTradesFlow().onStart { emit(null) }
    ) { bonus, freeTrades ->
        buildList {
            bonus?.let { add(activeBonusMapper.createBonusItem(it)) }
            // The bonus row comes first; a null risk-free entry or one with zero left is left out.
            if (freeTrades != null && freeTrades.left != 0) {
                add(activeBonusMapper.createRiskFreeItem(freeTrades))
            }
        }
    }
}
