/*
 * Throwable whose message includes the Intent that could not be started.
 */
package app.money

import android.content.Intent

class PermissionDeniedException(intent: Intent) : Throwable("Permission Denial: starting Intent $intent")
