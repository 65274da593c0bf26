/*
 * Shows the calendar entity details Compose screen inside a fragment. newInstance stores an id and
 * a CalendarNewsType in the arguments bundle. onAttach fills the view model factory holder from
 * the screen component. onCreateView then reads the arguments back and renders the screen under
 * the app theme with that factory provided. Injection has to finish before the compose content
 * reads the lateinit field.
 */
package com.mimenex.trading.modules.calendar.entityDetails

import theme.AppTheme
import app.calendar.CalendarNewsType
import app.di3.ScreenComponentProvider
import fragmentext.runOnCreate
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import calendar.entitydetails.ui.CalendarEntityDetailsUiScreen
import compose.ext.provideViewModelFactoryProvider
import composeview.createComposeView
import androidx.core.os.bundleOf
import viewmodel.factory.ViewModelFactoryHolder
import javax.inject.Inject

class CalendarEntityDetailsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    // Invoked once while the fragment is being constructed
    private val createHook: Unit = runOnCreate()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs after super.onAttach so the field is set before onCreateView can use it.
        ScreenComponentProvider.requireValue()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        provideViewModelFactoryProvider(viewModelFactoryProvider) {
            AppTheme {
                val args = requireArguments()
                // Both arguments are required: checkNotNull throws IllegalStateException naming
                // the missing key, so the fragment must come from newInstance.
                CalendarEntityDetailsUiScreen(
                    id = checkNotNull(args.getString("id")) { "Missing arg id" },
                    calendarPageType = checkNotNull(args.getSerializable("type") as CalendarNewsType?) { "Missing arg type" }
                )
            }
        }
    }

    companion object {
        fun newInstance(id: String, type: CalendarNewsType): Fragment {
            val fragment = CalendarEntityDetailsFragment()
            // These keys must match the ones onCreateView reads.
            fragment.arguments = bundleOf(
                "id" to id,
                "type" to type
            )
            return fragment
        }
    }
}
