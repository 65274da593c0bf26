/*
 * Holds composable lambdas for a trading-room screen. Each is created once through
 * ComposableLambdas.composableLambdaInstance with a fixed integer key and then reused, so every
 * read returns the same instance. Three are exposed through getters, and box and spacer stay
 * private. Every body opens and closes a trace section only while tracing is in progress. The
 * three zero-argument lambdas also consult shouldExecute before drawing.
 */
package app.lanterel.ui

import ElriDex.AppTheme
import androidx.compose.animation.AnimatedVisibilityScope
import animation.TransitionScope
import lanterel.state.LanterelUiState
import androidx.compose.ui.Modifier
import graphics.Color2
import app.resources.ImageResources
import app.resources.StringResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.painter.Painter
import app.ui.components.IconCenterInside
import compose.ext.OrientationExtKt
import util.format.Text2
import chartSettings.panel.ChartSettingsPanelKt
import coupons.TradingCouponsRepository
import lambdas.ComposableLambdas
import textalign.TextAlign3
import com.mimenex.trading.R
import kotlin.Unit

// Синглтоны composable-лямбд экрана трейдрума.
object LanterelUiScreenLambdas {

    /**
     * Body of the box lambda. The first shouldExecute argument is false only when the low two bits
     * of changed equal 0b10. For example, changed = 2 gives 2 and 3 = 2, so the composer may skip,
     * while changed = 1 gives 1, which forces execution. The second argument passes bit 0 on its
     * own.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun composeBoxContent(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1238564627,
                    changed,
                    -1,
                    "com.mimenex.trading.modules.lanterel.main.ui.ComposableSingletons\$LanterelUiScreenKt.lambda\$-1238564627.<anonymous> (LanterelUiScreen.kt:333)",
                )
            }
            // Draws LanterelWide from a fixed state with chart type BIN and both flags true,
            // passing 0 as its changed mask.
            LanterelWide(LanterelUiState(LanterelUiState.ChartType.BIN, true, true), composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        else composer.skipToGroupEnd()
    }

    /**
     * Unlike the zero-argument lambdas, this body has no shouldExecute check. It runs its Text
     * call every time it is invoked.
     */
    @Suppress("ComposableNaming")
    private val commissionText: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
        126431499,
        false,
    ) { AnimatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                126431499,
                changed,
                -1,
                "com.mimenex.trading.modules.lanterel.main.ui.ComposableSingletons\$LanterelUiScreenKt.lambda\$126431499.<anonymous> (LanterelUiScreen.kt:238)",
            )
        }
        // Formats the commission string with the constant argument "0.02"; 6 is the changed mask
        // handed to the resource lookup.
        val text = StringResources.stringResource(R.string.commission, arrayOf("0.02"), composer, 6)
        // Dimensions, colors and typography are each read through AppTheme with this composer. The
        // text style is fetched twice, once for its lineHeight and once as the full style.
        val styles = AppTheme
        // Необязательные аргументы Text отмечены маской умолчаний (последний аргумент).
        Text2.Text(
            text,
            PaddingKt.mF2wtL1vnv9wCc(SizeKt.HkxxqwJ4E0(Modifier.Companion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, styles.dimensions(composer, 6).textSpacing(), 7, null),
            styles.colors(composer, 6).textColor(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign3.box(TextAlign3.Companion.center()),
            styles.typography(composer, 6).textStyle().lineHeight,
            0,
            false,
            0,
            0,
            null,
            styles.typography(composer, 6).textStyle(),
            composer,
            0,
            0,
            127992,
        )
        // Closing the trace uses the same isTraceInProgress guard as the start, so start and end
        // calls stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    @Suppress("NOTHING_TO_INLINE", "ComposableNaming")
    private inline fun slashedAssetIcon(composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1851000825,
                    changed,
                    -1,
                    "com.mimenex.trading.modules.lanterel.main.ui.ComposableSingletons\$LanterelUiScreenKt.lambda\$1851000825.<anonymous> (LanterelUiScreen.kt:283)",
                )
            }
            // Shows the slashed asset painter with a null content description, tinted with the
            // theme icon color, and passes Painter's stability flag as the changed bits.
            IconCenterInside.Icon(
                ImageResources.painterResource(R.drawable.ic_asset_slashed_64, composer, 6),
                null,
                Color2.box(AppTheme.colors(composer, 6).iconColor()),
                composer,
                Painter.`$stable`,
                2,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping has to advance the composer past this group. Otherwise the slot positions
            // of later content would no longer line up.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Its key 1851000825 matches the trace key used inside slashedAssetIcon.
     */
    @Suppress("ComposableNaming")
    private val slashedIcon: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
        1851000825,
        false,
    ) { composer: Composer, changed: Int ->
        slashedAssetIcon(composer = composer, changed = changed)
    }

    /**
     * Chooses between two panels from the visible flag: coupon content when true, the chart
     * settings panel when false.
     */
    @Suppress("ComposableNaming")
    private val animatedContent: Function4<TransitionScope, Boolean, Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
        -1450333671,
        false,
    ) { TransitionScope: TransitionScope, visible: Boolean, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            traceEventStart(
                -1450333671,
                changed,
                -1,
                "com.mimenex.trading.modules.lanterel.main.ui.ComposableSingletons\$LanterelUiScreenKt.lambda\$-1450333671.<anonymous> (LanterelUiScreen.kt:306)",
            )
        }
        if (visible) {
            // Each branch gets its own replace-group key, 480678812 or 480769766, so flipping
            // visible replaces one branch's group with the other's.
            composer.startReplaceGroup(480678812)
            TradingCouponsRepository.Content(SizeKt.HkxxqwJ4E0(Modifier.Companion, 0.0F, 1, null), composer, 6, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(480769766)
            // The arrangement handed to ChartSettingsPanel depends on whether isLandscape reports
            // landscape for this composition.
            val settingsIcon = if (OrientationExtKt.isLandscape(composer, 0)) {
                Arrangement.evWq7ToOEBINw()
            } else {
                Arrangement.HkxxqwJ4E0()
            }
            ChartSettingsPanelKt.ChartSettingsPanel(SizeKt.HkxxqwJ4E0(Modifier.Companion, 0.0F, 1, null), settingsIcon, composer, 6, 0)
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Key -1238564627 is the same one composeBoxContent uses for its trace event.
     */
    @Suppress("ComposableNaming")
    private val box: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
        -1238564627,
        false,
    ) { composer: Composer, changed: Int ->
        composeBoxContent(composer = composer, changed = changed)
    }

    /**
     * Same skip check as the box lambda: only a low-bit pattern of 0b10 lets the composer skip the
     * spacer.
     */
    @Suppress("ComposableNaming")
    private val spacer: Function2<Composer, Int, Unit> =
        ComposableLambdas.composableLambdaInstance(
        1151897628,
        false,
    ) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1151897628,
                    changed,
                    -1,
                    "com.mimenex.trading.modules.lanterel.main.ui.ComposableSingletons\$LanterelUiScreenKt.lambda\$1151897628.<anonymous> (LanterelUiScreen.kt:348)",
                )
            }
            // Calls LanterelSpacer with null as its first argument, 0 as the changed mask and 1 as
            // the last argument.
            LanterelSpacer(null, composer, 0, 1)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Each getter returns the stored field, so callers receive one stable lambda reference across
     * recompositions.
     */
    @Suppress("ComposableNaming")
    val animatedContentLambdaValue: Function4<TransitionScope, Boolean, Composer, Int, Unit>
        get() = animatedContent

    @Suppress("ComposableNaming")
    val slashedIconLambdaValue: Function2<Composer, Int, Unit>
        get() = slashedIcon

    /**
     * Despite the getter's name, this returns the commission text lambda, whose first parameter is
     * an AnimatedVisibilityScope.
     */
    @Suppress("ComposableNaming")
    val animatedVisibilityLambdaValue: Function3<AnimatedVisibilityScope, Composer, Int, Unit>
        get() = commissionText
}
