/*
 * Builds the deposit form's view state and passes user actions to the offer, payment-method,
 * coupon and bonus collaborators. contentState recombines the latest validation state, offer,
 * payment method and activated coupon whenever any of them emits. combineContent turns that
 * snapshot into presets, bonuses, an info message, lottery info and checked additional fields,
 * then maps it all to a DepositContentVO. Most action methods change the offer builder's state,
 * which reaches contentState again through its offers flow. processDeposit sets up a fresh offer
 * for a country and handler, and submitFingerprint sends the current offer.
 */
package app.cashier.inject

import additionalfields.AdditionalFieldsUseCase
import app.bonus.CashierBonusService
import app.cashier.coupon.ActivatedCoupon
import app.cashier.coupon.CashierCouponRepository
import app.deposit.DepositContentVO
import app.deposit.DepositFormValidationState
import app.payments.PaymentMethodData
import app.payments.PaymentMethodManager
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import deposit.offer.DepositOffer
import deposit.offer.OfferBuilder
import deposit.offer2.DepositOfferViewModel
import deposit.presets.DepositPresetsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import lottery.LotteryInfoUseCase

class DepositFormPresenter(
	private val paymentAnalytics: PaymentAnalytics,
	private val cashierCouponRepository: CashierCouponRepository,
	private val depositUseCase: PaymentFormViewModel,
	private val depositOfferController: OfferBuilder,
	private val paymentMethodUseCase: PaymentMethodManager,
	private val depositPresetsUseCase: DepositPresetsProvider,
	private val depositContentUseCase: DepositFormStateMapper,
	private val additionalInfoUseCase: AdditionalFieldsUseCase,
	private val cashierBonusesUseCase: CashierBonusService,
	private val depositInfoMessageUseCase: DepositOfferViewModel,
	private val depositLotteryInfoUseCase: LotteryInfoUseCase
) {
	/**
	 * combine emits nothing until each of the four flows has emitted at least once, so the
	 * activated-coupon flow must also emit, even if only null, before any content appears.
	 */
	val contentState: Flow<DepositContentVO> = combine(
		depositUseCase.state,
		depositOfferController.offers,
		paymentMethodUseCase.paymentMethodFlow,
		cashierCouponRepository.activatedCouponFlow,
		::combineContent
	)

	private suspend fun combineContent(
		validationState: DepositFormValidationState,
		offer: DepositOffer,
		paymentMethod: PaymentMethodData,
		activatedCoupon: ActivatedCoupon?
	): DepositContentVO {
		// The bonus type is read from the offer builder when combineContent runs, not taken from a
		// flow, so a change to it alone does not produce a new emission.
		val offerBonusType = depositOfferController.bonusType
		val additionalInfoState = validationState.additionalInfoState

		val presets = depositPresetsUseCase.getPresets2(offer, paymentMethod)
		val availableBonuses = cashierBonusesUseCase.createBonusInfo(offerBonusType, offer, paymentMethod, activatedCoupon)
		val infoMessage = depositInfoMessageUseCase.toInfoMessage(paymentMethod.paymentMethod)
		val lotteryInfo = depositLotteryInfoUseCase.getLotteryInfo(offer.amount)
		val additionalFieldsState = additionalInfoUseCase.validateFields(
			method = paymentMethod.paymentMethod,
			state = additionalInfoState
		)

		return depositContentUseCase.createViewState(
			depositFormValidationState = validationState,
			offer = offer,
			coupon = activatedCoupon,
			presets = presets,
			bonusesVO = availableBonuses,
			messageVO = infoMessage,
			depositLotteryInfoVO = lotteryInfo,
			additionalFields = additionalFieldsState,
			paymentMethodTitle = paymentMethod.paymentMethod.title
		)
	}

    fun refresh() {
        depositUseCase.reset()
    }

	suspend fun submitFingerprint(fingerprint: Map<String, Any?>) {
		// first() suspends until an offer is available, takes that one value and then drops the
		// subscription.
		val offer = depositOfferController.offers.first()

		paymentAnalytics.trackDepositButtonClick(
			handler = offer.handler,
			amount = offer.amount,
			isRepeat = false,
			from = "native_cashier"
		)

		// Analytics is recorded before the submit call, so the click is tracked even if
		// submitOffer later throws.
		depositUseCase.submitOffer(offer, fingerprint)
	}

	fun showActivatedCoupon() {
		// With no activated coupon, orEmpty() still hands a code on to applyCouponBonus rather
		// than skipping the call.
		val couponCode = cashierCouponRepository.activatedCoupon?.code.orEmpty()
		depositOfferController.applyCouponBonus(couponCode)
	}

	fun showDepositOffer() {
		depositOfferController.applyWithoutBonus()
	}

	suspend fun processDeposit(countryIso: String, handler: String) {
		// Earlier offers are cleared before anything for the new country and handler is loaded.
		depositOfferController.resetOffers()

		val paymentMethod = paymentMethodUseCase.observePaymentMethod(countryIso, handler)
		// The bonus chosen for the previous method is cleared before the new offer is built.
		cashierBonusesUseCase.clearActiveBonus()

		// The new offer's amount comes from the builder's current amount passed through
		// resolveDepositAmount.
		val amount = paymentMethodUseCase.resolveDepositAmount(depositOfferController.getAmount())
		val payback = paymentMethodUseCase.getPayback()
		val commission = paymentMethodUseCase.getCommission()

		depositOfferController.createOffer(countryIso, handler, amount, commission, payback)
		// The payment method is only awaited once the offer has been created
		additionalInfoUseCase.saveFieldValues(paymentMethod.await().paymentMethod)
	}

	fun updateAmount(amount: Long) {
		depositOfferController.setAmount(amount)
	}

	fun showLotteryInfo() {
		depositOfferController.applyDepositBonus()
	}
}
