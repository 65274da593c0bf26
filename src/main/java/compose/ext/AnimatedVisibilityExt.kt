/*
 * Wraps Compose AnimatedVisibility so that content receives a value instead of a boolean. The
 * public entry points choose default enter and exit transitions: expand and shrink in both
 * directions, vertical in columns, horizontal in rows. They then forward to one of two private
 * implementations, one showing content while a condition on the value holds and the other while
 * the value is non-null. Both latch the last showing value in remembered state, so the exit
 * animation keeps rendering it after the value stops qualifying.
 */
package compose.ext

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Shows content while condition(stateValue) is true, with fade plus expand and shrink in both
 * directions by default.
 */
@Composable
fun <T> animatedVisibilityByState(
    stateValue: T,
    condition: (T) -> Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    animatedVisibilityByStateImpl(
        stateValue = stateValue,
        condition = condition,
        enter = enter,
        exit = exit,
        modifier = modifier,
        content = content
    )
}

/**
 * The ColumnScope receiver only limits where this can be called, since the body does not use it;
 * only the default transitions differ, animating height.
 */
@Composable
fun <T : Any> ColumnScope.animatedVisibilityByStateInColumn(
    stateValue: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    animatedVisibilityByStateValueImpl(
        stateValue = stateValue,
        enter = enter,
        exit = exit,
        modifier = modifier,
        content = content
    )
}

/**
 * Опциональная проверка через state
 */
@Composable
fun <T : Any> animatedVisibilityByStateValue(
    stateValue: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable (AnimatedVisibilityScope.(T) -> Unit),
) {
    animatedVisibilityByStateValueImpl(
        stateValue = stateValue,
        enter = enter,
        exit = exit,
        modifier = modifier,
        content = content
    )
}

/**
 * Same as the column variant but with width-animating defaults for use inside a Row.
 */
@Composable
fun <T : Any> RowScope.animatedVisibilityByStateInRow(
    stateValue: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    animatedVisibilityByStateValueImpl(
        stateValue = stateValue,
        enter = enter,
        exit = exit,
        modifier = modifier,
        content = content
    )
}

/**
 * Condition-based counterpart of the row variant, sharing the same latching implementation as
 * animatedVisibilityByState.
 */
@Composable
fun <T> RowScope.animatedVisibilityByConditionInRow(
    stateValue: T,
    condition: (T) -> Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    animatedVisibilityByStateImpl(
        stateValue = stateValue,
        condition = condition,
        enter = enter,
        exit = exit,
        modifier = modifier,
        content = content
    )
}

@Composable
private fun <T> animatedVisibilityByStateImpl(
    stateValue: T,
    condition: (T) -> Boolean,
    enter: EnterTransition,
    exit: ExitTransition,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    // Visibility is recomputed on every recomposition, so the condition should be cheap and free
    // of side effects.
    AnimatedVisibility(
        visible = condition(stateValue),
        modifier = modifier,
        enter = enter,
        exit = exit
    ) {
        // The state is remembered inside the animated content, so it is created when the content
        // enters composition and starts from the stateValue current at that moment.
        var latchedStateValue by remember { mutableStateOf(stateValue) }

        // For example, with condition { it > 0 }, going from 5 to 0 hides the content, but the
        // latch keeps 5, so the fading content still shows 5 and not 0.
        latchedStateValue = if (condition(stateValue)) {
            stateValue // Обновляем актуальными данными
        } else {
            latchedStateValue
        }

        content(latchedStateValue)
    }
}

@Composable
private fun <T : Any> animatedVisibilityByStateValueImpl(
    stateValue: T?,
    enter: EnterTransition,
    exit: ExitTransition,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) {
    // A null value hides the content, and a non-null value shows it.
    AnimatedVisibility(
        visible = stateValue != null,
        modifier = modifier,
        enter = enter,
        exit = exit
    ) {
        // Последнее ненулевое значение держится, пока идёт анимация скрытия
        var latchedState by remember { mutableStateOf(stateValue) }
        // For example, going from "a" to null keeps "a" in the latch, so the content can still
        // draw it during the exit animation.
        latchedState = stateValue ?: latchedState

        // The content only enters composition while stateValue is non-null, so the initial latch
        // is non-null, and later nulls never overwrite it, which keeps this check from failing.
        content(requireNotNull(latchedState))
    }
}

/** [animatedVisibilityByStateValue] under the name screens call it by. */
@Composable
fun <T : Any> AnimatedVisibilityByState(
    state: T?,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    content: @Composable AnimatedVisibilityScope.(T) -> Unit,
) = animatedVisibilityByStateValue(state, modifier, enter, exit, content)
