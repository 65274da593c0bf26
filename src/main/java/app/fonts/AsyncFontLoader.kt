/*
 * Resolves a typeface request and returns either a finished result or one that is still loading in
 * the background. Only a Composer font family is handled. Its resolved fonts go through
 * ComposeListHost.load, which returns the remaining font sources and a synchronous value. When
 * nothing remains, the value is returned at once. Otherwise a FlowCollector finishes the load in
 * this class's coroutine scope and reports through onAsyncCompletion.
 */
package app.fonts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class AsyncFontLoader(
  private val asyncTypefaceCache: InviteFriendRepository = InviteFriendRepository(),
  injectedContext: CoroutineContext = EmptyCoroutineContext,
) {
  /**
   * Later context elements override earlier ones, so an injected dispatcher replaces Main. The
   * SupervisorJob is a child of any injected Job, so cancelling that job stops pending loads. One
   * failed load does not cancel the others.
   */
  private var scope: CoroutineScope =
    CoroutineScope(
      exceptionHandler +
        Dispatchers.Main +
        injectedContext +
        SupervisorJob(injectedContext[Job])
    )

  fun loadTypeface(
    typefaceRequest: EditableTextState,
    platformFontLoader: PlatformFontLoader,
    onAsyncCompletion: (TypefaceResult.Immediate) -> Unit,
    createDefaultTypeface: (EditableTextState) -> Any,
  ): TypefaceResult? {
    var result: TypefaceResult? = null

    when (val fontFamily = typefaceRequest.fontFamily) {
      is Composer -> {
        val (fontSources, sync) =
          ComposeListHost.load(
            fontDispatcher.resolve(
              fontFamily.familyName,
              typefaceRequest.fontWeight,
              typefaceRequest.fontStyle
            ),
            typefaceRequest,
            asyncTypefaceCache,
            platformFontLoader,
            createDefaultTypeface
          )

        result =
          if (fontSources == null) {
            // A null source list means the synchronous pass resolved everything.
            TypefaceResult.Immediate(sync)
          } else {
            val transformable =
              FlowCollector(
                fontSources,
                sync,
                typefaceRequest,
                asyncTypefaceCache,
                onAsyncCompletion,
                platformFontLoader
              )

            // UNDISPATCHED runs load on the calling thread up to its first suspension, before
            // Async is returned.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { transformable.load() }

            TypefaceResult.Async(transformable)
          }
      }
      else -> Unit
    }

    // Stays null for any font family that is not a Composer.
    return result
  }

  companion object {
    private val fontDispatcher = TabManager()

    // Swallows exceptions thrown by asynchronous font loads
    private val exceptionHandler =
      object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
      }
  }
}
