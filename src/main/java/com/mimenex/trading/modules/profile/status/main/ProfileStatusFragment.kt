/*
 * Shows the profile status screen as a Compose view inside this fragment, wrapped in AppTheme,
 * with the injected view-model factory holder provided to the composition.
 */
package com.mimenex.trading.modules.profile.status.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import javax.inject.Inject
import app.compose.lazylist.ProfileStatusUiScreen
import app.theme.AppTheme
import compose.ext.provideViewModelFactoryProvider
import app.fragment.runOnCreate
import viewmodel.factory.ViewModelFactoryHolder

class ProfileStatusFragment : Fragment() {
  // Applies the screen transitions while the fragment is constructed.
  private val transitions = runOnCreate()

  @Inject
  public lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

  public override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injecting in onAttach, which runs before onCreateView, means the lateinit
    // viewModelFactoryProvider is already set when the composition reads it; reading it unset
    // would throw.
    ScreenComponentProvider.requireValue().inject(this)
  }

  public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View = createComposeView {
    provideViewModelFactoryProvider(viewModelFactoryProvider) { AppTheme { ProfileStatusUiScreen() } }
  }

  companion object
}
