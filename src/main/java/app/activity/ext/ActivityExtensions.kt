package app.activity.ext

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import app.core2.findBottomSheet
import com.mimenex.trading.modules.navigation.sheet.NavigationHolderBottomSheet

/**
 * Fragment results exchanged through the activity's fragment manager, so fragments in different
 * containers (tabs, sheets, dialogs) can reach each other.
 */
fun FragmentActivity.setFragmentResult(requestKey: String, result: Bundle) {
    supportFragmentManager.setFragmentResult(requestKey, result)
}

fun FragmentActivity.setFragmentResultListener(
    requestKey: String,
    owner: LifecycleOwner,
    listener: FragmentResultListener,
) {
    supportFragmentManager.setFragmentResultListener(requestKey, owner, listener)
}

@JvmName("setFragmentResultListenerOf")
fun setFragmentResultListener(
    activity: FragmentActivity,
    requestKey: String,
    owner: LifecycleOwner,
    listener: FragmentResultListener,
) {
    activity.setFragmentResultListener(requestKey, owner, listener)
}

fun clearFragmentResult(activity: FragmentActivity, requestKey: String) {
    activity.supportFragmentManager.clearFragmentResult(requestKey)
}

fun Activity.isNotChangingConfigurations(): Boolean = !isChangingConfigurations

/** The bottom sheet that hosts navigation, the last one added if several are open. */
fun FragmentActivity.findNavigationSheet(): NavigationHolderBottomSheet? =
    supportFragmentManager.findBottomSheet()
