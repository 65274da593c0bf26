/*
 * Spaces the color swatches by passing CenteredItemDecoration a fixed item width and two margins,
 * all read from dimension resources in the given context.
 */
package ui.colorpicker

import android.content.Context

import app.contextutil.getDimensionPixelOffset

import com.mimenex.trading.R

import ui.decoration.CenteredItemDecoration

class ColorPickerSpacingDecoration(
	context: Context,
) : CenteredItemDecoration(
		context = context,
		itemWidth = context.getDimensionPixelOffset(R.dimen.button_height_m),
		itemMinMargin = context.getDimensionPixelOffset(R.dimen.margin_m),
		itemSideMargin = context.getDimensionPixelOffset(R.dimen.margin_m_l),
	)
