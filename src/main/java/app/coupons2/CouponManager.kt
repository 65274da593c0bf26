/*
 * Routes coupon handling for six bonus categories through per-category CouponSource objects, each
 * pairing a repository with one DetailsCouponsMapper builder. removeCoupon picks the source
 * registered for a BonusCategory and hands it the coupon id. Each source supplies matching,
 * refreshing, listing and dialog building through four overrides. All sources are constructed with
 * the same mutableCoupons flow, which callers read through coupons. Four categories read from
 * CouponCache and share its refreshCoupons call, while welcome bonuses come from the cashier
 * repository and tournament presents from their own repository.
 */
package app.coupons2

import app.bonus2.BonusCategory
import app.coupons.CashierCouponsRepository
import app.coupons.CouponCache
import app.coupons.DetailsCouponsMapper
import app.tournament4.TournamentPresentRepository
import com.mimenex.trading.data.rest.api.response.CommonCoupon
import com.mimenex.trading.data.rest.api.response.DepositCoupon
import com.mimenex.trading.data.rest.api.response.DepositRiskFreeTradesCoupon
import com.mimenex.trading.data.types.TournamentPresent
import flowutils.replayedSharedFlow
import kotlinx.coroutines.flow.Flow

class CouponManager(
    private val detailsCouponsMapper: DetailsCouponsMapper,
    private val cashierCouponsRepository: CashierCouponsRepository,
    private val tradingCouponsRepository: CouponCache,
    private val tournamentPresentRepository: TournamentPresentRepository
) {

    private val mutableCoupons = replayedSharedFlow<CouponDialogContent>()
    /**
     * Typed as a plain Flow, so callers outside this class see only the collecting side of the
     * shared flow that the sources are given.
     */
    val coupons: Flow<CouponDialogContent> = mutableCoupons

    /**
     * Must stay below mutableCoupons: Kotlin runs property initializers in declaration order, and
     * each factory passes mutableCoupons into its source, so moving this map above it would hand
     * every source a null flow.
     */
    private val sourcesByType = mapOf(
        BonusCategory.BONUS to bonusSource(),
        BonusCategory.RISK_FREE_TRADES to riskFreeTradesSource(),
        BonusCategory.DEPOSIT_RISK_FREE_TRADES to depositRiskFreeTradesSource(),
        BonusCategory.DEPOSIT_BONUS to depositBonusSource(),
        BonusCategory.WELCOME_BONUS to welcomeBonusSource(),
        BonusCategory.TOURNAMENT_PRESENT to tournamentPresentSource()
    )

    /**
     * A category with no entry in sourcesByType throws IllegalStateException rather than being
     * skipped; for a registered one, the id and the flag true go to that source's processCoupon.
     */
    suspend fun removeCoupon(id: String, sourceType: BonusCategory) {
        val source = sourcesByType[sourceType] ?: throw IllegalStateException("$sourceType unsupported")
        source.processCoupon(id,true)
    }

    /**
     * Deposit risk-free trades come from CouponCache.depositFreeDeals and are matched by the id of
     * the wrapped coupon.
     */
    private fun depositRiskFreeTradesSource() =
        object : CouponSource<DepositRiskFreeTradesCoupon>(
            sourceType = BonusCategory.DEPOSIT_RISK_FREE_TRADES,
            coupons = mutableCoupons
        ) {

            override fun matchesCoupon(
                id: String,
                coupon: DepositRiskFreeTradesCoupon
            ): Boolean {
                return coupon.coupon.id == id
            }

            override suspend fun fetchCoupons() {
                tradingCouponsRepository.refreshCoupons()
            }

            override fun getCoupons() = tradingCouponsRepository.depositFreeDeals()

            override fun buildContent(
                id: String,
                coupon: DepositRiskFreeTradesCoupon
            ): CouponDialogContent {
                return detailsCouponsMapper.buildRiskFreeTradesCoupon(coupon, true)
            }
        }

    /**
     * Welcome bonuses are the only source backed by cashierCouponsRepository; both the refresh and
     * the list read go there instead of to CouponCache.
     */
    private fun welcomeBonusSource() =
        object : CouponSource<DepositCoupon>(
            sourceType = BonusCategory.WELCOME_BONUS,
            coupons = mutableCoupons
        ) {

            override fun matchesCoupon(id: String, coupon: DepositCoupon): Boolean {
                return coupon.coupon.id == id
            }

            override suspend fun fetchCoupons() {
                cashierCouponsRepository.refreshCoupons()
            }

            override fun getCoupons(): List<DepositCoupon> {
                // currentCoupon holds at most one coupon: null yields an empty list, and a present
                // coupon yields a one-element list.
                return listOfNotNull(cashierCouponsRepository.currentCoupon)
            }

            override fun buildContent(id: String, coupon: DepositCoupon): CouponDialogContent {
                return detailsCouponsMapper.buildWelcomeBonusCoupon(coupon, true)
            }
        }

    private fun tournamentPresentSource() =
        object : CouponSource<TournamentPresent>(
            sourceType = BonusCategory.TOURNAMENT_PRESENT,
            coupons = mutableCoupons
        ) {

            // Presents are matched on their own id, unlike every other source here, which compares
            // the id of the nested coupon field.
            override fun matchesCoupon(id: String, coupon: TournamentPresent): Boolean {
                return coupon.id == id
            }

            override suspend fun fetchCoupons() {
                tournamentPresentRepository.reloadPresents()
            }

            override fun getCoupons(): List<TournamentPresent> {
                return tournamentPresentRepository.presents
            }

            override fun buildContent(id: String, coupon: TournamentPresent): CouponDialogContent {
                return detailsCouponsMapper.buildTournamentPresent(coupon, true)
            }
        }

    /**
     * Deposit bonuses share the DepositCoupon type with welcome bonuses but differ in repository
     * and in the mapper builder used.
     */
    private fun depositBonusSource() =
        object : CouponSource<DepositCoupon>(
            sourceType = BonusCategory.DEPOSIT_BONUS,
            coupons = mutableCoupons
        ) {

            override fun matchesCoupon(id: String, coupon: DepositCoupon) =
                coupon.coupon.id == id

            override suspend fun fetchCoupons() {
                tradingCouponsRepository.refreshCoupons()
            }

            override fun getCoupons(): List<DepositCoupon> {
                return tradingCouponsRepository.depositBonuses()
            }

            override fun buildContent(id: String, coupon: DepositCoupon): CouponDialogContent {
                return detailsCouponsMapper.buildDepositBonusCoupon(coupon, true)
            }
        }

    /**
     * bonusSource and riskFreeTradesSource both handle CommonCoupon from CouponCache and differ
     * only in the list read (bonuses versus freeDeals) and the mapper builder.
     */
    private fun bonusSource() =
        object : CouponSource<CommonCoupon>(
            sourceType = BonusCategory.BONUS,
            coupons = mutableCoupons
        ) {

            override fun matchesCoupon(id: String, coupon: CommonCoupon) =
                coupon.coupon.id == id

            override suspend fun fetchCoupons() {
                tradingCouponsRepository.refreshCoupons()
            }

            override fun getCoupons(): List<CommonCoupon> {
                return tradingCouponsRepository.bonuses()
            }

            override fun buildContent(id: String, coupon: CommonCoupon): CouponDialogContent {
                return detailsCouponsMapper.buildCommonCoupon(coupon, true)
            }
        }

    /**
     * Risk-free trades draw from CouponCache.freeDeals and render through buildYouGotCoupon, a
     * builder no other source calls.
     */
    private fun riskFreeTradesSource() =
        object : CouponSource<CommonCoupon>(
            sourceType = BonusCategory.RISK_FREE_TRADES,
            coupons = mutableCoupons
        ) {
            override fun matchesCoupon(id: String, coupon: CommonCoupon): Boolean {
                return coupon.coupon.id == id
            }

            // This is the same refreshCoupons call on the same tradingCouponsRepository that the
            // bonus, deposit bonus and deposit risk-free sources make.
            override suspend fun fetchCoupons() {
                tradingCouponsRepository.refreshCoupons()
            }

            override fun getCoupons(): List<CommonCoupon> {
                return tradingCouponsRepository.freeDeals()
            }

            override fun buildContent(id: String, coupon: CommonCoupon): CouponDialogContent {
                return detailsCouponsMapper.buildYouGotCoupon(coupon, true)
            }
        }
}
