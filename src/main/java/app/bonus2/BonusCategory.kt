/*
 * Category sent with the bonus id through the adapter's click callbacks.
 */
package app.bonus2

/**
 * Тип бонусной программы
 */
enum class BonusCategory {
    RISK_FREE_TRADES,
    WELCOME_BONUS,
    TOURNAMENT_PRESENT,
    BONUS,
    DEPOSIT_BONUS,
    DEPOSIT_RISK_FREE_TRADES,
}
