/*
 * Works out which deal groups the current account may see and which one is selected, and exposes
 * both as flows. The available list is built once at construction from the trading-tool config,
 * the account type, the payments config and reviewer status. The selection is created lazily from
 * the current asset, or else from the list's first entry. Neither flow updates by itself, so
 * callers must call reload after those inputs change.
 */
package deals.meta

import RenbeTo.AccountManager
import app.auth.popup.AssetSelector
import app.core2.drtBalanceTypes
import app.payments2.PaymentAvailabilityConfig
import app.reviewmode.ReviewerModeChecker
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.DrtAsset
import app.misarex.restriction.MisaRexAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DealsMetaGroupRepository(
    private val tabManager: AssetSelector,
    private val tradingToolsAvailabilityConfig: MisaRexAvailability,
    private val accountTypeManager: AccountManager,
    private val paymentsAvailabilityConfig: PaymentAvailabilityConfig,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {
    /**
     * This is built eagerly, so constructing the repository throws when no group is available and
     * the user is not a reviewer.
     */
    private val availableTypesState = MutableStateFlow(buildAvailableTypes())
    val selectedState: Flow<List<DealsMetaGroupType>> = availableTypesState

    /**
     * This is lazy, so the default is computed only on first access, and computing it runs
     * buildAvailableTypes again.
     */
    private val selectedTypeState by lazy { MutableStateFlow(getDefaultType()) }

    /**
     * Types are added in the order FTT, CFD, DRT, which sets both the display order and which type
     * first() picks as the fallback default.
     */
    private fun buildAvailableTypes(): List<DealsMetaGroupType> {
        val types = mutableListOf<DealsMetaGroupType>()

        with(tradingToolsAvailabilityConfig) {
            if (isOptionAvailable()) {
                types.add(DealsMetaGroupType.FTT)
            }

            if (isFallbackAvailable() && isCfdAllowedForAccount()) {
                types.add(DealsMetaGroupType.CFD)
            }

            if (isCfdAvailable() && isAccountTypeSupported()) {
                types.add(DealsMetaGroupType.DRT)
            }
        }

        // Reviewers always get one group, even when no trading tool is available
        if (types.isEmpty() && reviewerModeAvailabilityUseCase.isCurrentUserReviewer) {
            val asset = getTypeFromAsset()
            types.add(asset ?: DealsMetaGroupType.CFD)
            return types
        }

        require(types.isNotEmpty()) { "Require at least one available DealsMetaGroupType" }
        return types
    }

    private fun isAccountTypeSupported(): Boolean {
        return drtBalanceTypes.contains(accountTypeManager.getAccountType())
    }

    private fun isCfdAllowedForAccount(): Boolean {
        // Example: a demo account with payments disabled still qualifies, but a tournament account
        // never does.
        val hasDepositsOrDemo = paymentsAvailabilityConfig.isEnabled || accountTypeManager.isDemo()
        return hasDepositsOrDemo && !accountTypeManager.isTournament()
    }

    private fun getTypeFromAsset(): DealsMetaGroupType? {
        return when (tabManager.currentAsset2) {
            is CfdAsset -> DealsMetaGroupType.CFD
            is BinAsset -> DealsMetaGroupType.FTT
            is DrtAsset -> DealsMetaGroupType.DRT
            null -> null
        }
    }

    /**
     * This exposes the same mutable state read-only, and the first access triggers the lazy
     * default.
     */
    val selectedTypeFlow: StateFlow<DealsMetaGroupType> by lazy { selectedTypeState }

    fun setSelectedType(dealsMetaGroupType: DealsMetaGroupType) {
        selectedTypeState.value = dealsMetaGroupType
    }

    fun getDefaultType(): DealsMetaGroupType =
        getTypeFromAsset() ?: buildAvailableTypes().first()

    fun reload() {
        availableTypesState.value = buildAvailableTypes()
        // This runs after the list update, so collectors that combine both flows can briefly see
        // the new list with the old selection.
        selectedTypeState.value = getDefaultType()
    }
}
