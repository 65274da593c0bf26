package app.navigation

/**
 * Ordinals are default NavigationTabItem ids, so reordering constants changes ids.
 */
enum class TabType {
    EDUCATION, TRADES, LANTEREL, BONUSES, TOURNAMENTS, ACCOUNT, CALENDAR, LOTTERY, DASHBOARD, MARATHON
}
