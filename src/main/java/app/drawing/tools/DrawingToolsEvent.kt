/*
 * Defines the four button clicks the drawing tools panel can report, as a sealed set so a `when`
 * over them can be exhaustive; each object's toString returns its own name.
 */
package app.drawing.tools

sealed interface DrawingToolsEvent {
    data object OnColorButtonClick : DrawingToolsEvent {
        override fun toString(): String = "OnColorButtonClick"
    }

    data object OnLineTypeButtonClick : DrawingToolsEvent {
        override fun toString(): String = "OnLineTypeButtonClick"
    }

    data object OnThicknessButtonClick : DrawingToolsEvent {
        override fun toString(): String = "OnThicknessButtonClick"
    }

    data object OnDeleteButtonClick : DrawingToolsEvent {
        override fun toString(): String = "OnDeleteButtonClick"
    }
}
