package ext

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The alpha of a control that is shown but cannot be used. */
const val DISABLED_ALPHA = 0.4f

/** Animates a control's alpha: full when [enabled], [DISABLED_ALPHA] otherwise. */
@Composable
fun animateEnabledAlphaAsState(enabled: Boolean, animationSpec: AnimationSpec<Float>): State<Float> =
    animateFloatAsState(if (enabled) 1f else DISABLED_ALPHA, animationSpec, label = "enabledAlpha")
