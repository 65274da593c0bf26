/*
 * Keeps the current deposit-offer settings and publishes a newly priced DepositOffer to a shared
 * flow each time the amount or the bonus choice changes. initOffer clears country, handler and
 * rates and stores the amount and bonus choice without emitting. createOffer then stores the
 * routing and rates and emits through setAmount. The apply methods switch the bonus mode, keep
 * bonus and coupon consistent, and emit again. resetOffers clears the flow's replay cache but
 * leaves the builder's state alone.
 */
package deposit.offer

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import solbeVia.replayedSharedFlow
import reporting.ErrorReporter

class OfferBuilder {

    companion object

    private val offerFlow: MutableSharedFlow<DepositOffer> = replayedSharedFlow<DepositOffer>()
    /**
     * Derived by initOffer with bonus taking priority over coupon; the apply methods then
     * overwrite it directly.
     */
    var bonusType: String = "without_bonus"
        private set
    val offers: SharedFlow<DepositOffer> = offerFlow
    private var countryIso: String = ""
    private var handler: String = ""
    private var commissionRate: Double = 0.0
    private var paybackRate: Double = 0.0

    /**
     * -1 is the value used until initOffer or setAmount supplies an amount.
     */
    private var amount: Long = -1
    private var coupon: String = ""
    private var bonus = false

    private fun log(message: String) =
        ErrorReporter.log(3, OfferBuilder::class.java, message)

    private fun publish(offer: DepositOffer) {
        offerFlow.tryEmit(offer)
    }

    // The deposit sum is the amount plus the commission taken on it.
    private fun emitOffer() {
        // With amount 1000, commissionRate 0.05 and paybackRate 0.1, commission is 50, payback is
        // 100 and depositSum is 1050. toLong truncates, so 999 × 0.05 = 49.95 gives 49.
        with(amount) {
            val commission = (this * commissionRate).toLong()
            val payback = (this * paybackRate).toLong()
            publish(
                DepositOffer(
                    countryIso,
                    handler,
                    amount,
                    this + commission,
                    commission,
                    payback,
                    coupon,
                    bonus
                )
            )
        }
    }

    /**
     * Stores the rates before calling setAmount, so the emitted offer is priced with them. It
     * keeps the coupon and bonus set by initOffer.
     */
    fun createOffer(
        countryIso: String,
        handler: String,
        amount: Long,
        commissionRate: Double,
        paybackRate: Double
    ) {
        this.countryIso = countryIso
        this.handler = handler
        this.commissionRate = commissionRate
        this.paybackRate = paybackRate
        log("Create offer ($countryIso, $handler)")
        setAmount(amount)
    }

    fun initOffer(amount: Long = -1, coupon: String = "", bonus: Boolean = false) {
        countryIso = ""
        handler = ""
        this.amount = amount
        commissionRate = 0.0
        paybackRate = 0.0
        this.coupon = coupon
        this.bonus = bonus
        // For example, bonus true with coupon "X" gives deposit_bonus.
        bonusType = when {
            bonus -> "deposit_bonus"
            coupon.isNotEmpty() -> "coupon_bonus"
            else -> "without_bonus"
        }
        // countryIso and handler were just cleared, so this logs empty values.
        log("Init offer ($countryIso, $handler)")
    }

    /**
     * Each call emits, so collectors receive one offer per amount change.
     */
    fun setAmount(amount: Long) {
        this.amount = amount
        log("Set amount ($countryIso, $handler)")
        emitOffer()
    }

    fun applyCouponBonus(couponCode: String) {
        bonusType = "coupon_bonus"
        // Clears the deposit bonus so the emitted offer does not carry both a bonus and a coupon.
        bonus = false
        coupon = couponCode
        log("Bonus offer ($countryIso, $handler, $bonusType)")
        emitOffer()
    }

    fun applyDepositBonus() {
        bonusType = "deposit_bonus"
        bonus = true
        // Drops any coupon so only the deposit bonus applies.
        coupon = ""
        log("Bonus offer ($countryIso, $handler, $bonusType)")
        emitOffer()
    }

    fun applyWithoutBonus() {
        bonusType = "without_bonus"
        bonus = false
        coupon = ""
        log("Bonus offer ($countryIso, $handler, $bonusType)")
        emitOffer()
    }

    /**
     * Returns -1 if no amount has been set.
     */
    fun getAmount(): Long {
        return amount
    }

    fun resetOffers() {
        // New collectors then receive no earlier offers until the next emit.
        offerFlow.resetReplayCache()
    }

}
