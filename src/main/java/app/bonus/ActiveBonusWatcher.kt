package app.bonus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.bonus.view.BonusViewModel

/**
 * Keeps track of active bonus availability.
 */
class ActiveBonusWatcher(
    activeBonusRepository: BonusViewModel
) {

    private val repository: BonusViewModel = activeBonusRepository
    private var enabled: Boolean = true

    suspend fun clearActiveBonus() {
        withContext(Dispatchers.IO) {
            // The repository call runs only once; later calls do nothing
            if (!enabled) return@withContext

            repository.loadBonus()
            // The flag is cleared only after loadBonus returns, so if loadBonus throws, it stays
            // set and the next call tries again.
            enabled = false
        }
    }

    suspend fun hasActiveBonus(): Boolean {
        // Suspends until bonusFlow emits, and returns true when that first value is non-null.
        return repository.bonusFlow.map { it != null }.first()
    }
}
