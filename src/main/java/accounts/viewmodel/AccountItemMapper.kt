/*
 * Turns an Account into the UI models for the accounts list (AccountVO via mapToItem) and the
 * balance details (AccountBalance via mapToDetails). The account type string drives each choice:
 * "real" and "demo" get fixed ids and string-resource names, "tournament" uses its relation id and
 * the name from TournamentRepository, and any other type throws IllegalStateException. Selection
 * is decided by comparing the tournament id with AccountManager's current tournament id. The user
 * status is read from StatusUseCase on each call, so the VIP and premium animation, the title
 * prefix and the badge follow the current status.
 */
package accounts.viewmodel

import app.status.StatusUseCase
import accounts.AccountVO
import accounts.AccountsItemAction
import accounts.ActionType
import android.content.Context
import android.graphics.drawable.Drawable
import contextutil.getTintedDrawable
import app.money.MoneyFormatter
import app.tournament4.TournamentRepository
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.status.isPremium
import com.mimenex.trading.data.types.status.isVip
import com.mimenex.trading.data.types.status.isGoldAtMost
import RenbeTo.AccountManager
import accountdetails.AccountBalance

/**
 * Class that help map Account model to AccountVO.
 */
class AccountItemMapper(
    private val context: Context,
    private val moneyFormatter: MoneyFormatter,
    private val accountTypeManager: AccountManager,
    private val tournamentListRepository: TournamentRepository,
    private val statusUseCase: StatusUseCase
) {
    /** Icon displayed for tournament accounts when the user status is at most GOLD. */
    private val tournamentIcon =
        getTintedDrawable(context, R.drawable.ic_cup_64, R.color.iconPrimaryInactive)

    private fun getBadgeIcon(account: Account): Drawable? {
        // The && short-circuits, so requireUserStatus is only called for tournament accounts; real
        // and demo accounts never query the status here.
        return if (account.isTournamentAccount()
            && statusUseCase.requireUserStatus().isGoldAtMost) {
            tournamentIcon
        } else {
            null
        }
    }
    
    /**
     * Tournament names need a repository lookup by relation id, so this can be slower than the
     * resource lookups for real and demo.
     */
    private fun getAccountName(account: Account) =
        when (account.accountType) {
            "real" -> context.getString(R.string.real_account)
            "demo" -> context.getString(R.string.demo_account)
            "tournament" -> {
                // requireNotNull throws IllegalArgumentException when a tournament account has no
                // relation id, before the repository is queried.
                val tournamentId = requireNotNull(account.relation?.id)
                tournamentListRepository.getTournament(tournamentId).name
            }
            else -> error("Unknown account type ${account.accountType}")
        }
    
    /**
     * Determines the account ID: fixed ids for real and demo, the tournament id otherwise.
     */
    private fun getAccountId(account: Account) =
        when (account.accountType) {
            "real" -> -2L
            "demo" -> -1L
            "tournament" -> account.relation!!.id
            else -> error("Unknown account type ${account.accountType}")
        }
    
    /**
     * Checks if account is currently selected by user.
     */
    private fun isSelectedAccount(account: Account) =
        if (account.isTournamentAccount()) {
            // A tournament account counts as selected when its relation id equals the manager's
            // current tournament id; real and demo accounts are never marked selected by this
            // method.
            account.relation?.id == accountTypeManager.currentTournamentId
        } else { false }
    
    private fun Account.isTournamentAccount() = accountType == "tournament"

    private fun getStatusAnimationRes(isStatusesAvailable: Boolean): Int? {
        // The status is fetched before the availability check, so requireUserStatus runs even when
        // isStatusesAvailable is false.
        val status = statusUseCase.requireUserStatus()

        return when {
            !isStatusesAvailable -> null
            // VIP is tested before premium, so a status that satisfies both gets the VIP
            // animation.
            status.isVip -> R.raw.vip_animated_icon
            status.isPremium -> R.raw.premium_animated_icon
            else -> null
        }
    }

    /**
     * mapToItem passes the isSelectedAccount result, so only the selected tournament row gets the
     * surface background.
     */
    private fun getBackgroundRes(hasSelectedAccount: Boolean) =
        if (hasSelectedAccount) {
            R.drawable.background_corner_m_surface
        } else {
            R.drawable.background_ripple_corner_m_stroke_secondary
        }

    private fun getFormattedBalance(account: Account) =
        formatBalance(account.balance, account.isTournamentAccount())
    
    private fun getActionButton(account: Account): AccountsItemAction =
        when (account.accountType) {
            "demo" -> {
                AccountsItemAction(
                    ActionType.REFRESH_DEMO_BALANCE,
                    R.drawable.ic_refresh_filled,
                    R.color.iconPrimaryActive
                )
            }
            "real" -> {
                AccountsItemAction(
                    ActionType.MAKE_DEPOSIT,
                    R.drawable.ic_deposit,
                    R.color.iconPrimaryAccent
                )
            }
            else -> {
                // Tournament accounts, and any type other than demo and real, get NO_ACTION with 0
                // as the icon resource.
                AccountsItemAction(
                    ActionType.NO_ACTION,
                    0,
                    R.color.iconPrimaryActive
                )
            }
        }

    /**
     * Uses the same VIP-before-premium order as getStatusAnimationRes; a found name gets " • "
     * appended, e.g. the VIP string becomes that string followed by " • ", while null stays null
     * and no prefix is produced.
     */
    private fun getStatusPrefix(isStatusesAvailable: Boolean) = with(statusUseCase.requireUserStatus()) {
        when {
            isStatusesAvailable && isVip -> context.getString(R.string.status_vip)
            isStatusesAvailable && isPremium -> context.getString(R.string.statuses_name_premium)
            else -> null
        }
    }?.let {"$it \u2022 "}

    /**
     * Transforms Account model to AccountVO for UI representation.
     */
    fun mapToItem(account: Account): AccountVO =
        AccountVO(
            id = getAccountId(account),
            name = getAccountName(account),
            value = getFormattedBalance(account),
            type = account.accountType,
            background = getBackgroundRes(isSelectedAccount(account)),
            action = getActionButton(account),
            isSelected = isSelectedAccount(account)
        )

    /**
     * Tournament balances are formatted with a currency symbol and others without; neither shows a
     * fraction. It is public so a raw balance can be formatted without an Account.
     */
    fun formatBalance(
        balance: Long,
        isTournamentAccount: Boolean
    ): String = with(moneyFormatter) {
        if (isTournamentAccount) {
            formatWithSymbolNoFraction(balance)
        } else {
            formatNoFraction(balance)
        }
    }

    /**
     * getAccountName, and getAccountId for non-tournament types, throw for unknown account types,
     * so this fails before an AccountBalance is built.
     */
    fun mapToDetails(account: Account, isStatusesAvailable: Boolean): AccountBalance {
        return AccountBalance(
            id = getAccountId(account),
            balance = account.balance,
            accountType = account.accountType,
            isTournamentAccount = account.isTournamentAccount(),
            tournamentIcon = getBadgeIcon(account),
            statusIconRes = getStatusAnimationRes(isStatusesAvailable),
            accountName = getAccountName(account),
            statusTitle = getStatusPrefix(isStatusesAvailable)
        )
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
