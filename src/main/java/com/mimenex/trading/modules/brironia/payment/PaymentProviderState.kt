package com.mimenex.trading.modules.brironia.payment

/**
 * State type of the payment provider screen. The page itself lives in the web view, so the screen
 * keeps no state of its own.
 */
class PaymentProviderState
