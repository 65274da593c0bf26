/*
 * Hosts the sign-up block as a tab. The fragment injects its dependencies when attached, then
 * renders a Compose screen that obtains its view models from the supplied factory holder. Its tab
 * title is the text flow of a tab text view model created for this fragment.
 */
package com.mimenex.trading.modules.authorization.signup

import kotlinx.coroutines.flow.Flow
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import composeview.createComposeView
import app.signup2.SignUpBlockUiScreen
import app.theme.AppTheme
import app.di3.ScreenComponentProvider
import viewmodel.factory.ViewModelFactoryHolder
import fragment.tabTextViewModel
import app.tabs.TabScreen
import tabs.TabTextViewModel
import compose.ext.LocalViewModelFactoryProvider

class SignUpBlockFragment : Fragment(), TabScreen {

    /**
     * This property is lateinit and is read in onCreateView, so it must be assigned before the
     * view is created, or that read throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val viewModel: TabTextViewModel = tabTextViewModel(this)

    private val stateFlow: Flow<String> = viewModel.textFlow

    /**
     * Explicitly delegates to TabScreen's default tabView implementation.
     */
    override val tabView: View?
        get() = super<TabScreen>.tabView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            // SignUpBlockUiScreen and its children get their view models from the factory provided here.
            LocalViewModelFactoryProvider(viewModelFactoryProvider) {
                AppTheme { SignUpBlockUiScreen() }
            }
        }
    }

    override val title: Flow<String>
        get() = stateFlow

    companion object

}
