/*
 * Extension helpers on Context and Configuration for resources, the clipboard, the package
 * manager, window size, permissions and launching intents. Most launch helpers build an
 * ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK and pass it to startActivitySafely, which turns a
 * missing handler or a SecurityException into a toast and an error report. openUrl goes through
 * openUriDirect instead, so its failures reach the caller. Clipboard reads pass a freshness test
 * on the clip's description to readClipboardIfValid before any text is handed out. The lazy
 * helpers look up the resource on first access, not when they are declared.
 */
package app.contextutil

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import app.drawables.tint
import app.money.NoAppFoundException
import app.money.PermissionDeniedException
import app.intents.textIntent
import reporting.ErrorReporter
import app.resources.compat.AppResources
import com.mimenex.trading.BuildConfig
import com.mimenex.trading.R
import java.util.Locale

/**
 * The text is also used as the clip label.
 */
fun Context.copyToClipboard(text: String) {
    copyToClipboardLabeled(text, text)
}

fun Context.loadAnimation(@AnimRes animationResId: Int): Animation {
    // requireNotNull turns a null platform result into an IllegalArgumentException, so callers
    // always get a non-null Animation.
    return requireNotNull(AnimationUtils.loadAnimation(this, animationResId))
}

/**
 * The callback runs only if the primary clip was set less than validDurationMs ago and its first
 * item has text. For example, with 5000 ms a clip copied 3000 ms ago is passed on, while one
 * copied 6000 ms ago is ignored.
 */
fun Context.readValidClipboardText(
    validDurationMs: Long,
    onValidPrimaryClipText: (text: String) -> Unit
) {
    readClipboardIfValid(
        isClipDataValid = { isClipFresh(validDurationMs, it) },
        onValidPrimaryClipText = onValidPrimaryClipText
    )
}

/**
 * The color is resolved through getColorCompat on the first read of value, so the Context must
 * still be able to resolve resources at that point.
 */
fun Context.lazyColor(@ColorRes id: Int) = lazy {
    resolveColor(id)
}

/**
 * The component is looked up under this app's application ID, so cls must be the full class name
 * of one of its own components. DONT_KILL_APP keeps the process running after the change.
 */
fun Context.setComponentEnabled(isEnabled: Boolean, cls: String) {
    packageManager.setComponentEnabledSetting(
        ComponentName(BuildConfig.APPLICATION_ID, cls),
        if (isEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}

private fun Context.resolveColor(@ColorRes id: Int) = getColorCompat(id)

val Context.systemLocale: Locale
    get() = resources.configuration.systemLocale

val Context.brandName get() = getString(R.string.brand)

fun Context.getAppInfo(packageName: String): ApplicationInfo {
    // Both branches request GET_META_DATA, so metaData is filled in. An unknown package throws
    // NameNotFoundException.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getApplicationInfo(
            packageName,
            PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
        )
    } else {
        // Suppress warning because Android 13+ introduced a new method to query app info, but it is compatible with older versions.
        @Suppress("DEPRECATION")
        packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    }
}

fun Context.isPortrait(): Boolean {
    // An undefined or square orientation makes both isPortrait and isLandscape false.
    return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Context.openUri(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK lets this work from a non-Activity context such as the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivitySafely(intent)
}

fun Context.copyToClipboardLabeled(label: String, text: String) {
    val cm = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    val clip = ClipData.newPlainText(label, text)
    cm?.setPrimaryClip(clip)
}

fun Context.systemLanguage(): String {
    return systemLocale.language
}

fun Context.openPdf(contentUri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(contentUri, "application/pdf")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivitySafely(intent)
}

// First non-null locale of the configuration's locale list.
val Configuration.systemLocale: Locale
    get() {
        val locales = ConfigurationCompat.getLocales(this)
        for (i in 0 until locales.size()) {
            locales.get(i)?.let { return it }
        }
        // Reached when the locale list is empty or every entry is null, and it throws
        // IllegalStateException.
        error("System locale not found.")
    }

fun Context.lazyDrawable(
    @DrawableRes id: Int,
    @ColorRes tintColorRes: Int? = null
) = lazy {
    // With a null tintColorRes the drawable comes back untinted.
    getTintedDrawable(id, tintColorRes)
}

val Context.isAutoRotationEnabled get(): Boolean {
    val autoRotationSettingVal =
        Settings.System.getInt(this.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
    // A missing setting defaults to 0, and only the value 1 counts as enabled.
    return autoRotationSettingVal == 1
}

fun Context.shareText(text: String) {
    return startActivitySafely(textIntent(text))
}

val Context.windowHeight: Int
    get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowInsets =
                wm.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // The height is the window bounds minus the top and bottom system-bar insets, counted
            // even while the bars are hidden. For example, 2400 minus 80 minus 48 gives 2272.
            return wm.currentWindowMetrics.bounds.height() - windowInsets.bottom - windowInsets.top
        } else {
            @Suppress("DEPRECATION")
            val display = wm.defaultDisplay
            val point = DisplayMetrics()
            display.getMetrics(point)
            point.heightPixels
        }
    }

fun Context.readClipboardIfValid(
    isClipDataValid: (ClipDescription) -> Boolean,
    onValidPrimaryClipText: (text: String) -> Unit
) {
    val cManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
    cManager?.primaryClipDescription?.let { primaryClipDescription ->
        if (isClipDataValid(primaryClipDescription)) {
            // Only the first item is read, and it is read only after the description passes the
            // check. An item without text does not trigger the callback.
            cManager.primaryClip?.getItemAt(0)?.text?.let { clipText ->
                onValidPrimaryClipText(clipText.toString())
            }
        }
    }
}

