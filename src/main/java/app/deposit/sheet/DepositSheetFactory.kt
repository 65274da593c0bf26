/*
 * Builds the two deposit proposal variants, which differ only in their type tag and string
 * resources. Strings are resolved through the Context on every call, so each call returns a new
 * DepositProposal that reflects the context's current configuration.
 */
package app.deposit.sheet

import android.content.Context
import com.mimenex.trading.R

/**
 * Creates [DepositProposal] data objects with localized strings.
 */
class DepositSheetFactory(
    private val context: Context
) {

    fun createWelcomeSheet(): DepositProposal {
        return DepositProposal(
            type = "welcome",
            title = context.getString(R.string.bottom_sheet_title),
            description = context.getString(R.string.bottom_sheet_text),
            approveText = context.getString(R.string.bottom_sheet_top_up),
            cancelText = context.getString(R.string.bottom_sheet_keep_demo)
        )
    }

    fun createLowBalanceSheet(): DepositProposal {
        // The low_balance tag is what DepositProposalManager wraps in its screen. The welcome tag
        // goes to WelcomeDepositSheetController, which lets consumers tell the two sheets apart.
        return DepositProposal(
            type = "low_balance",
            title = context.getString(R.string.bottom_sheet_make_deposit_title),
            description = context.getString(R.string.bottom_sheet_make_deposit_text),
            approveText = context.getString(R.string.bottom_sheet_make_deposit_button1),
            cancelText = context.getString(R.string.bottom_sheet_make_deposit_button2)
        )
    }
}
