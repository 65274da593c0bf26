package transitions

import androidx.fragment.app.Fragment
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis

/**
 * A screen that opens over the current one and is closed back to it: it grows in along the Z axis
 * and shrinks out the same way. Forward steps last 400 ms, back steps 380 ms.
 */
fun Fragment.setAxisZClosableTransitions() {
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { duration = 400 }
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true).apply { duration = 400 }
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { duration = 380 }
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false).apply { duration = 380 }
}

/**
 * The screen opened from a shared element: the element morphs into it and back.
 */
fun Fragment.setSharedElementTransitions() {
    sharedElementEnterTransition = MaterialContainerTransform().apply { duration = 400 }
    sharedElementReturnTransition = MaterialContainerTransform().apply { duration = 380 }
}

/**
 * The screen that holds the shared elements: it moves along the X axis while one of its elements
 * opens the next screen.
 */
fun Fragment.setSharedElementAxisTransitions() {
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true).apply { duration = 400 }
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false).apply { duration = 380 }
}

/** The owner class that function references to [setAxisZClosableTransitions] name. */
class AssignIntentKt private constructor()
