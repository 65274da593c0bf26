/*
 * Turns the entered coupon code and the repository's activated coupon into CouponState values,
 * emitted into a shared flow exposed as a StateFlow, with refreshState as its start action. Both
 * setCode and applyCoupon end by rebuilding state from the repository. applyCoupon emits loading,
 * fetches the coupon, rebuilds state, then applies the bonus to the offer.
 */
package app.cashier.coupon

import app.bonus.CouponBonusCalculator
import solbeVia.bufferedSharedFlow
import app.flow.stateOnStart
import app.network.ApiException
import app.network.RequestException
import deposit.offer.OfferBuilder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class CashierCouponPresenter2(
    private val cashierCouponMapper: CashierCouponMapper,
    private val depositOfferController: OfferBuilder,
    private val cashierCouponRepository: CashierCouponRepository,
    private val couponBonusCalculator: CouponBonusCalculator) {
    /**
     * Starts from any already activated coupon's code, or empty, so that coupon builds as active
     * at once.
     */
    private var currentCode: String = cashierCouponRepository.activatedCoupon?.code.orEmpty()
    private val stateFlow: MutableSharedFlow<CouponState> = bufferedSharedFlow()

    val state: StateFlow<CouponState> = stateFlow.stateOnStart { refreshState() }

    private fun updateState(state: CouponState) {
        stateFlow.tryEmit(state)
    }

    private fun refreshState() {
        updateState(buildState(cashierCouponRepository.activatedCoupon))
    }

    private fun buildState(coupon: ActivatedCoupon?): CouponState {
        // Only a coupon activated for the code currently entered counts as active
        if (coupon != null && coupon.code == currentCode) {
            // The amount is read on each build, so stake and winnings change only when state is
            // rebuilt.
            val depositAmount = depositOfferController.getAmount()
            val stake = couponBonusCalculator.calculateStake(depositAmount, coupon.data)
            val winnings = couponBonusCalculator.calculateWinnings(depositAmount, coupon.data)
            val isDepositEnough = isDepositEnough(winnings)
            return cashierCouponMapper.createActivatedState(currentCode, isDepositEnough, stake, winnings)
        }
        return cashierCouponMapper.createInputState(currentCode)
    }

    /**
     * Equal amounts count as enough, e.g. 500 against a deposit of 500 gives true.
     */
    private fun isDepositEnough(minDepositAmount: Long): Boolean {
        return minDepositAmount <= depositOfferController.getAmount()
    }

    fun setCode(code: String) {
        // A code that differs from the activated coupon's code builds the input state, while the
        // repository still holds that coupon.
        currentCode = code
        refreshState()
    }

    suspend fun applyCoupon() {
        try {
            updateState(LoadingState)
            cashierCouponRepository.fetchCoupon(currentCode)
            // After a successful fetch the repository holds a coupon for currentCode, so this
            // emits the activated state.
            refreshState()
            depositOfferController.applyCouponBonus(currentCode)
        } catch (e: ApiException) {
            updateState(state = cashierCouponMapper.createErrorState(currentCode, e))
        } catch (e: RequestException) {
            updateState(state = IdleCouponState)
        }
    }
}
