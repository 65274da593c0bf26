package com.mimenex.trading.modules.navigation.tab

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ui.binding.ViewBindingReflector
import iHlL6k3XXX.kY5Lq5qkib6Mv9xiO89cUJ5I8c1U
import app.navigation.FragmentScreen
import ss20OrDt6oO55ugHS0k6OfvRf.O6OypAMjaiDP8M0B43mRP1QZtFJs
import app.tabs.TabScreen
import java.io.Serializable

/**
 * Hosts one tab's screen in its child fragment manager and shows that screen's title in its own
 * toolbar.
 */
class NavigationHolderFragment : BaseFragment<NavigationHolderPresenter, FragmentNavigationHolderBinding>(FragmentNavigationHolderBinding::inflate){

    val tabScreen by argument<FragmentScreen>()
    val tabIndex by argument<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so tabScreen and tabIndex are read
        // into the same object again.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends the toolbar's up arrow through the activity's back dispatcher, so any registered
        // back callbacks run before the default back handling.
        binding?.navigationToolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // On restore, the child fragment manager brings back the tab fragment itself; replacing it
        // again would discard that restored state.
        if (savedInstanceState == null) {
            // commitNow adds the child right away, so findChild can find it as soon as
            // onViewCreated returns.
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, tabScreen.newInstance(), tabScreen.tag)
                .commitNow()
        }
    }

    override fun toString(): String {
        return tabScreen.toString()
    }


    /**
     * The parent fragment must implement TabContainerHost, or the cast throws ClassCastException.
     */
    fun selectTab() {
        (parentFragment as TabNavigation.TabContainerHost).tabNavigatorSelectTab(
            tabScreen,
            tabIndex
        )
    }

    /**
     * Finds the child by the tag it was added under in onViewCreated. Returns null before that
     * transaction has run.
     */
    fun <T : Fragment> findChild(): T? {
        return childFragmentManager.findFragmentByTag(tabScreen.tag) as? T
    }

    /**
     * Supplies the tabScreen argument. forType is always FragmentScreen, so the when goes to its
     * else branch.
     */
    class ArgumentLoader(
            private val fragment: Fragment,
            private val key: String,
            private val defaultValue: Any?
    ): Function0<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(): Any? {
            // No branch matches this type, so lookup depends on FragmentScreen being Serializable
            // or Parcelable; if it is neither, this throws "Unsupported arg class".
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
                        throw IllegalStateException("Missing arg $key")
                    }


            return valueFromBundle
        }
    }
    /**
     * Supplies the tabIndex argument through the Int branch.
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
                    // getInt returns 0 for an absent key, so this result is never null and the
                    // default below is not reached.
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
     * Same as IntegerArgumentLoader, but for a Boolean argument.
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
                    // getBoolean returns false for an absent key, so the default below is not
                    // reached.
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
     * Adapts the reflector into the (Fragment) -> ViewBinding form expected for binding lookup.
     */
    class ViewBinderFunction(private val receiver: ViewBindingReflector): Function1<Fragment, ViewBinding?> {
        override fun invoke(p: Fragment): ViewBinding = receiver.bind(p)
    }
    /**
     * Suspending block run with the tab fragment once it exists. The fragment must implement
     * TabScreen.
     */
    class TitleUpdateLambda(private val fragment: NavigationHolderFragment, private val tabFragment: Fragment): suspend (kY5Lq5qkib6Mv9xiO89cUJ5I8c1U) -> Unit {
        override suspend fun invoke(scope: kY5Lq5qkib6Mv9xiO89cUJ5I8c1U) {
            // The cast throws ClassCastException if the fragment is not a TabScreen. It also lets
            // tabView and title be used on the lines below.
            tabFragment as TabScreen
            // The tab's view is attached before title collection starts.
            fragment.attachView(tabFragment.tabView)
            tabFragment.title.elh3m8mA6niUvVajNW9LW(TitleCollector(fragment)) }
        /**
         * Writes each received title into the toolbar. A null value leaves the title empty.
         */
        class TitleCollector(private val fragment: NavigationHolderFragment): O6OypAMjaiDP8M0B43mRP1QZtFJs<String?> {
            override suspend fun BVZqDBHpDcDnJKe1Y1(value: String?) {
                fragment.binding.toolbarTitle.text = value
            }
        }
    }
}
