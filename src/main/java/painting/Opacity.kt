package painting

/** The opacity returned by [Painter.getOpacity].  */
enum class Opacity {
    /** The painter will not affect the destination's alpha and color values.  */
    UNCHANGED,

    /** The painter will draw all painted pixels with at least some amount of translucency.  */
    TRANSLUCENT,

    /** The painter will paint all destination pixels.  */
    OPAQUE
}
