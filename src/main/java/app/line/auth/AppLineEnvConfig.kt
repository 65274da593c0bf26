/*
 * Subclasses the LINE SDK's LineEnvConfig without overriding anything.
 */
package app.line.auth

import com.linecorp.linesdk.api.LineEnvConfig

class AppLineEnvConfig : LineEnvConfig()