val Context.areNotificationsEnabled: Boolean
    get() {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

val Context.needsNotificationPermission: Boolean
    get() {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 there is no runtime notification permission, so only disabled notifications count.
            !NotificationManagerCompat.from(this).areNotificationsEnabled()
        } else {
            // From API 33 only the permission is checked, not whether the user switched
            // notifications off in settings.
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_DENIED
        }
    }

@JvmOverloads
fun Context.getTintedDrawable(
    @DrawableRes id: Int,
    @ColorRes tintColorRes: Int? = null
): Drawable {
    // A null drawable throws IllegalStateException naming the id.
    val drawable = AppResources.getDrawable(this, id) ?: error("Invalid drawable id: $id")

    if (tintColorRes == null) {
        return drawable
    }

    val tintColor = getColorCompat(tintColorRes)

    // mutate() keeps the tint from spreading to other drawables that share the same constant
    // state.
    return drawable
        .mutate()
        .tint(tintColor)
}

fun Context.getDimension(@DimenRes id: Int): Float {
    return resources.getDimension(id)
}

val Context.isDebuggable: Boolean
    // FLAG_DEBUGGABLE is set automatically for debug builds, no need to check BuildConfig.DEBUG
    get() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

val Context.isNotDebuggable: Boolean
    // FLAG_DEBUGGABLE is set automatically for debug builds, no need to check BuildConfig.DEBUG
    get() = !isDebuggable

/**
 * getDimensionPixelSize rounds and gives at least 1 px for any nonzero size, while
 * getDimensionPixelOffset truncates. For example, 2.6 px gives 3 here and 2 from
 * getDimensionPixelOffset2.
 */
fun Context.getDimensionPixelSize2(@DimenRes id: Int): Int {
    return resources.getDimensionPixelSize(id)
}

/**
 * quantity only selects the plural form, so it must also be passed in formatArgs if the string
 * formats it.
 */
fun Context.getQuantityStringWithArgs(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?): String {
    return resources.getQuantityString(resId, quantity, *formatArgs)
}

/**
 * Both caught failures show the same toast. Only the action is reported for a missing handler,
 * while the whole intent is reported for a SecurityException. Any other exception propagates.
 */
fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, R.string.app_installed_error, Toast.LENGTH_SHORT).show()
        ErrorReporter.log(NoAppFoundException(intent.action))
    } catch (e: SecurityException) {
        Toast.makeText(this, R.string.app_installed_error, Toast.LENGTH_SHORT).show()
        ErrorReporter.log(PermissionDeniedException(intent))
    }
}

private fun isClipFresh(
    validDurationMs: Long,
    clipDescription: ClipDescription
) = clipDescription.isWithinValidDuration(validDurationMs)

private fun ClipDescription.isWithinValidDuration(validDurationMs: Long): Boolean {
    // The comparison is strict, so a clip exactly validDurationMs old is rejected. A timestamp in
    // the future gives a negative difference and passes.
    return System.currentTimeMillis() - timestamp < validDurationMs
}

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * No format arguments are applied, so any placeholders stay in the returned text.
 */
fun Context.getQuantityText(@PluralsRes resId: Int, quantity: Int): String {
    return resources.getQuantityString(resId, quantity)
}

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.getDimensionPixelOffset2(@DimenRes id: Int): Int {
    return resources.getDimensionPixelOffset(id)
}

fun Context.lazyString(@StringRes stringRes: Int) = lazy {
    resolveString(stringRes)
}

private fun Context.resolveString(@StringRes id: Int): String = getString(id)

fun Context.openUrl(url: String) {
    val uri = Uri.parse(url)
    // Unlike openWebLink, this skips startActivitySafely.
    openUriDirect(uri)
}

fun Context.readAssetText(fileName: String): String {
    // use closes the reader and the asset stream even on error. The whole file is read into memory
    // as UTF-8, and a missing asset throws IOException.
    return assets.open(fileName).bufferedReader().use { it.readText() }
}

fun Context.openWebLink(url: String) {
    val uri = Uri.parse(url)
    openUriLink(uri)
}

/**
 * ComponentActivity is checked first because an activity is itself a ContextWrapper. The recursion
 * unwraps baseContext until it finds an activity or reaches a context that is not a wrapper, which
 * gives null.
 */
tailrec fun Context.findComponentActivity(): ComponentActivity? {
    return when (this) {
        is ComponentActivity -> this
        is ContextWrapper -> baseContext.findComponentActivity()
        else -> null
    }
}

fun Context.openWebPage(url: String) {
    val uri = Uri.parse(url)
    openUri(uri)
}

/**
 * openWebPage, openWebLink and this function all end in openUri.
 */
fun Context.openUriLink(uri: Uri) {
    openUri(uri)
}

fun Context.openUriDirect(url: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, url)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // ActivityNotFoundException and SecurityException propagate to the caller here.
    startActivity(intent)
}

fun Context.isWriteCalendarPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_CALENDAR
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * The name is read from a different R class than brandName.
 */
val Context.appName get() = getString(com.dorsalin.sdk.R.string.app_name)

val Context.windowWidth: Int
    get() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val windowInsets =
                wm.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // This is the width counterpart of windowHeight, subtracting the left and right
            // system-bar insets.
            return wm.currentWindowMetrics.bounds.width() - windowInsets.right - windowInsets.left
        } else {
            @Suppress("DEPRECATION")
            val display = wm.defaultDisplay
            val point = DisplayMetrics()
            display.getMetrics(point)
            point.widthPixels
        }
    }

fun Context.getColorStateListCompat(@ColorRes id: Int): ColorStateList? {
    // The result may be null, so callers must handle that case.
    return ContextCompat.getColorStateList(this, id)
}
