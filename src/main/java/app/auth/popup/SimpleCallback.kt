package app.auth.popup

/**
 * Callback with two argument-free notifications, one for success and one for completion.
 */
interface SimpleCallback {
  fun onSuccess()

  fun onDone()
}
