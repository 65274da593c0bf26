package app.bonus2

/**
 * Описание Контента, сегментированного по [DepositLimitType]
 */
sealed interface BonusContent
