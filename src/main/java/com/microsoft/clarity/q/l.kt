/*
 * Writes Android log messages only when their level reaches a minimum level held in the object,
 * under one fixed tag. Each message gets a prefix naming the calling file and method, read from
 * the current call stack.
 */
package com.microsoft.clarity.q

import android.util.Log

import com.microsoft.clarity.models.LogLevel

internal object l {

  var a: LogLevel = LogLevel.None

  fun a(level: LogLevel): Boolean {
    // Compares enum ordinals. The message passes when its level's ordinal is at or above the
    // configured ordinal.
    return level.ordinal >= a.ordinal
  }

  // Prefixes the message with the source file and method taken from the call stack
  fun a(message: String): String {
    val methodInfo = try {
      val stackTrace = Thread.currentThread().stackTrace
      // This is a fixed depth into the stack. If the trace is shorter, or the frame has no file
      // name, the exception is caught and the message goes out with no prefix.
      val caller = stackTrace[5]
      val fileName: String = caller.fileName
      // For example, "Foo.kt" becomes "Foo".
      val className = fileName.replace(".kt", "").replace(".java", "")
      val methodName = caller.methodName
      "[$className::$methodName] "
    } catch (e: Exception) {
      ""
    }
    return "$methodInfo$message"
  }

  fun b(message: String) {
    if (a(LogLevel.Debug)) Log.d("Clarity", a(message))
  }

  fun c(message: String) {
    if (a(LogLevel.Error)) Log.e("Clarity", a(message))
  }

  fun d(message: String) {
    if (a(LogLevel.Info)) Log.i("Clarity", a(message))
  }

  fun e(message: String) {
    if (a(LogLevel.Warning)) Log.w("Clarity", a(message))
  }
}
