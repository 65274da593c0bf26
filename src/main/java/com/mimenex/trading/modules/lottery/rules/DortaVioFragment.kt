/*
 * Puts RulesWrapper on screen as Compose content hosted by a Fragment. Injection in onAttach
 * supplies the factory holder, and onCreateView wraps the content in
 * provideViewModelFactoryProvider with that holder.
 */
package com.mimenex.trading.modules.lottery.rules

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.lottery.rules.RulesWrapper
import compose.provideViewModelFactoryProvider
import app.di3.ScreenComponentProvider
import fragment.createComposeView
import javax.inject.Inject
import app.fragment.runOnCreate
import viewmodel.factory.ViewModelFactoryHolder

class DortaVioFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder
    /**
     * Because it is initialized with the instance, runOnCreate is called before onAttach or
     * onCreateView.
     */
    private val initialized: Unit = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // The holder is already set here because onAttach comes before onCreateView in the
        // Fragment lifecycle.
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            RulesWrapper()
        }
    }

    companion object

}
