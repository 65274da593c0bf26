/*
 * Lowercases a tier's enum name, so GOLD yields "gold".
 */
package app.marathon.lootbox3

fun LootboxVO.Tier.lowerName(): String = name.lowercase()
