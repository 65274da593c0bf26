/*
 * Lays out one row in which the switch only reports taps through onCheckedChange. The row shows
 * whatever isChecked the caller passes back in.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import ElriDex.AppTheme

/** A list row: [title] on the left, a switch showing [isChecked] on the right; [id] tags the switch for tests. */
@Composable
fun ListItemSwitch(
    id: String,
    title: String,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    titleTextStyle: TextStyle = AppTheme.typography.h5,
) {
    // fillMaxWidth lets the title's weight push the switch to the right edge.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the title all the width the switch leaves, so a long title wraps
        // instead of squeezing the switch.
        Text(text = title, modifier = Modifier.weight(1f), style = titleTextStyle)
        // The track colours come from AppTheme's control colours, and the other switch colours
        // keep the material3 defaults.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.testTag(id),
            colors = SwitchDefaults.colors(
                checkedTrackColor = AppTheme.colors.controlActive,
                uncheckedTrackColor = AppTheme.colors.controlInactive,
            ),
        )
    }
}
