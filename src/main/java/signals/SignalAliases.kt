package signals

import app.signals2.getWindowSeconds
import com.mimenex.trading.data.types.Signal

/** The signals screen use case under the package its callers here import it from. */
typealias DorveMexScreenUseCase = app.signals.history.DorveMexScreenUseCase

/** How long the signal's window is, in seconds (from the moment it must be used to its expiry). */
val Signal.windowSeconds: Long get() = getWindowSeconds()
