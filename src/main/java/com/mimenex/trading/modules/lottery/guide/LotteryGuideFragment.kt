/*
 * Shows the lottery guide as Compose content inside a Fragment. onAttach injects the factory
 * holder from the screen component, and onCreateView then passes that holder to the composition
 * through provideViewModelFactoryProvider before drawing LotteryGuideComposables.Wrapper. The
 * lifecycle calls onAttach first, so the holder is set by then.
 */
package com.mimenex.trading.modules.lottery.guide

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import compose.provideViewModelFactoryProvider
import app.di3.ScreenComponentProvider
import fragment.createComposeView
import javax.inject.Inject
import app.fragment.runOnCreate
import lottery.guide2.LotteryGuideComposables
import viewmodel.factory.ViewModelFactoryHolder

class LotteryGuideFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder
    /**
     * As a property initializer, runOnCreate is called while the Fragment is being constructed,
     * ahead of every lifecycle callback.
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
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            LotteryGuideComposables.Wrapper()
        }
    }

    companion object

}
