package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import ElriDex.AppTheme

/**
 * A checkbox with its label on the right. The whole row toggles, so a tap on the label changes
 * the value too; [testTag] marks the row.
 */
@Composable
fun CustomCheckbox(
    testTag: String,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = AppTheme.typography.body,
) {
    Row(
        modifier = modifier
            .testTag(testTag)
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row handles the tap; the box itself only shows the state.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.buttonPrimaryActive,
                uncheckedColor = AppTheme.colors.strokeInactive,
                checkmarkColor = AppTheme.colors.textButtonPrimary,
            ),
        )
        Text(text = label, style = textStyle, color = AppTheme.colors.textPrimary)
    }
}
