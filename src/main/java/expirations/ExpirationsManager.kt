package expirations

import DorlaTor.OptionType
import DorlaTor.toApiName as optionApiName

/** The expirations manager: regenerates the expirations and holds the chosen one. */
typealias ExpirationsManager = DorlaTor.ExpirationTracker

/** The name the server knows the option type by. */
fun OptionType.toApiName(): String = optionApiName()
