/*
 * Shows a fixed text in a tab screen. The factory packs title, text and theme flag into the
 * arguments bundle, and lazy properties read them back only when the view is created. At that
 * point the title goes to the view model's setText, and the tab title is taken from the view
 * model's textFlow. The label then gets the text, colored according to the theme flag.
 */
package com.mimenex.trading.modules.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentInfoBinding
import contextutil.ContextColors
import fragments.viewModel
import kotlinx.coroutines.flow.Flow
import tabs.InfoViewModel
import app.tabs.TabScreen
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class InfoFragment : Fragment(R.layout.fragment_info), TabScreen {

    private val binding by FragmentViewBindingProperty(ViewBindingReflector(FragmentInfoBinding::class.java)::bind)
    private val viewModel: InfoViewModel = viewModel()

    override val title: Flow<String?> = viewModel.textFlow

    /**
     * A missing key yields null, so a fragment built without newInstance throws
     * IllegalStateException on first access instead of showing empty text.
     */
    private val text: String by lazy { requireArguments().getString("text") ?: throw IllegalStateException("Missing arg text") }
    private val titleArg: String by lazy { requireArguments().getString("title") ?: throw IllegalStateException("Missing arg title") }
    private val isDayTheme: Boolean by lazy { requireArguments().getBoolean("is_day_theme") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setText(titleArg)
        binding.textLabel.text = text

        // A false or absent theme flag falls back to the secondary text color.
        val colorResId = if (isDayTheme) R.color.textInverted else R.color.textSecondary
        binding.textLabel.setTextColor(ContextColors.getColor(requireContext(), colorResId))
    }

    companion object {

        fun newInstance(title: String, text: String, isDayTheme: Boolean): Fragment {
            return InfoFragment().apply {
                arguments = bundleOf(
                    "title" to title,
                    "text" to text,
                    "is_day_theme" to isDayTheme
                )
            }
        }
    }
}
