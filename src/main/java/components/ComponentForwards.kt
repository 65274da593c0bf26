/*
 * Both functions pass every argument, positionally and unchanged, to the app.ui.components
 * function of the same name, which is imported under an alias. The defaults declared here, such as
 * VisibilityMode.AUTO and AppTheme.shapes.button, are the ones callers of these names get.
 */
package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.text.styling.TextSource
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.VisibilityMode
import ElriDex.AppTheme
import app.ui.components.CustomButton as AppCustomButton
import app.ui.components.ToolbarScreen as AppToolbarScreen

// app.ui.components' toolbar screen and button under the names the feature screens import.

@Composable
fun ToolbarScreen(
    title: TextSource,
    modifier: Modifier = Modifier,
    backButton: VisibilityMode = VisibilityMode.AUTO,
    actions: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) = AppToolbarScreen(title, modifier, backButton, actions, content)

/**
 * Arguments go through in declaration order. Adding or reordering a parameter here or in
 * AppCustomButton must keep both lists in step, or values land in the wrong parameter.
 */
@Composable
fun CustomButton(
    testTag: String,
    style: ButtonStyle,
    scale: ComponentSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.button,
    enabled: Boolean = true,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit
) = AppCustomButton(testTag, style, scale, onClick, modifier, shape, enabled, isSelected, isLoading, interactionSource, content)
