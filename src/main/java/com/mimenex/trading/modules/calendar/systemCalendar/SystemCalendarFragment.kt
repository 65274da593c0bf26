/*
 * Shows the system calendar Compose screen inside a Fragment and reports the user's confirmation
 * back to the host. Injection in onAttach fills the factory holder before onCreateView reads it.
 * The initial screen type comes from the arguments that newInstance sets. Confirming posts a
 * result under "system_calendar_fragment".
 */
package com.mimenex.trading.modules.calendar.systemCalendar

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import args.arg
import app.di3.ScreenComponentProvider
import fragments.setResultOnHost
import theme.AppTheme
import compose.provideViewModelFactoryProvider
import composeview.createComposeView
import javax.inject.Inject
import androidx.core.os.bundleOf
import zenmeRio.SystemCalendarUiScreen
import system.calendar.state.SystemCalendarInfoStatus
import viewmodel.factory.ViewModelFactoryHolder

class SystemCalendarFragment : Fragment() {

    @field:Inject
    lateinit var viewModelFactoryProvider: ViewModelFactoryHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The lateinit holder must be injected here, before onCreateView reads it, or it throws.
        ScreenComponentProvider.requireValue().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        createComposeView {
            provideViewModelFactoryProvider(viewModelFactoryProvider) {
                AppTheme {
                    // The screen type is read from the arguments, so the fragment must be created
                    // through newInstance.
                    SystemCalendarUiScreen(
                        initialScreenType = arg<SystemCalendarInfoStatus>(INITIAL_SCREEN_TYPE),
                        onConfirmActionClick = this::createActionRequestToSystemCalendar,
                    )
                }
            }
        }

    // Notifies the host that an action on the system calendar was requested.
    private fun createActionRequestToSystemCalendar() {
        // The result bundle is empty, so the host gets only the signal; the key matches the screen
        // tag.
        setResultOnHost("system_calendar_fragment", bundleOf())
    }

    companion object Factory {
        private const val INITIAL_SCREEN_TYPE = "initial_screen_type"

        fun newInstance(initialScreenType: SystemCalendarInfoStatus): Fragment {
            return SystemCalendarFragment().apply {
                arguments = bundleOf(
                    INITIAL_SCREEN_TYPE to initialScreenType,
                )
            }
        }
    }
}
