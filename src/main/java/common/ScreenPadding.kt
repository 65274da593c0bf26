package common

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The screen content's inset: [horizontal] on the sides, [vertical] at the top and bottom. */
fun Modifier.screenPadding(horizontal: Dp, vertical: Dp): Modifier =
    padding(horizontal = horizontal, vertical = vertical)
