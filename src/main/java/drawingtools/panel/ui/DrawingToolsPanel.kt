/*
 * Renders a vertical panel of square buttons for editing a drawing tool's color, line thickness
 * and line type, plus a delete button. The public entry point gets a view model from the
 * dependency factory and collects its state. Only a successful state is mapped to a UI state and
 * drawn. Each click becomes a drawing-tools event that goes back to the view model's intent
 * handler. Color and icon changes are animated, and all four buttons share one sized, clipped,
 * clickable box tagged for tests.
 */
package drawingtools.panel.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import app.drawing.tools.DrawingToolsEvent
import app.drawing.tools.DrawingToolsPanelUiState
import app.store.Result2
import app.store.requireData
import app.mvi.collectState
import drawingtools.editor.DrawingToolEditorViewModel
import app.ui.components.IconCenterInside
import ElriDex.AppTheme
import compose.ext.LocalDependencies
import compose.ext.PreviewExt

/**
 * The preview lambda supplies sample content that needs no view model or dependencies.
 */
@Composable
fun DrawingToolsPanel(
    modifier: Modifier = Modifier,
) = PreviewExt(
    preview = {
        DrawingToolsPanelContentPreview(
            modifier = modifier,
        )
    },
) {
    val viewModel: DrawingToolEditorViewModel =
        viewModel(factory = LocalDependencies.current.viewModelFactory)
    val state by viewModel.collectState()
    // Until the state is a success the panel draws nothing, and requireData is only reached after
    // this check.
    if (state is Result2.Success) {
        DrawingToolsPanelContent(
            uiState = viewModel.uiStateMapper.toUiState(state.requireData()),
            onEvent = remember(viewModel) { viewModel::handleIntent },
            modifier = modifier,
        )
    }
}

@Composable
private fun DrawingToolsPanelContentPreview(
    modifier: Modifier = Modifier,
) = AppTheme {
    // Fixed sample values let the panel render without a view model or collected state.
    DrawingToolsPanelContent(
        uiState = DrawingToolsPanelUiState(
            color = Color.Red.toArgb(),
            lineThicknessIconRes = R.drawable.ic_line_thickness_m_16,
            lineTypeIconRes = R.drawable.ic_line_type_solid_16,
        ),
        onEvent = {},
        modifier = modifier,
    )
}

@Composable
private fun DrawingToolsPanelContent(
    uiState: DrawingToolsPanelUiState,
    onEvent: (DrawingToolsEvent) -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    SettingsButton(
        text = "ColorButton",
        onClick = { onEvent(DrawingToolsEvent.OnColorButtonClick) },
    ) {
        // The color arrives as an ARGB Int and is wrapped in Color, and animateColorAsState fades
        // from the previous color to the new one.
        Box(
            Modifier
                .size(AppTheme.sizes.colorIndicator)
                .background(
                    animateColorAsState(Color(uiState.color)).value,
                    AppTheme.shapes.indicator,
                )
        )
    }
    IconButton(
        text = "LineThicknessButton",
        iconRes = uiState.lineThicknessIconRes,
        onClick = { onEvent(DrawingToolsEvent.OnThicknessButtonClick) },
    )
    IconButton(
        text = "LineTypeButton",
        iconRes = uiState.lineTypeIconRes,
        onClick = { onEvent(DrawingToolsEvent.OnLineTypeButtonClick) },
    )
    // Pushes the delete button to the far end of the panel
    Spacer(Modifier.weight(1f))
    // Unlike the thickness and line type buttons, the delete icon is fixed and not taken from the
    // UI state.
    IconButton(
        text = "DeleteButton",
        iconRes = R.drawable.ic_delete_16,
        onClick = { onEvent(DrawingToolsEvent.OnDeleteButtonClick) },
    )
}

@Composable
private fun IconButton(
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = SettingsButton(
    text = text,
    onClick = onClick,
    modifier = modifier,
) {
    // Keyed on the resource id, so a new id fades the old icon out while the new one fades in, and
    // an unchanged id plays no animation.
    AnimatedContent(
        targetState = iconRes,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.Center,
    ) { res ->
        IconCenterInside(
            painterResource(res),
            Modifier.align(Alignment.Center),
            AppTheme.colors.iconPrimary,
        )
    }
}

/**
 * The text is used only as the test tag. Clip comes before clickable and background, so both the
 * click ripple and the fill take the button shape.
 */
@Composable
private fun SettingsButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) = Box(
    modifier = modifier
        .testTag(text)
        .size(AppTheme.sizes.button)
        .clip(AppTheme.shapes.button)
        .clickable(onClick = onClick)
        .background(AppTheme.colors.buttonBackground),
    contentAlignment = Alignment.Center,
    content = content,
)
