/*
 * Wraps LotteryComposables.LotteryContent in a Fragment by building a Compose view for it. The
 * factory holder arrives through field injection in onAttach and is passed down to the composition
 * in onCreateView, so the content is drawn with it in scope.
 */
package com.mimenex.trading.modules.lottery.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.flow2.LotteryComposables
import compose.provideViewModelFactoryProvider
import app.di3.ScreenComponentProvider
import fragment.createComposeView
import javax.inject.Inject
import app.fragment.runOnCreate
import viewmodel.factory.ViewModelFactoryHolder

class LotteryFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder
    private val initialized: Unit = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This must run before onCreateView reads the lateinit holder, because reading it unset
        // throws UninitializedPropertyAccessException.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            LotteryComposables.LotteryContent()
        }
    }

    companion object

}
