package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import compose.ext.isPortraitOrientation

/** The flag a focus mode toggle carries: whether the screen is in portrait orientation now. */
@ReadOnlyComposable
@Composable
fun currentFocusModeFlag(): Boolean = isPortraitOrientation()
