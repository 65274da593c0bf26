// Stand-in for Microsoft Clarity's log levels (the SDK is not served here). Ordered from the most
// to the least verbose; None, last, logs nothing.
package com.microsoft.clarity.models

enum class LogLevel { Debug, Info, Warning, Error, None }
