/*
 * Hosts an info screen in Compose whose two inputs arrive only through fragment arguments.
 * newInstance writes "action_type" and "from" into the arguments bundle. onCreateView reads them
 * back by the same keys and passes them to infoScreen inside AppTheme. The factory holder is
 * injected in onAttach before onCreateView uses it.
 */
package com.mimenex.trading.modules.cyraZo.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.fragment.runOnCreate
import theme.AppTheme
import composeext.provideViewModelFactoryProvider
import composeview.createComposeView
import fragmentargs.arg
import cyrazo.info.ui.infoScreen
import javax.inject.Inject
import viewmodel.factory.ViewModelFactoryHolder

class IxdaRexFragment : Fragment() {
    private val stub = runOnCreate()

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                // Keys must match the ones written in newInstance exactly. A fragment built
                // without newInstance has no such arguments for these reads.
                infoScreen(
                    arg("action_type"),
                    arg("from")
                )
            }
        }
    }

    companion object {
        fun newInstance(
            actionType: IxdaRexScreen.ActionType,
            from: String
        ): Fragment = IxdaRexFragment().apply {
            // bundleOf accepts only types a Bundle can hold and throws IllegalArgumentException
            // otherwise, so ActionType must be one of those.
            arguments = bundleOf(
                "action_type" to actionType,
                "from" to from
            )
        }
    }
}
