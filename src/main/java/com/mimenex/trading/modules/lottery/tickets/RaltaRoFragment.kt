/*
 * Shows a Compose screen for one LotteryTicketType. newInstance stores the type in the fragment
 * arguments under "tickets_type". The lazy ticketType reads it back on first use in onCreateView,
 * after onAttach has injected the view-model factory holder. The type picks a toolbar title, and
 * both are passed to RaltaRoUiScreen inside AppTheme, with the holder provided around it.
 */
package com.mimenex.trading.modules.lottery.tickets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import apptheme.AppTheme
import bundleutil.bundleOf
import com.mimenex.trading.R
import com.mimenex.trading.modules.lottery.LotteryTicketType
import composeview.createComposeView
import fragmentsetup.initFragment
import app.di3.ScreenComponentProvider
import java.io.Serializable
import javax.inject.Inject
import app.text.styling.resSource
import raltaro.RaltaRoUiScreen
import viewmodel.factory.ViewModelFactoryHolder
import compose.ext.provideViewModelFactoryProvider

class RaltaRoFragment : Fragment() {
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    // Ticket type passed through the fragment arguments in newInstance
    private val ticketType: LotteryTicketType by lazy {
        // requireArguments throws if the fragment was built without arguments, so creating it
        // through newInstance is expected.
        val bundle = requireArguments()
        // A missing key yields null and ends in "Missing arg tickets_type"; a stored value of
        // another type fails the cast instead.
        val value = when {
            // The branch depends on whether LotteryTicketType implements Serializable or
            // Parcelable, checked by reflection at runtime. API 33 (TIRAMISU) and above use the
            // typed getters, and older versions use the deprecated untyped ones.
            Serializable::class.java.isAssignableFrom(LotteryTicketType::class.java) ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("tickets_type")
                } else {
                    bundle.getSerializable("tickets_type", Serializable::class.java)
                }
            Parcelable::class.java.isAssignableFrom(LotteryTicketType::class.java) ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("tickets_type", Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("tickets_type")
                }
            else -> throw IllegalStateException("Unsupported arg class ${LotteryTicketType::class}")
        } as LotteryTicketType?
        value ?: throw IllegalStateException("Missing arg tickets_type")
    }

    init {
        initFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The when is an expression, so it must cover every subtype. A new LotteryTicketType
        // subtype needs a title here; for example, Active maps to
        // lottery_all_tickets_active_title.
        val title = when (ticketType) {
            is LotteryTicketType.Activating -> R.string.lottery_all_tickets_activation_title
            is LotteryTicketType.Active -> R.string.lottery_all_tickets_active_title
            is LotteryTicketType.Deactivated -> R.string.lottery_all_tickets_inactive_title
        }

        return createComposeView {
            provideViewModelFactoryProvider(factoryProvider = viewModelFactoryProvider) {
                AppTheme {
                    RaltaRoUiScreen(
                        ticketType = ticketType,
                        toolbarTitle = title.resSource(),
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(lotteryTicketType: LotteryTicketType): Fragment =
            RaltaRoFragment().apply {
                // The key must match the one ticketType reads. Arguments, unlike fields, are
                // restored when the fragment is recreated, so the type is passed this way.
                arguments = bundleOf(
                    "tickets_type" to lotteryTicketType,
                )
            }
    }
}
