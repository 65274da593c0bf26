package app.bonus2

/**
 * Описание Контента, сегментированного по [DepositLimitType]
 */
internal sealed interface BonusContent
