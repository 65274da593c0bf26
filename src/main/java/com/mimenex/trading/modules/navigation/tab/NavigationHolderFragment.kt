/*
 * Hosts one stack of screens in a child fragment container beneath its own toolbar. The root
 * screen is added once without a back stack entry, and later screens are pushed with one. A back
 * stack listener re-runs onChildChanged after every change, so the back button, the title and the
 * toolbar view follow the top child. Back presses, from the device or the toolbar button, pop this
 * child stack first while the holder is resumed and shown. For a TabScreen child, a coroutine tied
 * to the view lifecycle collects its title into the toolbar, and the nested loader classes read
 * typed values from the fragment's arguments bundle.
 */
package com.mimenex.trading.modules.navigation.tab

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.navigation.FragmentScreen
import app.navigation.addBackPressedCallback
import app.tabs.TabScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentNavigationHolderBinding
import fragments.argument
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.binding.ViewBindingReflector

class NavigationHolderFragment : BaseFragment<FragmentNavigationHolderBinding>(FragmentNavigationHolderBinding::inflate) {

    val tabScreen by argument<FragmentScreen>()
    val tabIndex by argument<Int>()
    private val allowBackStack by argument<Boolean>()

    /**
     * The running title collection for the current TabScreen child, cancelled and replaced on each
     * child change so an earlier screen's title cannot overwrite the new one.
     */
    private var titleJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes; only its view is destroyed
        // and recreated.
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the toolbar's back button through the activity's back dispatcher, so any registered
        // back callbacks run before the default back handling.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // While this holder is the shown one, back pops its child stack before anything below.
        requireActivity().addBackPressedCallback(viewLifecycleOwner) { isResumed && (parentFragmentManager.findFragmentById(R.id.fullscreenContent) ?: this) == this && popChild() }
        // Registered per view and removed in onDestroyView, since onChildChanged writes into the
        // binding.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
        // On a restore the child manager brings back its own fragments, so the root is added only
        // on first creation; commitNow puts it in place before onChildChanged looks it up, and it
        // gets no back stack entry, so backStackEntryCount counts only pushed screens.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, tabScreen.createFragment(), tabScreen.tag)
                .commitNow()
        }
        // Syncs the toolbar with the child present now, because the listener fires only on later
        // back stack changes.
        onChildChanged()
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated; the title job itself runs in the view
        // lifecycle's scope and ends with it.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        titleJob = null
        super.onDestroyView()
    }

    override fun toString(): String {
        return tabScreen.toString()
    }

    /**
     * Held as one instance so the same object that was added can be removed.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener { onChildChanged() }

    /** Pushes [screen] over the current one; back returns to it. */
    fun showScreen(screen: FragmentScreen) {
        // With addToBackStack, the replaced child comes back on pop; commit is asynchronous, so
        // the toolbar updates later through the listener rather than here.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, screen.createFragment(), screen.tag)
            .addToBackStack(screen.tag)
            .commit()
    }

    /** Drops every pushed screen, then pushes [screen] over the tab's root screen. */
    fun showScreenFromRoot(screen: FragmentScreen) {
        // Both transactions are queued in order, so the pop runs before the push: with root, A and
        // B on the stack, it becomes root then screen, and back from screen returns to root.
        popToRoot()
        showScreen(screen)
    }

    /** Tapping the shown tab again returns it to its root screen. */
    fun onTabReselected() = popToRoot()

    /**
     * The root screen holds no back stack entry, so popping every entry inclusively leaves exactly
     * the root: two pushed screens mean two entries, both removed.
     */
    private fun popToRoot() {
        // Queued like the pushes before it, so screens whose commit is still pending are dropped too.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun popChild(): Boolean {
        // False lets the back press fall through to handlers below when only the root is shown.
        if (childFragmentManager.backStackEntryCount == 0) return false
        // Asynchronous; the listener updates the toolbar once the pop has run.
        childFragmentManager.popBackStack()
        return true
    }

    /** The toolbar follows the top child: its title, its own toolbar view and the back button. */
    private fun onChildChanged() {
        // Null when the container is empty; that case takes the non-TabScreen branch and clears
        // the toolbar view.
        val child = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Example: a tab holder with allowBackStack false hides the button on its root and shows
        // it after one push (count 1); a full-screen holder always shows it.
        binding.backButton.visibility =
            if (allowBackStack || childFragmentManager.backStackEntryCount > 0) View.VISIBLE else View.GONE
        // Stop the previous child's collection and blank the title first, so the title stays
        // hidden until the new screen emits a non-empty one.
        titleJob?.cancel()
        binding.toolbarTitle.text = null
        binding.toolbarTitle.visibility = View.GONE
        if (child is TabScreen) {
            // repeatOnLifecycle restarts the block on each start and cancels it on stop, so the
            // toolbar view is reattached and the title flow resubscribed each time the view
            // becomes visible again.
            titleJob = viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    TitleUpdateLambda(this@NavigationHolderFragment, child).invoke(this)
                }
            }
        } else {
            attachView(null)
        }
    }

    /** Shows the tab screen's own toolbar view, or none. */
    fun attachView(view: View?) {
        // Clears the earlier screen's toolbar view first, so at most one is shown.
        binding.toolbarContent.removeAllViews()
        if (view != null) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            // A view can have only one parent and addView throws otherwise; detaching first lets
            // the same tabView be attached again after each restart of the title block.
            binding.toolbarContent.addView(view)
        }
    }

    /**
     * Throws unless the parent fragment is a TabNavigation.TabContainerHost; passes back the
     * screen and index this holder was created with.
     */
    fun selectTab() {
        (parentFragment as TabNavigation.TabContainerHost).tabNavigatorSelectTab(
            tabScreen,
            tabIndex
        )
    }

    /**
     * Looks up the root screen by tabScreen's tag; T is erased, so the cast checks nothing and
     * only an absent tag gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> findChild(): T? {
        return childFragmentManager.findFragmentByTag(tabScreen.tag) as? T
    }

    companion object {
        /**
         * A holder of [screen]; [allowBackStack] holders (full-screen ones) show their back button
         * even on the root screen, since they can be closed themselves.
         */
        fun newInstance(screen: FragmentScreen, tabIndex: Int = 0, allowBackStack: Boolean = false) =
            NavigationHolderFragment().apply {
                // The keys match the property names read by the argument delegates above; tabIndex
                // defaults to 0 and allowBackStack to false.
                arguments = bundleOf(
                    "tabScreen" to screen,
                    "tabIndex" to tabIndex,
                    "allowBackStack" to allowBackStack,
                )
            }
    }

    /**
     * Reads one FragmentScreen from the fragment's arguments, falling back to defaultValue when
     * the bundle yields null.
     */
    class ArgumentLoader(
            private val fragment: Fragment,
            private val key: String,
            private val defaultValue: Any?
    ): Function0<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? {
            // forType is fixed, so none of the listed classes match and the else branch decides by
            // which interface FragmentScreen implements, Serializable checked before Parcelable;
            // neither means an unsupported-class error.
            val forType = FragmentScreen::class
            val valueFromBundle =
                when (forType) {
                    Boolean::class -> fragment.requireArguments().getBoolean(key)
                    Double::class -> fragment.requireArguments().getDouble(key)
                    Float::class -> fragment.requireArguments().getFloat(key)
                    Int::class -> fragment.requireArguments().getInt(key)
                    Long::class -> fragment.requireArguments().getLong(key)
                    Bundle::class -> fragment.requireArguments().getBundle(key)
                    String::class -> fragment.requireArguments().getString(key)
                    CharSequence::class -> fragment.requireArguments().getCharSequence(key)
                    List::class ->
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            fragment.requireArguments().getSerializable(key)
                        } else {
                            fragment.requireArguments()
                                .getSerializable(key, Serializable::class.java)
                        }
                    else -> {
                        when {
                            // From API 33 (TIRAMISU) the getter that takes a class is used; below
                            // it only the untyped getter exists.
                            Serializable::class.java.isAssignableFrom(FragmentScreen::class.java) ->
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments().getSerializable(key) as? Serializable?
                                } else {
                                    fragment.requireArguments()
                                        .getSerializable(key, Serializable::class.java)
                                }

                            Parcelable::class.java.isAssignableFrom(FragmentScreen::class.java) ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments()
                                        .getParcelable(key, Parcelable::class.java)
                                } else {
                                    @Suppress("Deprecation") fragment.requireArguments().getParcelable<Parcelable>(key)
                                }

                            else -> throw IllegalStateException("Unsupported arg class $forType")
                        }
                    }
                } as FragmentScreen?
                    ?: if (defaultValue != null) {
                        defaultValue
                    } else {
                        // Reached when the key is absent or holds null and no default was given;
                        // requireArguments throws earlier when the fragment has no bundle at all.
                        throw IllegalStateException("Missing arg $key")
                    }


            return valueFromBundle
        }
    }
    /**
     * Same lookup as ArgumentLoader with the type fixed to Int, so the Int branch below is the one
     * taken.
     */
    class IntegerArgumentLoader(
        private val fragment: Fragment,
        private val key: String,
        private val defaultValue: Any?
    ): Function0<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? {
            val forType = Int::class
            val valueFromBundle =
                when (forType) {
                    Boolean::class -> fragment.requireArguments().getBoolean(key)
                    Double::class -> fragment.requireArguments().getDouble(key)
                    Float::class -> fragment.requireArguments().getFloat(key)
                    // getInt gives 0 for an absent key, so a missing value reads as 0.
                    Int::class -> fragment.requireArguments().getInt(key)
                    Long::class -> fragment.requireArguments().getLong(key)
                    Bundle::class -> fragment.requireArguments().getBundle(key)
                    String::class -> fragment.requireArguments().getString(key)
                    CharSequence::class -> fragment.requireArguments().getCharSequence(key)
                    List::class ->
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            fragment.requireArguments().getSerializable(key)
                        } else {
                            fragment.requireArguments()
                                .getSerializable(key, Serializable::class.java)
                        }
                    else -> {
                        when {
                            Serializable::class.java.isAssignableFrom(Int::class.javaObjectType) ->
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments().getSerializable(key) as? Serializable?
                                } else {
                                    fragment.requireArguments()
                                        .getSerializable(key, Serializable::class.java)
                                }

                            Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType) ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments()
                                        .getParcelable(key, Parcelable::class.java)
                                } else {
                                    @Suppress("Deprecation") fragment.requireArguments().getParcelable<Parcelable>(key)
                                }

                            else -> throw IllegalStateException("Unsupported arg class $forType")
                        }
                    }
                } as Int?
                    ?: if (defaultValue != null) {
                        defaultValue
                    } else {
                        throw IllegalStateException("Missing arg $key")
                    }


            return valueFromBundle
        }
    }
    /**
     * Same lookup as ArgumentLoader with the type fixed to Boolean, so the first branch below is
     * the one taken.
     */
    class BooleanArgumentLoader(
        private val fragment: Fragment,
        private val key: String,
        private val defaultValue: Any?
    ): Function0<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? {
            val forType = Boolean::class
            val valueFromBundle =
                when (forType) {
                    // getBoolean gives false for an absent key, so a missing flag reads as false.
                    Boolean::class -> fragment.requireArguments().getBoolean(key)
                    Double::class -> fragment.requireArguments().getDouble(key)
                    Float::class -> fragment.requireArguments().getFloat(key)
                    Int::class -> fragment.requireArguments().getInt(key)
                    Long::class -> fragment.requireArguments().getLong(key)
                    Bundle::class -> fragment.requireArguments().getBundle(key)
                    String::class -> fragment.requireArguments().getString(key)
                    CharSequence::class -> fragment.requireArguments().getCharSequence(key)
                    List::class ->
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            fragment.requireArguments().getSerializable(key)
                        } else {
                            fragment.requireArguments()
                                .getSerializable(key, Serializable::class.java)
                        }
                    else -> {
                        when {
                            Serializable::class.java.isAssignableFrom(Boolean::class.javaObjectType) ->
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments().getSerializable(key) as? Serializable?
                                } else {
                                    fragment.requireArguments()
                                        .getSerializable(key, Serializable::class.java)
                                }

                            Parcelable::class.java.isAssignableFrom(Boolean::class.javaObjectType) ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    fragment.requireArguments()
                                        .getParcelable(key, Parcelable::class.java)
                                } else {
                                    @Suppress("Deprecation") fragment.requireArguments().getParcelable<Parcelable>(key)
                                }

                            else -> throw IllegalStateException("Unsupported arg class $forType")
                        }
                    }
                } as Boolean?
                    ?: if (defaultValue != null) {
                        defaultValue
                    } else {
                        throw IllegalStateException("Missing arg $key")
                    }


            return valueFromBundle
        }
    }
    /**
     * Adapts the reflector's bind into a plain function from Fragment to its binding.
     */
    class ViewBinderFunction(private val receiver: ViewBindingReflector<*>): Function1<Fragment, ViewBinding?> {
        override fun invoke(p: Fragment): ViewBinding = receiver.bind(p)
    }
    class TitleUpdateLambda(private val fragment: NavigationHolderFragment, private val tabFragment: Fragment): suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // Throws ClassCastException for a non-TabScreen fragment; onChildChanged passes only
            // TabScreen children, and the cast makes tabView and title usable below.
            tabFragment as TabScreen
            fragment.attachView(tabFragment.tabView)
            // collect suspends until the flow ends or the STARTED block is cancelled, writing each
            // title through TitleCollector.
            tabFragment.title.collect(TitleCollector(fragment)) }
        /**
         * Writes each received title into the toolbar. A null or empty value hides the title.
         */
        class TitleCollector(private val fragment: NavigationHolderFragment): FlowCollector<String?> {
            /**
             * Runs in the collecting coroutine, which lifecycleScope dispatches on the main
             * thread, so these view writes happen on the UI thread.
             */
            override suspend fun emit(value: String?) {
                fragment.binding.toolbarTitle.text = value
                // a tab screen without a title (the terminal) shows no empty title bar
                fragment.binding.toolbarTitle.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
