package app.bonus.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ActiveBonusListUseCase(
    private val activeRiskFreeTradesRepository: ActiveRiskFreeTradesRepository,
    private val activeBonusRepository: BonusViewModel,
    private val activeBonusMapper: BonusItemMapper,
) {

    /**
     * combine emits only once both flows have emitted, then again on any change from either.
     */
    fun observeBonuses(): Flow<List<ListItem>> = combine(
        activeBonusRepository.bonusFlow,
        activeRiskFreeTradesRepository.getActiveRiskFreeTradesFlow()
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
