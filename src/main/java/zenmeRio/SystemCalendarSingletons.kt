/*
 * Holds two composable lambdas as object fields. One renders CalendarSystemContent with a fixed
 * all-zero state and a click handler that does nothing. The other draws the calendar drawable
 * tinted with the theme's active primary icon colour.
 */
package zenmeRio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import system.calendar.state.SystemCalendarUiState
import com.mimenex.trading.R
import androidx.compose.material3.Icon
import resources.painter
import ElriDex.AppTheme

internal object SystemCalendarSingletons {
    val screenContent: @Composable (() -> Unit) = @Composable {
        val state = SystemCalendarUiState(0, 0, 0)
        // remember keeps the same empty lambda across recompositions, so the onClick passed down
        // stays stable.
        val confirmClick = remember {
            { }
        }

        CalendarSystemContent(
            state = state,
            onClick = confirmClick,
        )
    }

    val calendarIcon: @Composable (() -> Unit) = @Composable {
        Icon(
            painter = painter(R.drawable.ic_calendar_40),
            contentDescription = null,
            tint = AppTheme.colors.iconPrimaryActive,
        )
    }
}
