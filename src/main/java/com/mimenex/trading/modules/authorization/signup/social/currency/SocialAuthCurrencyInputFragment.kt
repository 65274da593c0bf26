package com.mimenex.trading.modules.authorization.signup.social.currency

import android.text.SpannableStringBuilder
import ui.binding.ViewBindingReflector
import com.mimenex.trading.R
import app.auth.credentials.SocialAuthCredentials as SocialAuthState

class SocialAuthCurrencyInputFragment :
    KCompatibleFragment<FragmentSocialAuthCurrencyInputBinding, SocialAuthCurrencyInputView, SocialAuthCurrencyInputPresenter, SocialAuthCurrencyInputViewModel>(),
    SocialAuthCurrencyInputView {

    private val socialProvider by argument<SocialAuthState>()

    override val viewBindingFactory = ViewBindingReflector::bind

    /**
     * A bound reference evaluates presentation when the fragment is constructed, not when a
     * currency is tapped.
     */
    private val vAdapter = SocialAuthCurrencyInputAdapter(onCurrencySelected = presentation::onCurrencySelected)

    internal open val screenConfiguration = WindowTransitionsProvider.configurable(
        status = config.transitions.slideUpLayoutTransition,
    )

    override val bindViewWithInternalReferences: (FragmentSocialAuthCurrencyInputBinding.() -> Unit)? = {
        binder.bindToolbars(toolbar = vToolbar)
        binder.bindRecyclerViews(recyclerView = vCurrencyItems)
    }

    override fun createStateViewCreator(): StateAwareView.Factory<SocialAuthCurrencyInputViewModel>? = KViewCreator.single {
        // The quantity only selects which plural form is used; no format arguments are substituted
        // into the text.
        val preformattedText = resources.getQuantityText(R.plurals.plurals_you_can_change_your_currency_setting_later, 3)

        // Building from the resource text keeps its styling spans, so appending the bulleted line
        // does not drop the existing formatting.
        vStatus.text = SpannableStringBuilder.valueOf(preformattedText).apply {
            append(" ")
            append(getString(R.string.switch_to_an_open_platform_currency_with_a_lower_limit).bulleted())
        }

        vAdapter.submitList(display.currencyItems)
        // The fallback shows only when there are no currency items.
        vCurrencyEmptyFallback.toVisibility(display.currencyItems.isEmpty())
    }

    override fun getScreenConfiguration(): WindowTransitions = screenConfiguration.get(::defaultScreenConfiguration)

    override fun makeViewModel(): SocialAuthCurrencyInputViewModel = DefaultSocialAuthCurrencyInputViewModel(socialProvider)
}
