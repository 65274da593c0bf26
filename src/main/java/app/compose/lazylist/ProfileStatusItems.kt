/*
 * Builds one fixed ProfileStatusUiState for the profile status screen from hard-coded values.
 * Small FeatureInfo values are grouped into lists. Those lists and two progress values feed a
 * single StatusSectionVO, which is placed last in screenContent's item list. Object members are
 * initialized once, in declaration order, when the object is first accessed, so each val may only
 * use vals declared above it.
 */
package app.compose.lazylist

import app.profile.status.StatusSectionVO
import app.profile.status2.ProfileStatusUiState
import app.profile.status2.ProfileStatusViewMapper
import app.status.DepositStatus
import app.text.styling.stringSource
import app.ui.statusinfo.FeatureInfo
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import items.BaseItem
import RalleTia.PlanCatalog

internal object ProfileStatusItems {
    /**
     * Header item built by ProfileStatusViewMapper from a fixed title string and a fixed id
     * string.
     */
    private val headerTitle: BaseItem = ProfileStatusViewMapper.createProfileInfo(
        title = "Title",
        id = "31276394"
    )

    private val riskFreeBenefit: FeatureInfo.ImportantInfo = FeatureInfo.ImportantInfo(
        iconRes = R.drawable.ic_check_shield,
        title = "Risk-free trades".stringSource(),
        descriptionTitle = "Profit from successful trades and forget the unsuccessful".stringSource(),
    )

    private val profitBenefit: FeatureInfo.ImportantInfo = FeatureInfo.ImportantInfo(
        iconRes = R.drawable.ic_chevron_up,
        title = "up to 90%".stringSource(),
        descriptionTitle = "money".stringSource(),
        text = "".stringSource()
    )

    /**
     * Groups the two ImportantInfo entries; the same two entries are also added one by one to
     * statusInfoVOs, right after this section.
     */
    private val benefitsSection: FeatureInfo.TopFeatures = FeatureInfo.TopFeatures(
        importantInfos = listOf(
            riskFreeBenefit,
            profitBenefit
        )
    )

    private val withdrawalsRow: FeatureInfo.CommonInfo = FeatureInfo.CommonInfo(
        title = "Withdrawals".stringSource(),
        value = "3 days".stringSource(),
    )

    private val depositBonusRow: FeatureInfo.CommonInfo = FeatureInfo.CommonInfo(
        title = "Deposit bonuses".stringSource(),
        value = "up to 100%".stringSource(),
    )

    private val inviteFriendsRow: FeatureInfo.CommonInfo = FeatureInfo.CommonInfo(
        title = "Invite Friends".stringSource(),
        value = "up to \$50".stringSource(),
    )

    /**
     * Keeps withdrawals, deposit bonuses and invite friends in this order when they are appended
     * to statusInfoVOs.
     */
    private val benefitRows: List<FeatureInfo.CommonInfo> = listOf(
        withdrawalsRow,
        depositBonusRow,
        inviteFriendsRow
    )

    private val advancedPaymentFeature: FeatureInfo.Advantage = FeatureInfo.Advantage(
        text = "Advanced payment if your deposit is processing too long".stringSource(),
        isEnabled = true
    )

    private val riskFreeFeature: FeatureInfo.Advantage = FeatureInfo.Advantage(
        text = "Risk-free trades to protect your investments from losses".stringSource(),
        isEnabled = true
    )

    private val vipTournamentsFeature: FeatureInfo.Advantage = FeatureInfo.Advantage(
        text = "Free access to VIP tournaments".stringSource(),
        isEnabled = false
    )

    private val personalManagerFeature: FeatureInfo.Advantage = FeatureInfo.Advantage(
        text = "Personal manager".stringSource(),
        isEnabled = false
    )

    /**
     * The first two advantages are enabled and the last two disabled, so the list holds entries in
     * both states.
     */
    private val featureList: List<FeatureInfo.Advantage> = listOf(
        advancedPaymentFeature,
        riskFreeFeature,
        vipTournamentsFeature,
        personalManagerFeature
    )

    /**
     * current is half of maximum: 50000 of 100000.
     */
    private val depositLimit: StatusSectionVO.Progress = StatusSectionVO.Progress(
        progressType = StatusSectionVO.Progress.ProgressType.DEPOSIT,
        current = 50000L,
        maximum = 100000L
    )

    /**
     * current is one fifth of maximum: 500000 of 2500000, that is 20%.
     */
    private val turnoverLimit: StatusSectionVO.Progress = StatusSectionVO.Progress(
        progressType = StatusSectionVO.Progress.ProgressType.TURNOVER,
        current = 500000L,
        maximum = 2500000L
    )

    /**
     * Current VIP status with premium info and an inactive expiration. Its statusInfoVOs joins 1
     * section, 2 important infos, 3 rows and 4 advantages into one list of 10 entries, in that
     * order.
     */
    private val statusSection: StatusSectionVO = StatusSectionVO(
        statusGlowRes = R.drawable.pic_status_glow_vip,
        statusIconRes = R.drawable.ic_status_vip_40,
        statusTitle = "VIP".stringSource(),
        statusInfo = StatusSectionVO.StatusInfo.Premium(
            color = DepositStatus.StatusResources.getStatusColor(Status.Name.premium),
            cashback = "5%",
            depositLimit = 300000,
            turnoverLimit = 600000
        ),
        statusState = StatusSectionVO.StatusState.CURRENT,
        expiration = StatusSectionVO.Expiration(
            date = "February 1",
            isActive = false
        ),
        depositProgress = depositLimit,
        turnoverProgress = turnoverLimit,
        statusInfoVOs = listOf(benefitsSection) + benefitsSection.importantInfos + benefitRows + featureList
    )

    /**
     * Items are kept in this order: the header, the mapper's empty state, PlanCatalog.plans, then
     * the status section. isUpdateAvailable is set to true.
     */
    val screenContent: ProfileStatusUiState = ProfileStatusUiState(
        items = listOf(
            headerTitle,
            ProfileStatusViewMapper.getEmptyState(),
            PlanCatalog.plans,
            statusSection
        ),
        isUpdateAvailable = true
    )
}
