/*
 * Decides when to show a deposit popup from loaded BIN deals and publishes the result as a state
 * flow. When the listener gets a loaded list, shouldShowDepositPopup must pass before MAKE_DEPOSIT
 * is written. Every write goes through the delegated property into the same flow exposed as
 * popupType2, and dismissPopup resets it to null.
 */
package app.trading.popup2

import delegates.stateFlowDelegate
import balance.BalanceViewModel
import app.currency.CurrencyManager
import app.deals.DealsViewModel
import deals.DealsController
import app.expiry.RiskFreeTradesUseCase
import app.popup.PopupType
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TradingPopupController(
	private val dealsManager: DealsController,
	private val currencyRepository: CurrencyManager,
	private val realBalanceUseCase: BalanceViewModel,
	private val activeDealsRepository: DealsViewModel,
	private val riskFreeTradesUseCase: RiskFreeTradesUseCase
) {
	
	private val popupTypeState = MutableStateFlow<PopupType?>(null)
	/**
	 * Collectors see null until a popup is chosen, and the cast below makes the delegate write
	 * into this same object.
	 */
	val popupType2: StateFlow<PopupType?> = popupTypeState
	// Писатель значения поверх того же потока, что отдаётся наружу
	private var popupType: PopupType? by stateFlowDelegate(popupType2 as MutableStateFlow<PopupType?>)
	
	// Listener для отслеживания всех BIN сделок
	private val dealsListener = object : DealsController.DealsListener<Deal> {
		override fun onDealsLoaded(ric: String, deals: List<Deal>) {
			// Загружен список всех сделок - проверяем первичное состояние
			checkDepositPopup(deals)
		}
		
		override fun onDealChanged(deal: Deal) {
		}
		
		override fun onLoadError(errors: List<Error>?) {
		}
	}
	
	/**
	 * Проверка, все ли сделки завершены (проиграны)
	 */
	private fun allDealsLost(deals: List<Deal>): Boolean {
		// A deal that is not a BinDeal gives null from the safe cast, which is not LOST, so it
		// makes the result false; an empty list gives true.
		return deals.all { (it as? BinDeal)?.dealStatusRealTimeCalculated == DealStatus.LOST }
	}
	
	private fun minInvestment(): Long =
		currencyRepository.getLimits2("standard_trade").run { min }
	
	private fun checkDepositPopup(deals: List<Deal>) {
		// Nothing is written when the check fails, so a shown popup stays until dismissPopup.
		when {
			shouldShowDepositPopup(deals) -> setPopupType(PopupType.MAKE_DEPOSIT)
		}
	}
	
	private fun shouldShowDepositPopup(deals: List<Deal>): Boolean {
		val real = filterRealDeals(deals)
		
		// All five must hold: for example balance 50, minimum 100, no active real BIN deals, no
		// risk-free trades left, and two real deals both LOST.
		return activeAlveVoCount() == 0 && riskFreeTradesUseCase.hasTradesLeft.not() &&
			realBalanceUseCase.getRealBalanceValue() < minInvestment() && real.isNotEmpty() && allDealsLost(
			real
		)
	}
	
	private fun activeAlveVoCount(): Int =
		filterRealDeals(activeDealsRepository.getDealsByType(TradingType.BIN)).count()
	
	private fun filterRealDeals(deals: List<Deal>) = deals.filter { deal ->
		deal.dealType == "real"
	}
	
	@JvmName("updatePopupType")
	private fun setPopupType(type: PopupType?) {
		popupType = type
	}
	
	/**
	 * Скрыть попап
	 */
	fun dismissPopup() {
		setPopupType(null)
	}
	
	fun subscribeToDeals() {
		dealsManager.removeListener(dealsListener, TradingType.BIN)
	}
	
	fun unsubscribeFromDeals() {
		dealsManager.addListener(dealsListener,TradingType.BIN, "nonric")
	}

}
