/*
 * Builds the deposit screen state from the form's validation state, the selected offer and the
 * view objects around it, and hands the result to the screen mapper. Payment method limits come
 * from the payments cache, looked up by the offer's country and handler. Both the availability
 * check and the amount info use these limits, so the cache is asked twice per call. The amount is
 * capped at the maximum deposit before bonuses are added and before the next status is looked up.
 * As a result, the credited total and the status name both follow the capped value.
 */
package app.cashier.inject

import app.cashier.coupon.ActivatedCoupon
import app.cashier.deposit.DepositFieldStateFactory
import app.cashier.deposit.DepositScreenMapper
import app.deposit.DepositAmountVO
import app.deposit.DepositBonusesVO
import app.deposit.DepositContentVO
import app.deposit.DepositFormValidationState
import app.deposit.PaymentPresetVO
import app.payments.PaymentsCache
import app.status.StatusCalculator
import app.status.StatusViewModel
import additionalfields.AdditionalFieldsVO
import additionalfields.AdditionalInfoValidState
import com.mimenex.trading.data.rest.api.response.jsonapi.PaymentMethodAttributes
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import deposit.offer.DepositOffer
import deposit.offer2.DepositLotteryInfo
import deposit.offer2.InfoMessageVO

/**
 * Holds no mutable state of its own, so each call reads the limits and the user status afresh from
 * its collaborators.
 */
class DepositFormStateMapper(
    private val statusUseCase: StatusViewModel,
    private val depositAmountMapper: DepositFieldStateFactory,
    private val depositContentMapper: DepositScreenMapper,
    private val paymentMethodRepository: PaymentsCache,
    private val statusDepositUseCase: StatusCalculator,
    private val cyraZoPromoAvailabilityUseCase: CyraZoEligibility,
) {
    companion object {
        /**
         * Null is returned by statusNameFor when the amount leads to no status change.
         */
        private val defaultStatusName: String? = null
    }

    // An activated coupon always adds a fixed bonus amount.
    private val ActivatedCoupon?.couponBonusAmount: Long get() = if (this != null) 500L else 0L

    /**
     * True only for a PaymentCreationFormState, and createViewState passes it on as the
     * in-progress flag, so every other form state counts as not in progress.
     */
    private fun isValidated(paymentFormState: DepositFormValidationState): Boolean {
        return paymentFormState.paymentFormState is PaymentCreationFormState
    }

    fun createViewState(
        depositFormValidationState: DepositFormValidationState,
        offer: DepositOffer,
        coupon: ActivatedCoupon?,
        presets: List<PaymentPresetVO>,
        bonusesVO: DepositBonusesVO,
        messageVO: InfoMessageVO,
        depositLotteryInfoVO: DepositLotteryInfo,
        additionalFields: AdditionalFieldsVO,
        paymentMethodTitle: String,
    ): DepositContentVO {
        return depositContentMapper.buildScreenState(
            isDepositInProgress = isValidated(depositFormValidationState),
            isDepositAvailable = isDepositAllowed(offer, depositFormValidationState),
            isCyraZoPromoAvailable =
            cyraZoPromoAvailabilityUseCase.isCyraZoEligible(),
            offer = offer,
            presetsVO = presets,
            messageVO = messageVO,
            additionalFieldsVO = additionalFields,
            amountVO = buildAmountInfo(
                selectedPaymentMethod = offer,
                coupon = coupon,
                bonusesVO = bonusesVO
            ),
            bonusesVO = bonusesVO,
            depositLotteryInfoVO = depositLotteryInfoVO,
            paymentMethodTitle = paymentMethodTitle,
        )
    }

    private fun isDepositAllowed(
        selectedPaymentMethod: DepositOffer,
        paymentFormState: DepositFormValidationState,
    ): Boolean {
        val paymentMethodAttributes = paymentMethodRepository
            .getAttributes(
                countryIso = selectedPaymentMethod.countryIso,
                systemMethod = selectedPaymentMethod.handler
            )

        val minDeposit = paymentMethodAttributes.minDeposit
        val maxDeposit = paymentMethodAttributes.maxDeposit
        val amountToDeposit = selectedPaymentMethod.amount

        // Both bounds are inclusive. With limits 10..1000, amounts 10 and 1000 pass and 1001
        // fails, even though buildAmountInfo would show 1001 capped to 1000.
        val isDepositValid = amountToDeposit in minDeposit..maxDeposit
        // The additional info must also be in its valid state, and any other state disables the
        // deposit whatever the amount.
        val isAdditionalInfoComplete = paymentFormState.additionalInfoState is AdditionalInfoValidState

        return isDepositValid && isAdditionalInfoComplete
    }

    private fun buildAmountInfo(
        selectedPaymentMethod: DepositOffer,
        coupon: ActivatedCoupon?,
        bonusesVO: DepositBonusesVO,
    ): DepositAmountVO {
        val paymentMethod = paymentMethodRepository.getAttributes(
            countryIso = selectedPaymentMethod.countryIso,
            systemMethod = selectedPaymentMethod.handler
        )

        // Only the upper limit is applied, so an amount below minDeposit passes through unchanged.
        val fixedAmount = clampToMaxDeposit(selectedPaymentMethod, paymentMethod)
        val amountWithBonus = addBonus(selectedPaymentMethod, fixedAmount, bonusesVO)

        val statusName = statusNameFor(fixedAmount)
        // This is the same inclusive range that isDepositAllowed checks, handed on as the input
        // limits.
        val minMaxDepositRangeVO = LongRange(paymentMethod.minDeposit, paymentMethod.maxDeposit)

        return depositAmountMapper.build(
            amount = fixedAmount,
            newUserStatusName = statusName,
            credited = amountWithBonus,
            amountLimits = minMaxDepositRangeVO,
            amountInputDelay = coupon.couponBonusAmount
        )
    }

    // Name of the status reached with this amount, or null when it is the user's current status.
    private fun statusNameFor(amount: Long): String? {
        val nextStatus: Status = statusDepositUseCase.findNextStatus(amount)
        return if (nextStatus != statusUseCase.requireUserStatus()) nextStatus.name else defaultStatusName
    }

    private fun clampToMaxDeposit(
        selectedPaymentMethod: DepositOffer,
        paymentMethod: PaymentMethodAttributes,
    ): Long {
        // With maxDeposit 3000, an amount of 5000 becomes 3000, while 2000 stays 2000.
        return selectedPaymentMethod.amount.coerceAtMost(paymentMethod.maxDeposit)
    }

    private fun addBonus(
        selectedPaymentMethod: DepositOffer,
        fixedAmount: Long,
        bonusesVO: DepositBonusesVO,
    ): Long {
        // Branches are checked in order, so an offer with the bonus flag gets only the deposit
        // bonus even if it also carries a coupon code. For example, 3000 with depositBonusAmount
        // 300 gives 3300, and an offer with neither gets no bonus.
        return when {
            selectedPaymentMethod.bonus -> fixedAmount + bonusesVO.depositBonusAmount
            selectedPaymentMethod.coupon.isNotEmpty() -> fixedAmount + bonusesVO.couponBonusAmount
            else -> fixedAmount
        }
    }
}
