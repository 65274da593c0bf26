/*
 * Declares a message-less CancellationException subtype, so throwing it signals cancellation
 * rather than failure.
 */
package com.mimenex.trading.core

import java.util.concurrent.CancellationException

class CoreCancelableException : CancellationException()
