package lifecycle

import com.mimenex.trading.R

/** The attribute set of the alert modal view, under the name the view reads it by. */
object FeatureConfig {
    val RoundedDashStyleable: IntArray get() = R.styleable.AlertModalView
}
