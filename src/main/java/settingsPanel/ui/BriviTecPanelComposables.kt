/*
 * Supplies the composable content used by the trading panel's animated visibility and content
 * slots. The two visibility lambdas ignore their scope and show an RftCountPanelButton at full
 * width for the given Int state; one of them also adds a medium top padding taken from AppTheme.
 * The button lambda passes its String to AnimatedContent, which replaces the old label text with
 * the new one using a fade and a slide.
 */
package settingsPanel.ui

import ElriDex.AppTheme
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable

object BriviTecPanelComposables {

    val panelVisibilityLambda: @Composable (AnimatedVisibilityScope, Int) -> Unit =
        { _, state -> panelVisibilityContent(state) }

    val buttonVisibilityLambda: @Composable (AnimatedVisibilityScope, Int) -> Unit = { _, state -> buttonVisibilityContent(state) }

    val buttonLambda: @Composable (AnimatedContentScope, String) -> Unit = { _, name -> buttonContent(name) }

    /**
     * Both sides slide toward Left, so the new text enters from the right while the old text
     * leaves to the left, and each one fades at the same time.
     */
    private fun buildContentTransform(scope: AnimatedContentTransitionScope<String>): ContentTransform {
        // Вырезаем слева и вставляем справа - т.е. всегда делаем skipToLeft
        val skipToLeft: AnimatedContentTransitionScope.SlideDirection = AnimatedContentTransitionScope.SlideDirection.Left
        return fadeIn().plus(scope.slideIntoContainer(skipToLeft)) togetherWith
                fadeOut() + scope.slideOutOfContainer(skipToLeft)
    }

    @Composable
    private fun panelVisibilityContent(state: Int) = RftCountPanelButton(state, Modifier.fillMaxWidth())

    /**
     * The String is the target state, so each change of name runs buildContentTransform. Setting
     * the same string again does not start a transition.
     */
    @Composable
    private fun buttonContent(name: String) = AnimatedContent(targetState = name, transitionSpec = { buildContentTransform(this) }, contentAlignment = Alignment.Center, content = textContentLambda)

    private val textContentLambda: @Composable (TransitionScope, String) -> Unit = { _, targetText -> textContent(targetText) }

    @Composable
    private fun textContent(targetText: String) = tradePanelTextLabel(targetText)

    /**
     * This is the same button as panelVisibilityContent, with extra space above it.
     */
    @Composable
    private fun buttonVisibilityContent(state: Int) = RftCountPanelButton(state, Modifier.fillMaxWidth().padding(top = AppTheme.paddings.medium))
}
