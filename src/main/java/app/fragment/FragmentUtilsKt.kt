/*
 * Extension helpers for fragments that run setup work when the fragment is created, launch
 * coroutines tied to the view lifecycle, pass results through the host activity's fragment
 * manager, set Material shared-axis transitions, and build tab text items. Deferred work is done
 * by lifecycle observers: runOnCreate and textFromResource each add one that acts at ON_CREATE.
 * The coroutine helpers read viewLifecycleOwner, so they work only while the fragment has a view,
 * from onViewCreated onward. The transition setters only assign properties, so they must run
 * before the fragment's transaction plays.
 */
package app.fragment

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import app.tabs.TabTextItem
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialSharedAxis

// Runs [setup] when the fragment is created; the observer removes itself on destroy.
fun Fragment.runOnCreate(setup: () -> Unit = this::setAxisXTransitions) {
    // An observer added after the lifecycle has passed CREATED still gets onCreate right away, so
    // setup runs once even when this is called late.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            setup()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }
    })
}

fun Fragment.launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
    return launchWhenState(Lifecycle.State.STARTED, block)
}

fun Fragment.launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job {
    return launchWhenState(Lifecycle.State.RESUMED, block)
}

private fun Fragment.launchWhenState(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The outer job lives in the view scope and is cancelled when the view is destroyed;
    // cancelling the returned job also stops the repeating block.
    return viewLifecycleScope().launch {
        // The block is cancelled whenever the view drops below the state and starts fresh on
        // re-entry, so it may run many times.
        viewLifecycleOwner.repeatOnLifecycle(state, block)
    }
}

/**
 * viewLifecycleOwner throws if there is no view yet or it is already destroyed.
 */
fun Fragment.viewLifecycleScope(): LifecycleCoroutineScope {
    return viewLifecycleOwner.lifecycleScope
}

fun Fragment.finishHostActivity() {
    requireActivity().finishAffinity()
}

fun Fragment.setResultOnHost(requestKey: String, result: Bundle) {
    // Only listeners set on the activity's fragment manager, as in setResultListenerOnHost,
    // receive this result.
    requireActivity().supportFragmentManager.setFragmentResult(requestKey, result)
}

fun Fragment.setResultListenerOnHost(requestKey: String, listener: FragmentResultListener) {
    // With this fragment as owner, the listener gets results only while the fragment is at least
    // STARTED, and it is dropped when the fragment is destroyed.
    requireActivity().supportFragmentManager.setFragmentResultListener(requestKey, this, listener)
}

fun Fragment.registerForActivityResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
    // Like every registerForActivityResult call, this must happen before the fragment reaches
    // CREATED.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
}

fun Fragment.setAxisXTransitions() {
    applyAxisTransitions(0, reverse = false)
}

fun Fragment.setForwardTransitions() {
    // Exit and reenter move along X (axis 0), while enter and return move along Z (axis 2); the
    // reverse-direction transitions run for 380 ms rather than 400.
    exitTransition = MaterialSharedAxis(0, true).apply {
        duration = 400
    }
    reenterTransition = MaterialSharedAxis(0, false).apply {
        duration = 380
    }

    enterTransition = MaterialSharedAxis(2, false).apply {
        duration = 400
    }
    returnTransition = MaterialSharedAxis(2, true).apply {
        duration = 380
    }
    // Ordering 0 runs bounds, transform and image changes together along an arc, only for the view
    // with id fragmentContainer.
    sharedElementEnterTransition = TransitionSet()
        .addTransition(ChangeBounds())
        .addTransition(ChangeTransform())
        .addTransition(ChangeImageTransform())
        .apply {
        addTarget(R.id.fragmentContainer)
        duration = 400
        ordering = 0
        setPathMotion(MaterialArcMotion())
    }
}

fun Fragment.setBackTransitions() {
    // No shared-element transition is set here, so one set earlier by setForwardTransitions stays
    // in place.
    exitTransition = MaterialSharedAxis(2, false).apply {
        duration = 400
    }
    reenterTransition = MaterialSharedAxis(2, true).apply {
        duration = 380
    }

    enterTransition = MaterialSharedAxis(0, true).apply {
        duration = 400
    }
    returnTransition = MaterialSharedAxis(0, false).apply {
        duration = 380
    }
}

fun Fragment.setAxisZEnterTransitions() {
    // Exit and reenter are left as they were.
    enterTransition = MaterialSharedAxis(2, false).apply {
        duration = 400
    }
    returnTransition = MaterialSharedAxis(2, true).apply {
        duration = 380
    }
}

private fun Fragment.applyAxisTransitions(axis: Int, reverse: Boolean) {
    // For axis 0 and reverse false: exit and enter go forward (true), while reenter and return go
    // backward (false).
    exitTransition = MaterialSharedAxis(axis, !reverse).apply {
        duration = 400
    }

    reenterTransition = MaterialSharedAxis(axis, reverse).apply {
        duration = 380
    }

    enterTransition = MaterialSharedAxis(axis, !reverse).apply {
        duration = 400
    }

    returnTransition = MaterialSharedAxis(axis, reverse).apply {
        duration = 380
    }
}

fun Fragment.lazyText(textResId: () -> Int): Lazy<TabTextItem> {
    // The resource id is read, and the observer added, only on first access to the lazy value.
    return lazy {
        appendTextFromResource(textResId)
    }
}

private fun Fragment.appendTextFromResource(textResId: () -> Int): TabTextItem {
    return textFromResource(textResId())
}

// The item starts empty; its text is filled in once the fragment is created.
fun Fragment.textFromResource(@StringRes resId: Int): TabTextItem {
    // The text stays empty until ON_CREATE, when getString can run with an attached context.
    return toTextItem().also {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                it.text = (getString(resId))
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}

fun Fragment.toTextItem(text: String = ""): TabTextItem = TabTextItem(text)

// Other names of textFromResource: a title whose text is read from resources once the fragment is
// created.
fun Fragment.createTitleProvider(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)
fun Fragment.createTitleText(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)
fun Fragment.fromResource(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)
fun Fragment.tabTitle(@StringRes title: Int): TabTextItem = textFromResource(title)
fun Fragment.createTextFlow(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)
fun Fragment.createTitleState(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)
fun Fragment.provideHeader(@StringRes titleRes: Int): TabTextItem = textFromResource(titleRes)

/**
 * Uses the default setup, X-axis transitions.
 */
fun Fragment.initFragment() = runOnCreate()

fun setUpFragment(fragment: Fragment) = fragment.runOnCreate()

fun Fragment.setAxisZClosableTransitions() = setAxisZEnterTransitions()
