/*
 * Wraps the given color and corner radius in a RippleIndication, returned as an Indication.
 */
package compose.ext

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Indication

fun roundedCornerShape(
    color: Color,
    cornerRadius: Float
) : Indication = RippleIndication(color, cornerRadius)
