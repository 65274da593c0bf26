/*
 * Forwards to app.contextutil helpers or reads Context resources directly, under several names and
 * in both extension and plain-function forms. A plain form that takes the Context as its first
 * argument compiles to the same JVM signature as the matching extension, so each such pair gives
 * the plain form its own JvmName. Many names are synonyms. The color functions, the pixel size
 * functions, the locale getters and the drawable loaders each return the same value for the same
 * input.
 */
package contextutil

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.animation.Animation
import androidx.activity.ComponentActivity
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.util.Locale
import app.contextutil.appName
import app.contextutil.areNotificationsEnabled as notificationsEnabled
import app.contextutil.copyToClipboardLabeled as copyLabeled
import app.contextutil.findComponentActivity as findActivity
import app.contextutil.getColorCompat as colorCompat
import app.contextutil.getColorStateListCompat as colorStateListCompat
import app.contextutil.getQuantityStringWithArgs
import app.contextutil.getTintedDrawable as tintedDrawable
import app.contextutil.isDebuggable as debuggable
import app.contextutil.isPortrait as portrait
import app.contextutil.lazyColor as lazyColorOf
import app.contextutil.lazyDrawable as lazyDrawableOf
import app.contextutil.lazyString as lazyStringOf
import app.contextutil.loadAnimation as animation
import app.contextutil.openWebLink as webLink
import app.contextutil.readAssetText as assetText
import app.contextutil.startActivitySafely as startSafely
import app.contextutil.systemLanguage
import app.contextutil.systemLocale
import app.contextutil.windowHeight
import app.contextutil.windowWidth

// The context helpers of app.contextutil under the names and forms that this package's callers use.

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/**
 * Returns the same as the layoutInflater property above. The property compiles to
 * getLayoutInflater, so the two do not clash.
 */
fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

fun Context.areNotificationsEnabled(): Boolean = notificationsEnabled

fun Context.copyToClipboardLabeled(label: String, data: String) = copyLabeled(label, data)

@JvmName("copyToClipboardLabeledOf")
fun copyToClipboardLabeled(context: Context, label: String, data: String) = context.copyLabeled(label, data)

/**
 * getDimension returns unrounded pixels, for example 10.6, unlike the Int variants below.
 */
fun dimenFloat(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

/**
 * getDimensionPixelSize rounds to the nearest pixel and keeps any non-zero size at least 1 px:
 * 10.6 gives 11, and 0.3 gives 1.
 */
fun Context.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.findComponentActivity(): ComponentActivity? = findActivity()

fun Context.getAppName(): String = appName

/**
 * This is not an extension, so it does not clash with the member Context.getColor. It goes through
 * the compat color lookup.
 */
fun getColor(context: Context, @ColorRes id: Int): Int = context.colorCompat(id)

fun Context.getColorCompat(@ColorRes id: Int): Int = colorCompat(id)

fun Context.getColorInt(@ColorRes id: Int): Int = colorCompat(id)

fun Context.resolveColor(@ColorRes id: Int): Int = colorCompat(id)

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? = colorStateListCompat(id)

/**
 * Both locale getters return systemLocale.
 */
fun Context.getCurrentLocale(): Locale = systemLocale

fun Context.getLocale(): Locale = systemLocale

fun getSystemLanguage(context: Context): String = context.systemLanguage()

fun Context.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

@JvmName("getDimensionOf")
fun getDimension(context: Context, @DimenRes id: Int): Float = context.getDimension(id)

fun Context.getFloatDimension(@DimenRes id: Int): Float = resources.getDimension(id)

/**
 * getDimensionPixelOffset truncates instead of rounding: 10.6 gives 10, and 0.3 gives 0.
 */
fun Context.getDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

/**
 * Returns the same value as getDimensionPixelOffset.
 */
fun Context.getDimensionPixelOffset2(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

@JvmName("getDimensionPixelOffset2Of")
fun getDimensionPixelOffset2(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelOffset2(id)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

@JvmName("getDimensionPixelSizeOf")
fun getDimensionPixelSize(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelSize(id)

/**
 * Returns the same value as getDimensionPixelSize, dimenPx and getDimensionPx.
 */
fun Context.getDimensionPixelSize2(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.getDimensionPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * Passes no tint, so the helper's default tint argument applies. loadDrawable does the same.
 */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable = tintedDrawable(id)

fun Context.loadDrawable(@DrawableRes id: Int): Drawable = tintedDrawable(id)

fun Context.getTintedDrawable(@DrawableRes id: Int, @ColorRes tintColorRes: Int? = null): Drawable =
    tintedDrawable(id, tintColorRes)

@JvmName("getTintedDrawableOf")
fun getTintedDrawable(context: Context, @DrawableRes id: Int, @ColorRes tintColorRes: Int? = null): Drawable =
    context.tintedDrawable(id, tintColorRes)

/**
 * The spread operator passes formatArgs on as separate varargs rather than as one array argument.
 */
fun Context.getQuantityTextWithArgs(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String =
    getQuantityStringWithArgs(resId, quantity, *formatArgs)

@JvmName("getQuantityTextWithArgsOf")
fun getQuantityTextWithArgs(context: Context, @PluralsRes pluralsRes: Int, quantity: Int, vararg formatArgs: Any?): String =
    context.getQuantityStringWithArgs(pluralsRes, quantity, *formatArgs)

fun Context.getWindowHeight(): Int = windowHeight

fun Context.getWindowWidth(): Int = windowWidth

fun Context.isDebuggable(): Boolean = debuggable

/**
 * Negates the debuggable flag, which is read on each call.
 */
fun Context.isNotDebuggable(): Boolean = !debuggable

/**
 * Compares the orientation directly, so an undefined orientation gives false here and also in
 * isPortrait(Configuration).
 */
val Context.isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPortrait(): Boolean = portrait()

/**
 * Reads the orientation of the Configuration passed in, not of a Context's resources.
 */
fun isPortrait(configuration: Configuration): Boolean = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.lazyColor(@ColorRes id: Int) = lazyColorOf(id)

fun Context.lazyDrawable(@DrawableRes id: Int, @ColorRes tintColorRes: Int? = null) = lazyDrawableOf(id, tintColorRes)

fun Context.lazyString(@StringRes id: Int) = lazyStringOf(id)

@JvmName("lazyStringOf")
fun lazyString(context: Context, @StringRes id: Int) = context.lazyStringOf(id)

fun Context.loadAnimation(@AnimRes id: Int): Animation = animation(id)

fun Context.openWebLink(url: String) = webLink(url)

fun Context.readAssetText(fileName: String): String = assetText(fileName)

fun Context.startActivitySafely(intent: Intent) = startSafely(intent)

typealias AppInfo = app.contextutil.AppSource

/**
 * Does the same color lookup as the top-level getColor, reached through an object.
 */
object ContextColors {
    fun getColor(context: Context, @ColorRes id: Int): Int = context.colorCompat(id)
}

@JvmName("layoutInflaterOf")
fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

/**
 * Calls the extension form above, which reads resources.getDimensionPixelOffset.
 */
@JvmName("getDimensionPixelOffsetOf")
fun getDimensionPixelOffset(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelOffset(id)
