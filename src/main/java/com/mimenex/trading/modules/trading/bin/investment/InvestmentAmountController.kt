/*
 * Keeps track of the stake amount selected for each account type and builds the list of amounts
 * offered for the current asset. Saved amounts (recent ones on tournament accounts, favorites
 * filtered to the asset's stake range otherwise) come first, then the asset's preset amounts. When
 * nothing is selected, the entry at the middle index of that combined list is used as a fallback.
 * Typed amounts are checked against the asset's minimum and maximum stake before they are stored.
 * Selection changes go to the no-argument listeners, while rebuilt lists and errors go to the
 * single InvestmentListener. startObserving attaches the change handlers, and stopObserving must
 * detach them.
 */
package com.mimenex.trading.modules.trading.bin.investment

import RenbeTo.AccountManager
import android.content.Context
import app.trading.assets.Asset
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Balance
import app.currency.CurrencyManager
import app.investments.InvestmentMapper
import app.investments.InvestmentSelector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.investment.panel.InvestmentPanelVO
import selector.SelectorItem
import app.auth.popup.AssetSelector

class InvestmentAmountController(
    private val context: Context,
    private val tabManager: AssetSelector,
    private val currencyRepository: CurrencyManager,
    private val accountTypeManager: AccountManager,
    private val investmentMapper: InvestmentMapper,
    private val investmentRepository: InvestmentSelector,
) {

    /**
     * Receives the rebuilt selector list after stored or account-type changes, and receives the
     * formatted min/max messages when a typed amount is rejected.
     */
    interface InvestmentListener {
        fun onItemsUpdated(items: List<SelectorItem<Long>>)
        fun onError(errorMessage: String)
    }

    /**
     * This is the only receiver of item lists and errors; it is separate from the listeners set,
     * which only learns that the selection was written.
     */
    private var listener: InvestmentListener? = null
    /**
     * Invoked only after a typed amount passes both bounds and has been selected.
     */
    private var onChangedCallback: (() -> Unit)? = null
    private val listeners = mutableSetOf<() -> Unit>()
    /**
     * Only a real change of type triggers a rebuild, because stakes, preset amounts, saved lists
     * and the selection are all looked up by the current account type.
     */
    private val accountTypeChangeHandler = AccountManager.AccountTypeListener { oldType, newType ->
        if (oldType != newType) {
            updateInvestments()
        }
    }
    /**
     * Emits a full account-type-to-amount map whenever the asset or the stored selections change;
     * distinctUntilChanged drops emissions equal to the previous map.
     */
    private val investmentsFlow: Flow<Map<String, Long>> = combine(
        tabManager.getAssetFlow(),
        investmentRepository.selectedInvestmentsChanges,
        ::mapSelectedInvestmentsForAllAccountTypes
    ).distinctUntilChanged()

    /**
     * A stored value of null or 0 counts as unset. The fallback is written back only when it is
     * non-zero, so an empty list keeps returning 0 without storing anything; writing it also fires
     * every selection listener.
     */
    private fun resolveSelectedInvestment(): Long {
        val selectedInvestment =
            investmentRepository.selectedInvestmentsChanges.value[accountTypeManager.getAccountType()]
        if (selectedInvestment != null && selectedInvestment != 0L) {
            return selectedInvestment
        }
        val defaultInvestment = getMedianInvestment(tabManager.currentAsset)
        if (defaultInvestment != 0L) {
            setSelectedInvestment(defaultInvestment)
        }
        return defaultInvestment
    }

    private fun getMedianInvestment(currentAsset: Asset?): Long {
        val investments = getCombinedInvestments(currentAsset)
        // The middle index is size / 2 on the list as given, with no sorting: 5 amounts give index
        // 2, and 4 amounts give index 2 as well.
        return if (investments.isEmpty()) 0L else investments[investments.size / 2]
    }

    private fun getCombinedInvestments(currentAsset: Asset?): List<Long> {
        // The order here matches getInvestmentItems, so indexes found in this list line up with
        // the displayed items.
        return getFilteredInvestments(currentAsset) + getAssetInvestments(currentAsset)
    }

    /**
     * Goes to the same list that loadInvestments reads and that onInvestmentChosen removes from.
     */
    private fun saveInvestment(investment: Long) {
        if (accountTypeManager.isTournament()) {
            investmentRepository.addRecentInvestment(investment)
        } else {
            investmentRepository.addFavoriteInvestment(investment)
        }
    }

    private fun getAssetInvestments(currentAsset: Asset?): List<Long> {
        return currentAsset?.let { fetchAssetInvestments(it) } ?: emptyList()
    }

    private fun loadInvestments(): List<Long> {
        return if (accountTypeManager.isTournament()) {
            investmentRepository.getRecentInvestments()
        } else {
            investmentRepository.getFavoriteInvestments()
        }
    }

    private fun formatMinInvestmentMessage(minInvestment: Long): String {
        return context.getString(R.string.the_minimum_amount, investmentMapper.formatMoney(minInvestment))
    }

    private fun getMaxInvestment(currentAsset: Asset): Long {
        return currencyRepository.getMaxStake(
            currentAsset,
            accountTypeManager.getAccountType()
        )
    }

    private fun getMinInvestment(currentAsset: Asset): Long {
        return currencyRepository.getMinStake(
            currentAsset,
            accountTypeManager.getAccountType()
        )
    }

    /**
     * The selection is resolved on every call, so each item can be flagged as selected against the
     * current value.
     */
    private fun mapToItems(investments: List<Long>, isRemovable: Boolean): List<SelectorItem<Long>> {
        val selectedInvestment = resolveSelectedInvestment()
        return investmentMapper.mapInvestments(investments, selectedInvestment, isRemovable)
    }

    /**
     * Checks the unfiltered saved list plus the presets, so an amount that is already offered
     * anywhere is not saved a second time.
     */
    private fun isNewInvestment(investment: Long): Boolean {
        return investment !in loadInvestments() && investment !in getAssetInvestments(
            tabManager.currentAsset
        )
    }

    private fun selectFirstAvailableInvestment() {
        // If the saved list is empty, the asset's first preset amount is used; with neither, 0 is
        // stored, which counts as unset.
        val investments = loadInvestments()
        setSelectedInvestment(
            if (investments.isNotEmpty()) investments.first() else getAssetInvestments(
                tabManager.currentAsset
            ).firstOrNull() ?: 0L
        )
    }

    private fun updateInvestments() {
        listener?.onItemsUpdated(getInvestmentItems())
    }

    /**
     * With no current asset the input is ignored and no error is reported. Both bounds are
     * inclusive: with min 100 and max 5000, 100 is accepted and 50 produces the minimum message.
     */
    private fun validateAndSelectInvestment(investment: Long) {
        val asset = tabManager.currentAsset
        if (asset != null) {
            val minInvestment = getMinInvestment(asset)
            val maxInvestment = getMaxInvestment(asset)
            when {
                investment < minInvestment -> {
                    listener?.onError(formatMinInvestmentMessage(minInvestment))
                }
                investment > maxInvestment -> {
                    listener?.onError(formatMaxInvestmentMessage(maxInvestment))
                }
                else -> {
                    if (isNewInvestment(investment)) saveInvestment(investment)
                    setSelectedInvestment(investment)
                    onChangedCallback?.invoke()
                }
            }
        }
    }

    /**
     * Recent tournament amounts are returned as stored, while favorites are limited to the asset's
     * stake range.
     */
    private fun getFilteredInvestments(currentAsset: Asset?): List<Long> {
        return if (accountTypeManager.isTournament()) {
            investmentRepository.getRecentInvestments()
        } else {
            filterInvestmentsInRange(currentAsset, investmentRepository.getFavoriteInvestments())
        }
    }

    private fun formatMaxInvestmentMessage(maxInvestment: Long): String {
        return context.getString(R.string.the_maximum_amount, investmentMapper.formatMoney(maxInvestment))
    }

    private fun mapSelectedInvestmentsForAllAccountTypes(
        currentAsset: Asset?,
        selectedInvestments: Map<String, Long>,
    ): Map<String, Long> {
        // A missing entry for any type is filled with the middle amount computed from the current
        // account type's lists. Unlike resolveSelectedInvestment, a stored 0 is kept here and
        // nothing is persisted.
        return Balance.BalanceType.ALL.associateWith { accountType ->
            selectedInvestments[accountType] ?: getMedianInvestment(currentAsset)
        }
    }

    private fun filterInvestmentsInRange(currentAsset: Asset?, investments: List<Long>): List<Long> {
        return currentAsset?.let {
            val minInvestment = getMinInvestment(it)
            val maxInvestment = getMaxInvestment(it)
            investments.filter { investment -> investment in minInvestment..maxInvestment }
        } ?: emptyList()
    }

    private fun isSelectedInvestment(investment: Long): Boolean {
        // Compares only against the current account type's entry and is false when that entry is
        // absent.
        return investment == investmentRepository.selectedInvestmentsChanges.value[accountTypeManager.getAccountType()]
    }

    private fun fetchAssetInvestments(asset: Asset): List<Long> {
        return currencyRepository.getAmounts(asset, accountTypeManager.getAccountType())
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun getInvestmentsState(): InvestmentPanelVO {
        return investmentMapper.createSelectedItem(resolveSelectedInvestment())
    }

    /**
     * Saved amounts are marked removable and presets are not.
     */
    fun getInvestmentItems(): List<SelectorItem<Long>> {
        val currentAsset = tabManager.currentAsset
        val combinedInvestments =
            mapToItems(getFilteredInvestments(currentAsset), isRemovable = true) +
                    mapToItems(getAssetInvestments(currentAsset), isRemovable = false)
        return combinedInvestments
    }

    /**
     * Stores the amount under the current account type, then calls each registered listener
     * synchronously.
     */
    fun setSelectedInvestment(investment: Long) {
        investmentRepository.selectInvestment(accountTypeManager.getAccountType(), investment)
        listeners.forEach { it.invoke() }
    }

    fun getInvestmentsFlow(): Flow<Map<String, Long>> = investmentsFlow
    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }
    /**
     * Gives the same map as one emission of investmentsFlow, but built from the current values.
     */
    fun getSelectedInvestmentsMap() = mapSelectedInvestmentsForAllAccountTypes(
        tabManager.currentAsset,
        investmentRepository.selectedInvestmentsChanges.value
    )

    /**
     * The repository holds one change listener, so this replaces any earlier one; stopObserving
     * clears it.
     */
    fun startObserving() {
        investmentRepository.setOnChangeListener(::updateInvestments)
        accountTypeManager.addAccountTypeListener(accountTypeChangeHandler)
    }

    fun setOnChangedCallback(callback: (() -> Unit)?) {
        onChangedCallback = callback
    }

    /**
     * Null or blank text is ignored. For example, "25" is passed on as 2500.
     */
    fun onInvestmentTextChanged(investmentText: String?) {
        if (!investmentText.isNullOrBlank()) {
            // The entered whole amount is handled in hundredths
            validateAndSelectInvestment(investmentText.toLong() * 100)
        }
    }

    fun stopObserving() {
        investmentRepository.setOnChangeListener(null)
        accountTypeManager.removeAccountTypeListener(accountTypeChangeHandler)
    }

    fun setListener(listener: InvestmentListener?) {
        this.listener = listener
    }

    /**
     * Returns -1 when the resolved amount is not in the combined list, for example a favorite that
     * is now outside the stake range.
     */
    fun getSelectedIndex(): Int {
        val selectedInvestment = resolveSelectedInvestment()
        return getCombinedInvestments(tabManager.currentAsset).indexOfFirst { it == selectedInvestment }
    }

    /**
     * Removes the amount from the saved list for the account kind and then repairs the selection
     * if the removed amount was the selected one.
     */
    fun onInvestmentChosen(investment: Long) {
        if (accountTypeManager.isTournament()) {
            investmentRepository.removeRecentInvestment(investment)
        } else {
            investmentRepository.removeFavoriteInvestment(investment)
        }
        // The replacement is the first saved amount, otherwise the first preset, otherwise 0. The
        // list is then pushed to the listener.
        if (isSelectedInvestment(investment)) {
            selectFirstAvailableInvestment()
            updateInvestments()
        }
    }
}
