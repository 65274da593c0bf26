/*
 * Shows the calendar screen as Compose UI inside a fragment. newInstance stores the starting page
 * type in the argument bundle, onAttach injects the view-model factory holder, and onCreateView
 * reads both back to build the screen.
 */
package com.mimenex.trading.modules.calendar.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.calendar.CalendarNewsType
import app.di3.ScreenComponentProvider
import app.fragment.setUpFragment
import androidx.core.os.bundleOf
import calendar.ui.CalendarUiScreen
import compose.ext.provideViewModelFactoryProvider
import fragment.state.createComposeView
import javax.inject.Inject
import theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

class CalendarFragment : Fragment() {
  @Inject lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

  // Runs the shared fragment setup when the fragment is constructed.
  private val fragmentSetup = setUpFragment(this)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injection must run here, before onCreateView reads the lateinit factory holder; reading it
    // before injection would throw.
    ScreenComponentProvider.requireValue().inject(fragment = this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return createComposeView {
      provideViewModelFactoryProvider(viewModelFactoryProvider) {
        AppTheme {
          // Throws IllegalStateException when the key is absent or holds null, so the fragment
          // must be created through newInstance.
          CalendarUiScreen(requireArguments().getSerializable("initial_page_type") as CalendarNewsType? ?: throw IllegalStateException("Missing arg initial_page_type"))
        }
      }
    }
  }

  companion object {
    fun newInstance(initialPageType: CalendarNewsType): Fragment {
      return CalendarFragment().apply {
        arguments = bundleOf("initial_page_type" to initialPageType)
      }
    }
  }
}
