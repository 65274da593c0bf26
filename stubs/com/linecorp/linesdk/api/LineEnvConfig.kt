// Stand-in for the LINE SDK's environment settings (the SDK is not served here).
package com.linecorp.linesdk.api

open class LineEnvConfig
