package insetsutils

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

val WindowInsetsCompat.imeInsets: Insets get() = getInsets(WindowInsetsCompat.Type.ime())

val WindowInsetsCompat.navigationBarInsets: Insets get() = getInsets(WindowInsetsCompat.Type.navigationBars())

/** The sum of both insets, side by side. */
operator fun Insets.plus(other: Insets): Insets = Insets.add(this, other)
