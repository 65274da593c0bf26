/*
 * Gives resource, window, locale, app-name and link helpers both an extension form and a plain
 * function form, mostly by delegating to other Context extensions or to Resources. A plain form
 * and an extension with the same name would compile to the same static signature, so the plain
 * forms carry distinct JvmNames. AppSource and its aliases answer questions about the app id and
 * the install channel, and DeviceChecks reports whether the Play Store app is present.
 */
@file:JvmName("ContextUtilsKt") // the name the Java chart annotations call it by

package app.contextutil

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import java.util.Locale

// Resource look-ups in the two forms the callers use: context.x(id) and x(context, id).

@JvmName("getColorOf")
fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * The offset form truncates the dimension to an int, while the size form below rounds it and keeps
 * a non-zero size at one pixel or more.
 */
fun Context.getDimensionPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

@JvmName("getDimensionPixelOffsetOf")
fun getDimensionPixelOffset(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelOffset(id)

fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

@JvmName("getDimensionPixelSizeOf")
fun getDimensionPixelSize(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelSize(id)

/**
 * getDimensionSize, getDimen and loadDimension return the raw float pixels, while dimensionPx
 * returns the rounded int size.
 */
fun getDimensionSize(context: Context, @DimenRes id: Int): Float = context.getDimension(id)

fun Context.getDimen(@DimenRes id: Int): Float = getDimension(id)

fun Context.loadDimension(@DimenRes id: Int): Float = getDimension(id)

fun Context.dimensionPx(@DimenRes id: Int): Int = getDimensionPixelSize(id)

/** Throws IllegalStateException when the id names no drawable. */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable = getTintedDrawable(id)

@JvmName("getDrawableOf")
fun getDrawable(context: Context, @DrawableRes id: Int): Drawable = context.getDrawableCompat(id)

fun Context.loadDrawable(@DrawableRes id: Int): Drawable = getDrawableCompat(id)

/**
 * This only forwards to lazyDrawable. The tint argument is a colour resource id, not a colour
 * value.
 */
fun Context.lazyTintedDrawable(@DrawableRes id: Int, @ColorRes tintColorRes: Int) = lazyDrawable(id, tintColorRes)

/**
 * The format args are spread with *, so they reach the plural string as separate arguments rather
 * than as one array.
 */
fun Context.getQuantityTextWithArgs(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String =
    getQuantityStringWithArgs(resId, quantity, *formatArgs)

fun Context.getBrandName(): String = brandName

@JvmName("getBrandNameOf")
fun getBrandName(context: Context): String = context.brandName

fun Context.getAppName(): String = appName

@JvmName("getAppNameOf")
fun getAppName(context: Context): String = context.appName

fun Context.getSystemLanguage(): String = systemLanguage()

@JvmName("getSystemLanguageOf")
fun getSystemLanguage(context: Context): String = context.systemLanguage()

fun Context.getLocale(): Locale = systemLocale

@JvmName("getWindowWidthOf")
fun getWindowWidth(context: Context): Int = context.windowWidth

fun Context.getWindowWidth(): Int = windowWidth

fun Context.getWindowHeight(): Int = windowHeight

fun Context.isCalendarWritePermissionGranted(): Boolean = isWriteCalendarPermissionGranted()

/** Unlike openWebLink, a missing store app throws ActivityNotFoundException to the caller. */
fun openMarketLink(activity: Activity, url: String) {
    activity.openUriDirect(Uri.parse(url))
}

@JvmName("openWebLinkOf")
fun openWebLink(context: Context, url: String) = context.openWebLink(url)

/**
 * Where the app comes from: its id is the package name, its channel and referrer source the store
 * that installed it (empty when installed by hand).
 */
object AppSource {
    // instance and referrerTracker both return the object itself, so call sites using either name
    // reach the same object.
    val instance: AppSource get() = this
    val referrerTracker: AppSource get() = this

    // getAppId, bundleId, resolveBundleName and readManifest all return the package name, and none
    // of them reads the manifest.
    fun getAppId(context: Context): String = context.packageName

    fun bundleId(context: Context): String = context.packageName

    fun resolveBundleName(context: Context): String = context.packageName

    fun readManifest(context: Context): String = context.packageName

    fun getChannel(context: Context): String {
        // The installer lookup gives null when no installer is recorded, and orEmpty turns that
        // into an empty string.
        @Suppress("DEPRECATION")
        return context.packageManager.getInstallerPackageName(context.packageName).orEmpty()
    }

    // resolve, channelFor and getSource are the same installer lookup under other names.
    fun resolve(context: Context): String = getChannel(context)

    fun channelFor(context: Context): String = getChannel(context)

    fun getSource(context: Context): String = getChannel(context)
}

/**
 * Each alias below names the same AppSource object.
 */
typealias AppInfo = AppSource
typealias AppIdResolver = AppSource
typealias Channel = AppSource
typealias ChannelProvider = AppSource
typealias ColorResolver = AppSource
typealias ManifestUtils = AppSource

object DeviceChecks {
    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /** In-app review needs the Play Store app. */
    fun isReviewUnsupported(context: Context): Boolean =
        try {
            // The flags value 0 asks for basic package info only. The result is discarded, because
            // the lookup succeeding is enough to show the Play Store app is present.
            context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
            false
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
}

/**
 * Both forms build the inflater from the given context, so that context's theme applies to the
 * views it inflates.
 */
val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

@JvmName("layoutInflaterOf")
fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

@JvmName("getDimensionPixelOffset2Of")
fun getDimensionPixelOffset2(context: Context, @DimenRes id: Int): Int = context.getDimensionPixelOffset2(id)

@JvmName("loadAnimationOf")
fun loadAnimation(context: Context, @androidx.annotation.AnimRes id: Int): android.view.animation.Animation =
    context.loadAnimation(id)
