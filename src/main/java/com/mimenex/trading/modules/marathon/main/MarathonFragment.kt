/*
 * Hosts a Compose screen in a Fragment. onAttach injects dependencies from the screen component,
 * then onCreateView builds a compose view that passes the injected factory holder and the marathon
 * wrapper composable to provideViewModelFactoryProvider.
 */
package com.mimenex.trading.modules.marathon.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di3.ScreenComponentProvider
import fragment.runOnCreate
import app.marathon2.MarathonComposables
import androidx.fragment.app.Fragment
import compose.provideViewModelFactoryProvider
import composeview.createComposeView
import viewmodel.factory.ViewModelFactoryHolder

class MarathonFragment : Fragment() {

    /**
     * This is set in onAttach, which runs before onCreateView reads it. Reading this lateinit
     * property before injection throws.
     */
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    /**
     * Because this is a property initializer, runOnCreate is called while the fragment is being
     * constructed.
     */
    private val onCreateRegistration: Unit = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider, MarathonComposables.wrapperComposable)
    }

    companion object
}
