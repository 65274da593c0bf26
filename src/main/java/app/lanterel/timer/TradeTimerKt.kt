/*
 * Draws a circular timer badge from a TradeTimerVO. A clipped outer fill and an inner surface form
 * the background. A progress arc moves linearly toward vo.progress, and the label slides up and
 * fades in whenever vo.text changes. Each new VO drives both animations, and the composable holds
 * no state beyond what the animation APIs remember.
 */
package app.lanterel.timer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

import androidx.compose.animation.core.tween
import ElriDex.AppTheme

@Composable
fun TradeTimer(
  vo: TradeTimerVO,
  modifier: Modifier = Modifier,
) {
  // The padding between the two clips sets the ring width to AppTheme.dimens.border. The second
  // clip is needed so the inner surface is round as well.
  Box(
    // the outer background shows as a ring around the inner one
    modifier = modifier.testTag("TradeTimer")
      .clip(CircleShape)
      .background(AppTheme.colors.strokeDivider)
      .padding(AppTheme.dimens.border)
      .clip(CircleShape)
      .background(AppTheme.colors.backgroundSurface),
    contentAlignment = Alignment.Center,
  ) {
    // Animates from the last shown value to the new target over the tween's default duration, for
    // example from 0.5 to 0.4. Linear easing keeps the arc moving at an even speed.
    val progress by animateFloatAsState(
      targetValue = vo.progress,
      animationSpec = tween(easing = LinearEasing),
    )
    // Progress is passed as a lambda, so it is read when the arc is drawn. The transparent track
    // leaves only the accent arc visible over the surface.
    CircularProgressIndicator(
      progress = { progress },
      color = AppTheme.colors.strokeAccent,
      strokeWidth = AppTheme.dimens.progressStrokeS,
      trackColor = Color.Transparent,
    )

    // Each change of text slides the old string up and out while the new one rises in. An
    // unchanged string triggers no transition.
    AnimatedContent(
      targetState = vo.text,
      transitionSpec = {
        (fadeIn() + slideIntoContainer(
          towards = AnimatedContentTransitionScope.SlideDirection.Up,
        )) togetherWith (fadeOut() + slideOutOfContainer(
          towards = AnimatedContentTransitionScope.SlideDirection.Up,
        ))
      },
      contentAlignment = Alignment.Center,
    ) { timerText: String ->
      Text(
        text = timerText,
      )
    }
  }
}
