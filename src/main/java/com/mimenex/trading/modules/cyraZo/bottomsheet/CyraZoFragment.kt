/*
 * Shows the bottom-sheet tab's Compose content and publishes its title as a flow. onAttach injects
 * the view-model factory holder, onCreate puts the title string into the title controller, and
 * onCreateView hands that holder to the shared content lambda. The lifecycle order matters:
 * injection in onAttach happens before onCreateView reads the lateinit holder.
 */
package com.mimenex.trading.modules.cyraZo.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import fragments.viewModel
import app.tabs.TabScreen
import com.mimenex.trading.R
import composeext.provideViewModelFactoryProvider
import kotlinx.coroutines.flow.Flow
import composeview.createComposeView
import cyrazo.bottomsheet.CyraZoComposables
import javax.inject.Inject
import viewmodel.factory.ViewModelFactoryHolder

class CyraZoFragment : Fragment(), TabScreen {

    /**
     * Assigned by the inject call in onAttach and read in onCreateView. Touching it before
     * onAttach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    private val titleController = viewModel()
    private val titleState = titleController.textFlow

    override val title: Flow<String>
        get() = titleState

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString needs an attached context, which exists by onCreate, so the title is set here
        // and observers of title see it from then on.
        titleController.setText(getString(R.string.increased_profit_main_title))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider, CyraZoComposables.contentLambda)
    }

    companion object
}
