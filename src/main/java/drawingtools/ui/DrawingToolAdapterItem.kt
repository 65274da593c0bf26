/*
 * Immutable row model for one drawing tool, pairing its icon and label resources with the
 * Annotation2.LineKind it stands for.
 */
package drawingtools.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.chart.annotation2.Annotation2
import app.recyclerview.delegate.DelegateItem

data class DrawingToolAdapterItem(
    override val id: String,
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val nameRes: Int,
    val drawingToolType: Annotation2.LineKind,
) : DelegateItem
