/*
 * Shows a disclaimer as a tab screen. The header built from a string resource supplies the tab
 * title, and once the view exists the text is filled with a disclaimer that includes the brand
 * name.
 */
package com.mimenex.trading.modules.authorization.workingRules

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.contextutil.getBrandName
import app.fragment.provideHeader
import app.tabs.TabScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWorkingRulesBinding
import kotlinx.coroutines.flow.Flow
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class WorkingRulesFragment : Fragment(R.layout.fragment_working_rules), TabScreen {

    private val binding by FragmentViewBindingProperty { fragment: WorkingRulesFragment ->
        ViewBindingReflector(FragmentWorkingRulesBinding::class.java).bind(fragment)
    }

    private val header = provideHeader(R.string.br_footer_disclaimer_header)

    override val title: Flow<String?> = header.textFlow


    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, once the view exists for the binding; the brand name fills the
        // placeholder in the second disclaimer string.
        binding.workingRulesRoot.text =
            getString(R.string.br_footer_disclaimer_text_2, getBrandName(requireContext()))
    }
}
