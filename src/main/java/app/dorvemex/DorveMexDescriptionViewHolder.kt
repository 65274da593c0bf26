/*
 * Inflates the description row and fills it once, at creation, with the description text followed
 * by a clickable how-it-works label. Binding a row later changes nothing.
 */
package app.dorvemex

import android.annotation.SuppressLint
import android.view.ViewGroup
import app.contextutil.layoutInflater
import app.draleza.getContext
import app.recyclerview.delegate.DelegateViewHolder
import app.ui.setClickableLinks
import com.mimenex.trading.R
import com.mimenex.trading.databinding.AdapterItemDorveMexDescriptionBinding
import ui.binding.ViewBindingReflector

@SuppressLint("StringFormatInvalid")
internal class DorveMexDescriptionViewHolder(
    parent: ViewGroup,
    onDescriptionClick: () -> Unit,
    binding: AdapterItemDorveMexDescriptionBinding =
        ViewBindingReflector(AdapterItemDorveMexDescriptionBinding::class.java)
            .inflate(parent.context.layoutInflater(), parent, false)
) : DelegateViewHolder<DorveMexDescriptionAdapterItem>(binding.root) {

    init {
        // The label is read once so the same string serves as both the shown text and the link key
        // below.
        val howItWorksLabel = getContext().getString(R.string.signals_how_it_works)
        // A single space joins the two parts: description "A" and label "B" give "A B".
        binding.description.text = "${getContext().getString(R.string.signals_description)} $howItWorksLabel"
        // The map key must equal text present in the view, which it does since the label was
        // appended above; tapping it calls onDescriptionClick.
        binding.description.setClickableLinks(
            clickableLinks = mapOf(howItWorksLabel to onDescriptionClick)
        )
    }

    companion object {}

    /**
     * All content is set in init and the item carries no data.
     */
    override fun onBind(item: DorveMexDescriptionAdapterItem) {
        // Nothing
    }
}
