/*
 * Switches the active balance through AccountManager. For a tournament with an id, it also enables
 * tool 0 in TradingToolsManager and sets the option type to TURBO unless it is already TURBO, BIN
 * or FREE. Every other request goes directly to setAccountType.
 */
package accounts.viewmodel

import RenbeTo.AccountManager
import assets.tabs.TradingToolsManager
import expirations.ExpirationsManager
import DorlaTor.OptionType

class BalanceSwitcher(
    private val accountTypeManager: AccountManager,
    private val expirationsManager: ExpirationsManager,
    private val assetsMetaGroupRepository: TradingToolsManager
) {

    /*
    * Switches to the tournament balance and resets the assets group.
    * If option is not Turbo, Bin or Free - always switches option to Turbo.
    */
    private fun switchToTournamentBalance(tournamentId: Long) {
        accountTypeManager.setAccountType("tournament", tournamentId)
        // Runs after the account type is set, so the tool change applies to the tournament
        // balance.
        assetsMetaGroupRepository.enableTool(0)

        when (expirationsManager.currentOptionType) {
            OptionType.TURBO, OptionType.BIN, OptionType.FREE -> {
                // do nothing
            }
            else -> {
                expirationsManager.optionType = OptionType.TURBO
            }
        }
    }

    fun setBalanceType(balanceType: String, tournamentId: Long? = null) {
        // A "tournament" request with a null id falls through to the plain setAccountType call,
        // which skips the tool and option-type changes.
        if(balanceType == "tournament" && tournamentId != null) {
            switchToTournamentBalance(tournamentId)
        } else {
            accountTypeManager.setAccountType(balanceType, tournamentId)
        }
    }

    fun isTournamentActive(tournamentId: Long) : Boolean {
        return accountTypeManager.hasTournamentAccount(tournamentId)
    }
}
