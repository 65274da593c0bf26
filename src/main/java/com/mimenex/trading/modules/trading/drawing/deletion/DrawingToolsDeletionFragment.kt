/*
 * Confirms deleting the drawings of one asset, whose id newInstance stores in the arguments. The
 * delete button passes that id to presenter.deleteDrawings. This is the screen's only action.
 */
package com.mimenex.trading.modules.trading.drawing.deletion

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentDrawingToolsDeletionBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Asks to delete all drawings of the selected asset; the delete button hands over to
 * [DrawingToolsDeletionPresenter.deleteDrawings].
 */
class DrawingToolsDeletionFragment : NucleusFragment<DrawingToolsDeletionPresenter>(
    R.layout.fragment_drawing_tools_deletion,
    PresenterFactory { ScreenComponentProvider.requireValue().drawingToolsDeletionPresenter() },
) {

    private val binding: FragmentDrawingToolsDeletionBinding by FragmentViewBindingProperty { fragment: DrawingToolsDeletionFragment ->
        FragmentBindingFunction(ViewBindingReflector(FragmentDrawingToolsDeletionBinding::class.java))
            .invoke(fragment) as FragmentDrawingToolsDeletionBinding
    }

    // Read lazily from the arguments under ARG_SELECTED_ASSET, so a fragment made without
    // newInstance has no asset to read.
    private val selectedAsset: Int by lazy { FragmentIntArgument(this, ARG_SELECTED_ASSET, null).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener reads selectedAsset only when tapped, so the argument is read at most once
        // and only if the button is pressed.
        binding.deleteButton.setOnClickListener { presenter.deleteDrawings(selectedAsset) }
    }

    companion object {
        private const val ARG_SELECTED_ASSET = "selected_asset"

        /**
         * The id lives in the arguments bundle, so it survives recreation of the fragment and a
         * later tap still targets the same asset.
         */
        fun newInstance(selectedAsset: Int): DrawingToolsDeletionFragment =
            DrawingToolsDeletionFragment().apply { arguments = bundleOf(ARG_SELECTED_ASSET to selectedAsset) }
    }
}
