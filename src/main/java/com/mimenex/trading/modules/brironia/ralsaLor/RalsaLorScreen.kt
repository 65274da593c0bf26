package com.mimenex.trading.modules.brironia.ralsaLor

/** The repeat-deposit sheet opened from the trade room (the "lanterel" variant). */
typealias RalsaLorScreen = ConnectionManager
