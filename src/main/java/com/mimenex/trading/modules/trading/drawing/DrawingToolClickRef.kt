/*
 * Turns a DrawingToolsFragment into a one-argument function that forwards each adapter item click
 * to the fragment's onDrawingToolClick handler.
 */
package com.mimenex.trading.modules.trading.drawing

import drawingtools.ui.DrawingToolAdapterItem
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DrawingToolsFragment.onDrawingToolClick
private class DrawingToolClickRef(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    DrawingToolsFragment::class.java,
    "onDrawingToolClick",
    "onDrawingToolClick(Lcom/mimenex/trading/modules/trading/drawing/adapter/DrawingToolAdapterItem;)V",
    0
), Function1<DrawingToolAdapterItem, Any?> {
    override fun invoke(item: DrawingToolAdapterItem) {
        // The receiver must be a DrawingToolsFragment, or this cast throws ClassCastException.
        DrawingToolsFragment.callOnDrawingToolClick(this.receiver as DrawingToolsFragment, item)
    }
}
