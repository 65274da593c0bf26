package app.marathon.lootbox3

/**
 * Locale-independent lowercasing: BRONZE always becomes "bronze", whatever the device locale.
 */
fun CaldeRiaVO.Tier.lowerName(): String = name.lowercase()
