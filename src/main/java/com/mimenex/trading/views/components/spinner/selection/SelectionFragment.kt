/*
 * Shows a list of string values taken from a field-data argument and reports the tapped position
 * back to the host under the request key carried in that argument. The argument is read lazily
 * from the fragment's arguments on first use. onCreate passes its title to the text exposed as the
 * title flow. onViewCreated builds one item per value and marks the preselected one. Tapping an
 * item makes the adapter call setResult with that item's index, which posts a bundle to the host.
 */
package com.mimenex.trading.views.components.spinner.selection

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSelectionBinding
import kotlinx.coroutines.flow.Flow
import fragment.createFragmentResults
import fragment.setResultOnHost
import java.io.Serializable
import kotlin.reflect.KClass
import app.ui.recycler.SpacingItemDecoration
import app.draleza.setAdapterWithReturnTransition
import selectionlist.SelectionAdapter
import selectionlist.SelectionItem
import selectionspinner.SelectionSpinnerFieldData
import app.tabs.TabScreen
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class SelectionFragment : Fragment(R.layout.fragment_selection), TabScreen {

    companion object

    private val binding by FragmentViewBindingProperty(ViewBindingReflector(FragmentSelectionBinding::class.java)::bind)

    private val selectionFlow: Flow<String>
    private val fragmentResults = createFragmentResults()

    init {
        // The title flow is the text flow of fragmentResults, so it emits whatever setText
        // receives; here that is the field-data title set in onCreate.
        selectionFlow = fragmentResults.textFlowMutable
    }

    override val title: Flow<String>
        get() = selectionFlow

    // Reads the field data argument according to its declared type
    @Suppress("DEPRECATION")
    private val fieldDataArgs: SelectionSpinnerFieldData by lazy {
        val key = "selection_spinner_field_data_key"
        val arguments = requireArguments()
        val argClass: KClass<*> = SelectionSpinnerFieldData::class
        // argClass is fixed to SelectionSpinnerFieldData, so the primitive, Bundle, String,
        // CharSequence and List branches do not match it, and lookup reaches the else branch.
        val value: Any? = when (argClass) {
            Boolean::class -> arguments.getBoolean(key)
            Double::class -> arguments.getDouble(key)
            Float::class -> arguments.getFloat(key)
            Int::class -> arguments.getInt(key)
            Long::class -> arguments.getLong(key)
            Bundle::class -> arguments.getBundle(key)
            String::class -> arguments.getString(key)
            CharSequence::class -> arguments.getCharSequence(key)
            List::class -> if (Build.VERSION.SDK_INT < 33) {
                arguments.getSerializable(key)
            } else {
                arguments.getSerializable(key, Serializable::class.java)
            }
            else -> when {
                // Serializable is tested before Parcelable, so a type implementing both is read
                // with getSerializable; on API 33 and above the class-taking overloads replace the
                // deprecated calls.
                Serializable::class.java.isAssignableFrom(SelectionSpinnerFieldData::class.java) ->
                    if (Build.VERSION.SDK_INT < 33) {
                        arguments.getSerializable(key)
                    } else {
                        arguments.getSerializable(key, Serializable::class.java)
                    }
                Parcelable::class.java.isAssignableFrom(SelectionSpinnerFieldData::class.java) ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        arguments.getParcelable(key, Parcelable::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>(key)
                    }
                else -> error("Unsupported arg class ${SelectionSpinnerFieldData::class}")
            }
        }
        // A missing key yields null, and error() then throws an IllegalStateException naming the
        // key; a stored value of another type throws ClassCastException instead.
        value as SelectionSpinnerFieldData? ?: error("Missing arg $key")
    }

    /**
     * The adapter receives setResult as its click callback; fieldDataArgs is only resolved when
     * that callback actually runs.
     */
    private val adapter = SelectionAdapter(::setResult)

    private fun submitItems(items: List<SelectionItem>) {
        adapter.submitItems(items)
    }

    private fun setResult(selectedIndex: Int) {
        // The host listening on the request key gets the position, e.g. selected_index_key = 2
        // when the third value is tapped.
        setResultOnHost(fieldDataArgs.requestKey, bundleOf("selected_index_key" to selectedIndex))
    }

    private fun setupRecyclerView() {
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireContext()))
        binding.recyclerView.setAdapterWithReturnTransition(adapter)
        // Indexes are positions in values: with values [A, B, C] and selectedValueIndex 1, only B
        // is marked selected, and an index outside 0..2 marks none.
        val items = fieldDataArgs.values.mapIndexed { index, value ->
            SelectionItem(
                index = index,
                title = value,
                selected = index == fieldDataArgs.selectedValueIndex
            )
        }
        submitItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the view exists, so the title flow already has its text when the list
        // is shown.
        fragmentResults.setText(fieldDataArgs.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are rebuilt from the arguments on every view creation, so a recreated view shows
        // the same list and preselection again.
        setupRecyclerView()
    }
}
