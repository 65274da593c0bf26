/*
 * Builds the cashier screens' presenters from the root component and its graph, a new one on each
 * call. The only state this class keeps is the graph read when the component is built. Most
 * presenters take the graph's cashierSheetController and paymentAnalytics, so each works with
 * whatever those graph members return.
 */
package app.injection

import com.mimenex.trading.modules.brironia.BriroNiaPresenter
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedPresenter
import com.mimenex.trading.modules.brironia.coupon.CashierCouponPresenter
import com.mimenex.trading.modules.brironia.deposit.CashierDepositFragment
import com.mimenex.trading.modules.brironia.deposit.CashierDepositPresenter
import com.mimenex.trading.modules.brironia.payment.PaymentProviderPresenter
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsFragment
import com.mimenex.trading.modules.brironia.payments.PaymentMethodsPresenter
import com.mimenex.trading.modules.brironia.ralsaLor.RalsaLorPresenter

/** The builder of the cashier screens' component, taken from the root component. */
fun TournamentCertificateSource.depositBuilder(): CashierComponent.Builder =
    CashierComponentImpl.Builder(this as TradingComponent)

/**
 * The cashier screens' component: a new presenter on every call, built from the graph the root
 * component shares; the deposit fragment gets the view model factory holder the screens use.
 */
internal class CashierComponentImpl private constructor(private val root: TradingComponent) : CashierComponent {

    // Each build() returns a new component over the same root.
    class Builder internal constructor(private val root: TradingComponent) : CashierComponent.Builder {
        override fun build(): CashierComponent = CashierComponentImpl(root)
    }

    // Read once when the component is built. Every presenter of this instance takes its bindings
    // from the graph object returned at that moment.
    private val graph = root.graph

    override fun injectDepositFragment(fragment: CashierDepositFragment) {
        // Assigns the root's holder, the same one ScreenComponentImpl hands its fragments.
        fragment.viewModelFactory = root.viewModelFactoryHolder
    }

    override fun injectPaymentMethods(fragment: PaymentMethodsFragment) {
    }

    // Takes no scope provider. It gets the cashier's own navigation controller, sheet controller
    // and fragment resolver, not the main navigation ones.
    override fun getBriroNiaPresenter(): BriroNiaPresenter = BriroNiaPresenter(graph.paymentAnalytics, graph.appRestarter, graph.cashierNavigationController, graph.cashierSheetController, graph.cashierFragmentResolver, graph.coroutineScopeDestructor)

    override fun getBlockedPresenter(): CashierBlockedPresenter = CashierBlockedPresenter(graph.cashierStringProvider)

    override fun getCouponPresenter(): CashierCouponPresenter = CashierCouponPresenter(root.scopeProvider, graph.cashierCouponPresenter2)

    // The coupons use case is requested from CashierModule on each call, from the offer builder
    // and the coupon repository.
    override fun getPaymentMethodsPresenter(): PaymentMethodsPresenter = PaymentMethodsPresenter(root.scopeProvider, graph.cashierSheetController, graph.paymentMethodsViewModel,
        app.cashier.di.CashierModule.createCashierCouponsUseCase(graph.offerBuilder, graph.cashierCouponRepository))

    override fun getDepositPresenter(): CashierDepositPresenter = CashierDepositPresenter(root.scopeProvider, graph.paymentAnalytics, graph.depositFormPresenter, graph.cashierSheetController, graph.deviceInfoCollector)

    // Takes no scope provider. The feature flags come from root, the other three arguments from
    // the graph.
    override fun getPaymentProviderPresenter(): PaymentProviderPresenter = PaymentProviderPresenter(graph.paymentAnalytics, root.featureFlagsUseCase, graph.paymentEventDispatcher, graph.cashierWebViewFactory)

    // Receives the same five arguments as ScreenComponentImpl.ralsaLorPresenter.
    override fun getRalsaLorPresenter(): RalsaLorPresenter = RalsaLorPresenter(root.scopeProvider, graph.cashierSheetController, graph.ralsaLorViewModel, graph.paymentAnalytics, graph.deviceInfoCollector)
}
