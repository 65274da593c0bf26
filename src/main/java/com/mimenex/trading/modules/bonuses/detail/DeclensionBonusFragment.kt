/*
 * Shows a declension screen for one bonus category, with a close button and a start-trading button
 * that both navigate up. onViewCreated binds the views, configures the closable, then applies
 * z-axis closable transitions through ClosableTransitionsReference. DeclensionArgumentLookup reads
 * the category argument lazily when bind first requests the presenter's bonus list, and Glide
 * loads the first bonus's image into topImage.
 */
package com.mimenex.trading.modules.bonuses.detail

import android.content.res.Resources
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import ui.binding.ViewBindingReflector
import java.io.Serializable
import kotlin.reflect.KClass
import transitions.setAxisZClosableTransitions

class DeclensionBonusFragment : Fragment(R.layout.f_declension_bonus) {

    private val closable by baseClosable()
    private val binding: FDeclensionBonusBinding by viewBinding(ViewBindingReflector::bind)
    private val contextResources by lazy { use(requireContext().resources) }
    private val presenter by mviPresenterForCategory()
    /**
     * This is resolved on first use inside bind, so any failure in the argument lookup surfaces
     * there, during onViewCreated.
     */
    private val category by lazy(DeclensionArgumentLookup(this, "category"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bind(contextResources)
        closable.apply {
            visible = true
            onClicked = {
                findNavController().navigateUp()
            }
        }
        // A fresh wrapper is created and invoked immediately. Its only effect is calling
        // setAxisZClosableTransitions on this fragment.
        ClosableTransitionsReference(this).invoke()
    }

    private fun FDeclensionBonusBinding.bind(resources: Resources) {
        toolbarTitle.text = "test"
        startTrading.bind(resources) {
            text = "test"
            onClicked = {
                findNavController().navigateUp()
            }
        }
        // Nothing is loaded for an empty list. Otherwise only bonuses[0].imageUrl goes into
        // topImage.
        presenter.bonusList(category)
            .watch(viewLifecycleOwner) { bonuses ->
                if (bonuses.isNotEmpty()) {
                    Glide.with(requireContext())
                        .load(bonuses[0].imageUrl)
                        .into(topImage)
                }
            }
    }

    // Reads a String fragment argument, falling back to the given default.
    private class DeclensionArgumentLookup(
        private val fragment: Fragment,
        private val key: String,
        private val fallback: String? = null
    ) : () -> String {

        /**
         * The Bundle getter is picked by KClass. For a missing key, getInt, getBoolean and the
         * other primitive getters yield 0 or false instead of null. The fallback and the
         * missing-argument error therefore apply only to the nullable branches.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Any> Fragment.getArgument(key: String, fallback: T?, clazz: KClass<T>): T {
            val arguments = requireArguments()
            val value = when (clazz) {
                Int::class -> arguments.getInt(key)
                Long::class -> arguments.getLong(key)
                String::class -> arguments.getString(key)
                Boolean::class -> arguments.getBoolean(key)
                Float::class -> arguments.getFloat(key)
                Double::class -> arguments.getDouble(key)
                CharSequence::class -> arguments.getCharSequence(key)
                Bundle::class -> arguments.getBundle(key)
                List::class -> if (SDK_INT < 33) arguments.getSerializable(key) else arguments.getSerializable(key, Serializable::class.java)
                else -> when {
                    // These checks run after the exact matches, so String, though Serializable, is
                    // already caught above. Any other Serializable or Parcelable class still
                    // resolves here, and a class that is neither throws "Unsupported arg class".
                    Serializable::class.java.isAssignableFrom(clazz.java) -> {
                        if (SDK_INT < 33) arguments.getSerializable(key) else arguments.getSerializable(key, Serializable::class.java)
                    }
                    Parcelable::class.java.isAssignableFrom(clazz.java) -> {
                        if (SDK_INT < 33) arguments.getParcelable<Parcelable>(key) else arguments.getParcelable(key, Parcelable::class.java)
                    }

                    else -> error("Unsupported arg class $clazz")
                }
            } as T?
            return value ?: fallback ?: error("Missing arg $key")
        }

        /**
         * This returns the string stored under key. For example, if "category" is absent and
         * fallback is null, it throws IllegalStateException with "Missing arg category".
         */
        override fun invoke(): String {
            return fragment.getArgument(key, fallback, String::class)
        }
    }

    private class ClosableTransitionsReference(
        private val fragment: Fragment
    ) : () -> Unit {

        private fun applyAxisZClosable() {
            fragment.setAxisZClosableTransitions()
        }

        override fun invoke() {
            applyAxisZClosable()
        }
    }
}
