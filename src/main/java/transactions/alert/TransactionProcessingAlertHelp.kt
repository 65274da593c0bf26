/*
 * Opens help center pages about transaction processing and records each opening in analytics. Each
 * public opener asks the locale manager for the base help center URL. It then has the URL builder
 * derive a specific page from that base and passes the result to the shared launch step.
 */
package transactions.alert

import com.mimenex.trading.common.analitycs.AnalyticsTracker
import help.article.HelpCenterLauncher
import help.article.HelpCenterLocaleManager
import help.article.HelpCenterUrlBuilder

class TransactionProcessingAlertHelp(
    private val appAnalytics: AnalyticsTracker,
    private val helpCenterConfig: HelpCenterLocaleManager,
    private val helpCenterLauncher: HelpCenterLauncher,
    private val helpCenterUrlBuilder: HelpCenterUrlBuilder
) {
    
    fun isHelpCenterEnabled() = helpCenterConfig.isHelpCenterAvailable()
    
    fun openTransactionHelp() {
        val url = helpCenterUrlBuilder.buildTransactionHistoryDepositUrl(helpCenterConfig.getHelpCenterUrl())
        launchHelpUrl(url)
    }
    
    fun openDepositHelp() {
        val url = helpCenterUrlBuilder.buildTransactionHistoryWithdrawalUrl(helpCenterConfig.getHelpCenterUrl())
        launchHelpUrl(url)
    }
    
    fun openWithdrawHelp() {
        val url = helpCenterUrlBuilder.buildTransactionDetailUrl(helpCenterConfig.getHelpCenterUrl())
        launchHelpUrl(url)
    }
    
    /**
     * Every opener goes through here, so each launch is tracked under the same
     * transaction_processing label once the URL has been handed to the launcher.
     */
    private fun launchHelpUrl(url: String) {
        helpCenterLauncher.openUrl(url)
        appAnalytics.trackHelpCenterOpen("transaction_processing")
    }
}
