package app.lifecycle

import com.mimenex.trading.R

/**
 * The attribute sets (R.styleable) of the app's custom views, under the name the views read them by.
 */
object RoundedDashStyleable {
    val DepositAmountField: IntArray get() = R.styleable.DepositAmountField
    val InviteFriendInfoCard: IntArray get() = R.styleable.InviteFriendInfoCard
    val InviteFriendStepCard: IntArray get() = R.styleable.InviteFriendStepCard
    val ProgressHoldableButton: IntArray get() = R.styleable.ProgressHoldableButton
    val ScalableButton: IntArray get() = R.styleable.ScalableButton
    val ShadingButtonsView: IntArray get() = R.styleable.ShadingButtonsView
    val SpinnerField: IntArray get() = R.styleable.SpinnerField
}
