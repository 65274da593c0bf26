/*
 * Draws a bordered settings box with two checkbox rows, separated by a thin divider line, and an
 * info button at the end of each row. EconomicSettingsColumn hands each row its starting checked
 * flag and its callbacks through the private SettingsCheckBox. SettingsCheckBox keeps its own
 * checked state and passes each toggle up to the caller. Taps on the info buttons are passed
 * straight through and never change any checkbox.
 */
package calendar.economic.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.components.CustomCheckbox
import androidx.compose.ui.draw.clip
import androidx.compose.material3.Icon
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import ElriDex.AppTheme
import com.mimenex.trading.R

/**
 * The box is drawn from local state, so a tap shows at once even if the caller ignores
 * onCheckedChange, and the callback gets the same value just stored.
 */
@Composable
private fun SettingsCheckBox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
) {
    // Initial value only; later changes of `checked` do not reset the local state
    var checkedState by remember { mutableStateOf(checked) }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the checkbox and its label all the width the info button leaves, so the
        // button stays at the row's end.
        CustomCheckbox(
            testTag = "Checkbox",
            label = label,
            checked = checkedState,
            onCheckedChange = {
                checkedState = it
                onCheckedChange(checkedState)
            },
            modifier = Modifier.weight(1f),
            textStyle = AppTheme.typography.body,
        )

        // The end padding comes before clip and clickable, so that spacing lies outside the tap
        // area. The last padding lies inside it, which enlarges the clipped tap target around the
        // icon.
        Box(
            modifier = Modifier
                .testTag("InfoButton")
                .padding(end = AppTheme.dimens.infoButtonSpacing)
                .clip(AppTheme.shapes.small)
                .clickable { onInfoClick() }
                .padding(AppTheme.dimens.infoButtonPadding),
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = null,
                tint = AppTheme.colors.icon,
            )
        }
    }
}

@Composable
fun EconomicSettingsColumn(
    importantOnlyChecked: Boolean,
    showEventsOnChartChecked: Boolean,
    onImportantOnlyCheckedChange: (Boolean) -> Unit,
    onShowEventsOnChartCheckedChange: (Boolean) -> Unit,
    onImportantOnlyInfoClick: () -> Unit,
    onShowEventsOnChartInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before border, so any size or padding it carries applies outside
    // the outline.
    Column(
        modifier = modifier.border(
            AppTheme.strokes.regular,
            AppTheme.colors.outline,
            RoundedCornerShape(AppTheme.dimens.cornerRadius),
        ),
    ) {
        // A later change to importantOnlyChecked alone does not redraw this box as changed,
        // because the row reads the flag only once.
        SettingsCheckBox(
            stringResource(R.string.calendar_show_1),
            importantOnlyChecked,
            { onImportantOnlyCheckedChange(it) },
            { onImportantOnlyInfoClick() },
        )

        // A Spacer one stroke high with a background serves as the divider, and the padding
        // applied before background insets the line on both sides.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.dividerPadding)
                .height(AppTheme.strokes.regular)
                .background(AppTheme.colors.divider),
        )

        SettingsCheckBox(
            stringResource(R.string.calendar_on_chart),
            showEventsOnChartChecked,
            { onShowEventsOnChartCheckedChange(it) },
            { onShowEventsOnChartInfoClick() },
        )
    }
}
