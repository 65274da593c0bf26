// Stand-in for Microsoft Clarity's start-up settings (the SDK is not served here).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

data class ClarityConfig(
    val projectId: String,
    val logLevel: LogLevel = LogLevel.None,
)
