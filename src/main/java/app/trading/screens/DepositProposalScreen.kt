/*
 * Navigation screen that passes its DepositProposal to DepositProposalFragment.newInstance each
 * time it creates its fragment, and registers that fragment under a fixed tag.
 */
package app.trading.screens

import androidx.fragment.app.Fragment
import app.deposit.sheet.DepositProposal
import app.navigation.Navigation
import com.mimenex.trading.modules.trading.deposit.proposal.DepositProposalFragment

class DepositProposalScreen(private val depositProposal: DepositProposal) :
    Navigation.FragmentScreen() {
    override fun createFragment(): Fragment =
        DepositProposalFragment.newInstance(depositProposal)

    override fun getFragmentTag(): String = "deposit_proposal_fragment"
}
