/*
 * Shows details for one bonus category. The category string comes from the fragment arguments, and
 * the presenter's list for that category supplies the top image, which Glide loads. onViewCreated
 * binds the static background, the footer image and the footer texts, then sets up a toolbar whose
 * back button navigates up.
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

class BonusDetailFragment : Fragment(R.layout.f_bonus_details) {

    private val toolbar by baseToolbar()
    private val binding: FBonusDetailsBinding by viewBinding(ViewBindingReflector::bind)
    private val contextResources by lazy { requireContext().resources }
    private val presenter by mviPresenterForCategory()
    /**
     * lazy accepts ArgumentLookup because it is a () -> String. The lookup runs once, when bind
     * first passes category to the presenter. A missing arguments bundle or key throws at that
     * point, not at construction.
     */
    private val category by lazy(ArgumentLookup(this, "category"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bind(contextResources)
        toolbar.bind(
            resources = contextResources,
            isBackButtonVisible = true,
            title = string.bonus_details_description,
            onBackButtonClicked = {
                findNavController().navigateUp()
            }
        )
    }

    private fun FBonusDetailsBinding.bind(resources: Resources) {
        use(resources) {
            apply {
                background.setImageResource(background.value)
                footerGirl.setImageResource(footerGirl.value)
                footerHeaderTitle.setText(footerHeaderTitle.value)
                footerDescription.setText(footerDescription.value)
                // An empty list leaves topImage as it was. With several bonuses, only the first
                // one's imageUrl is loaded.
                presenter.bonusList(category)
                    .watch(viewLifecycleOwner) { bonuses ->
                        if (bonuses.isNotEmpty()) {
                            Glide.with(requireContext())
                                .load(bonuses[0].imageUrl)
                                .into(topImage)
                        }
                    }
            }
        }
    }

    // Reads a String fragment argument, falling back to the given default.
    private class ArgumentLookup(
        private val fragment: Fragment,
        private val key: String,
        private val fallback: String? = null
    ) : () -> String {

        /**
         * The Bundle getter is chosen by the requested class. Primitive getters return 0 or false
         * for a missing key, so only the nullable getters (String, CharSequence, Bundle,
         * Serializable, Parcelable) can reach the fallback. The cast to T? is unchecked because of
         * erasure.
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
                // API 33 added the getSerializable overload that takes a class, so older devices
                // use the single-argument form.
                List::class -> if (SDK_INT < 33) arguments.getSerializable(key) else arguments.getSerializable(key, Serializable::class.java)
                else -> when {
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
         * This always requests String::class, so it takes the getString branch. A present value is
         * returned, and a missing one uses fallback. With the default null fallback, it throws
         * IllegalStateException naming the key.
         */
        override fun invoke(): String {
            return fragment.getArgument(key, fallback, String::class)
        }
    }
}
