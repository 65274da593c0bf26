/*
 * A single opened-lootbox result, typed through the shared SingleResponse wrapper.
 */
package com.mimenex.trading.data.types.marathon

import com.mimenex.trading.data.SingleResponse

class MarathonOpenedLootboxResponse : SingleResponse<MarathonOpenedLootbox>()
