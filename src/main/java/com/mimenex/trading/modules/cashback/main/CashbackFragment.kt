/*
 * Shows the cashback screen as Compose content. newInstance puts the opened-from string in the
 * arguments; onAttach injects the factory holder; onCreateView builds a compose view that provides
 * that holder and renders JaldaToScreen in AppTheme with the stored string.
 */
package com.mimenex.trading.modules.cashback.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import jaldato.JaldaToScreen
import compose.provideViewModelFactoryProvider
import composeview.createComposeView
import app.di3.ScreenComponentProvider
import app.fragment.runOnCreate
import theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

/**
 * Hosts the cashback screen; created via [newInstance].
 */
class CashbackFragment : Fragment() {

    /**
     * Filled by the inject call in onAttach, which runs before onCreateView; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    init {
        runOnCreate()
    }

    @Composable
    private fun CashbackScreen() {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            CashbackContent()
        }
    }

    @Composable
    private fun CashbackContent() {
        AppTheme {
            // Throws IllegalStateException with this message if the fragment was built without
            // newInstance, so the argument is missing.
            JaldaToScreen(
                openedFrom = checkNotNull(requireArguments().getString(ARG_OPENED_FROM)) {
                    "Missing arg $ARG_OPENED_FROM"
                },
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView { CashbackScreen() }

    companion object {
        private const val ARG_OPENED_FROM = "opened_from"

        fun newInstance(
            from: String,
        ): Fragment = CashbackFragment().apply {
            // Kept in arguments so the value survives the system recreating the fragment.
            arguments = bundleOf(
                ARG_OPENED_FROM to from
            )
        }
    }
}
