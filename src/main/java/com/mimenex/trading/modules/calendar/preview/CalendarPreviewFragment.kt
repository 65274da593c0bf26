/*
 * Shows a Compose calendar preview as a tab page, for economic events or crypto news depending on
 * the page type stored in its arguments. `newInstance` writes the type into the arguments bundle
 * and the `pageType` delegate reads it back under the same key. `onAttach` injects the view-model
 * factory holder, and `onCreate` then puts the localized tab title into a view model whose text
 * flow the tab reads as `title`. `onCreateView` hands the factory holder to composition, applies
 * the theme and renders the screen for the page type.
 */
package com.mimenex.trading.modules.calendar.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import fragments.argument
import app.calendar.CalendarNewsType
import calendar.preview.CalendarPreviewUiScreen
import app.di3.ScreenComponentProvider
import fragments.viewModel as fragmentViewModel
import app.tabs.TabScreen
import tabs.TextViewModel
import theme.AppTheme
import BundleFactory.BundleBuilder
import kotlinx.coroutines.flow.SharedFlow
import com.mimenex.trading.R
import compose.ext.provideViewModelFactoryProvider
import composeview.createComposeView
import javax.inject.Inject
import viewmodel.factory.ViewModelFactoryHolder

class CalendarPreviewFragment : Fragment(), TabScreen {

    companion object {

        /**
         * The type travels in the arguments bundle, so the system can rebuild the fragment and
         * still have it.
         */
        fun newInstance(pageType: CalendarNewsType): Fragment {
            return CalendarPreviewFragment().apply {
                arguments = BundleBuilder.build(
                        PAGE_TYPE to pageType
                )
            }
        }

        @Composable
        private fun PageContent(fragment: CalendarPreviewFragment) {
            // This reads the lateinit holder, so it relies on the injection in `onAttach` having
            // run before any view is created.
            provideViewModelFactoryProvider(fragment.viewModelFactoryProvider) {
                ScaffoldContent(fragment)
            }
        }

        @Composable
        private fun ScaffoldContent(fragment: CalendarPreviewFragment) {
            AppTheme {
                TopBarContent(fragment)
            }
        }

        @Composable
        private fun TopBarContent(fragment: CalendarPreviewFragment) {
            CalendarPreviewUiScreen(pageType = fragment.pageType)
        }

        /**
         * Shared key: `newInstance` writes it and the `pageType` delegate reads it, so both must
         * stay equal.
         */
        private const val PAGE_TYPE = "page_type"
    }

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val viewModel: TextViewModel = fragmentViewModel()

    override val title: SharedFlow<String> = viewModel.textFlow

    private val pageType: CalendarNewsType by argument(PAGE_TYPE)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills `viewModelFactoryProvider`; `onAttach` precedes `onCreateView`, which is the first
        // place it is read.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // As an expression this `when` must be exhaustive, so every `CalendarNewsType` value needs
        // its own title string here.
        val title = when (pageType) {
            CalendarNewsType.ECONOMIC -> getString(R.string.calendar_news_type_economic_events)
            CalendarNewsType.CRYPTO -> getString(R.string.calendar_news_type_crypto_news)
        }
        viewModel.setText(title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            PageContent(fragment = this)
        }
    }
}
