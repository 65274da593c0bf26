package com.mimenex.trading.modules.lanterel.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.drawingtools.ModalSequenceRunner
import app.tabs.BackPressConsumer
import app.lanterel.ui.LanterelUiScreen as lanterelUiScreen
import compose.ext.provideViewModelFactoryProvider
import composeview.createComposeView
import javax.inject.Inject
import ui.theme.AppTheme
import viewmodel.factory.ViewModelFactoryHolder

class ComposeLanterelFragment : Fragment(), BackPressConsumer {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    // The trade room's modals (tournament finish, hall of fame, increased profit), shown while its view lives.
    @Inject
    lateinit var modalSequenceRunner: ModalSequenceRunner

    // Back press handler handed over by the lanterel screen.
    private var childListener: BackPressConsumer? = null

    /**
     * With no handler registered yet this returns false, so the back press passes on.
     */
    override fun consumeBackPress(): Boolean = childListener?.consumeBackPress() == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach sets viewModelFactoryProvider before onCreateView reads it.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView(this) {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                // Each handler the screen hands back replaces the earlier one.
                lanterelUiScreen { childListener = it }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modalSequenceRunner.showAll()
    }

    override fun onDestroyView() {
        modalSequenceRunner.hideAll()
        super.onDestroyView()
    }

    companion object
}
