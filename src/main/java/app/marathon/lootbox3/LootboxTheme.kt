@file:Suppress("ClassName")

package app.marathon.lootbox3

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Colours, shapes, sizes and text style of the lootbox cards (LootboxCard reads them). */
object LootboxTheme {
    object colors {
        val cardBackground = Color(0xFF262B36)
        val iconTint = Color.White
        val labelText = Color.White
    }

    object shapes {
        val card = RoundedCornerShape(16.dp)
        val button = CircleShape
        val label = RoundedCornerShape(8.dp)
    }

    object dimens {
        val cardPadding = 16.dp
        val labelHorizontalPadding = 8.dp
        val labelVerticalPadding = 4.dp
    }

    object typography {
        val label = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/** Top-to-bottom gradient from [start] to [end], reaching [end] at [endFraction] of the height. */
fun gradientBrush(start: Color, end: Color, endFraction: Float = 1f): Brush =
    Brush.verticalGradient(0f to start, endFraction to end)
