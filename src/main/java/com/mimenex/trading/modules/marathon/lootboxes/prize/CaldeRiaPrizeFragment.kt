/*
 * Shows a marathon lootbox prize as a Compose screen, driven by the amount, code and type that
 * newInstance stores in the fragment's arguments. Dependencies are injected in onAttach, before
 * onCreateView reads the injected factory holder. The tab title comes from a text view model built
 * from a string resource.
 */
package com.mimenex.trading.modules.marathon.lootboxes.prize

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.mimenex.trading.R
import compose.provideViewModelFactoryProvider
import app.di3.ScreenComponentProvider
import fragments.setupNavigation
import fragments.titleViewModel
import javax.inject.Inject
import app.marathon.prize.CaldeRiaPrizeUiScreen
import app.tabs.TabScreen
import tabs.TextViewModel
import theme.AppTheme
import ui.createComposeView
import viewmodel.factory.ViewModelFactoryHolder

class CaldeRiaPrizeFragment : Fragment(), TabScreen {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val sheetViewModel: TextViewModel = titleViewModel(R.string.marathon_party_favors_bs_title)
    override val title = sheetViewModel.textFlow

    private val initialized = setupNavigation()

    override val tabView: View?
        get() = super<TabScreen>.tabView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run before onCreateView, or reading the lateinit viewModelFactoryProvider
        // throws UninitializedPropertyAccessException.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                // getLong returns 0 when the "amount" key is absent, so a missing amount shows as
                // zero rather than failing.
                val amount = requireArguments().getLong("amount")
                // Read without requireArguments because newInstance accepts a null code, so null
                // is a valid value here.
                val code = arguments?.getString("code")
                // A missing or null type fails fast with IllegalStateException "Missing arg type".
                val type = requireArguments().getString("type") ?: error("Missing arg type")
                CaldeRiaPrizeUiScreen(
                    amount,
                    code,
                    type
                )
            }
        }
    }

    companion object {

        fun newInstance(
            amount: Long,
            code: String?,
            type: String
        ): Fragment {
            return CaldeRiaPrizeFragment().apply {
                // These keys must match those read in onCreateView.
                arguments = bundleOf(
                    "amount" to amount,
                    "code" to code,
                    "type" to type
                )
            }
        }

    }
}
