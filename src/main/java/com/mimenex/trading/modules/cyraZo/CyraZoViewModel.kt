package com.mimenex.trading.modules.cyraZo

/** The cyraZo activation use case (activation status, activate when needed) under the name its factory and coordinator use. */
typealias CyraZoViewModel = CashierCouponsRepository
