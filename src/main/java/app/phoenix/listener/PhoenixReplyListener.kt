package app.phoenix.listener

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mimenex.trading.data.types.Error
import com.mimenex.trading.data.websockets.phoenix.response.BaseReplyPayload
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import com.mimenex.trading.data.websockets.phoenix.response.PingPhoenixResponse
import com.mimenex.trading.data.websockets.phoenix.response.ReplyErrorPhoenixResponse
import reporting.ErrorReporter
import app.phoenix.socket.Topics

/**
 * The abstract base class for an event listener designed to handle reply events from the Phoenix
 * WebSocket.
 *
 * This class supports handling reply channel events sent from the Phoenix WebSocket, it should not
 * be used for handling generic channel events.
 *
 * PhoenixReplyListeners can handle both success and failure responses in the event of the invoked
 * error response containing action-specific error codes/values- make sure your implementing class
 * implements [onApiErrorResponse] appropriately if you need access to the API error responses
 * associated with the reply
 *
 * @property channelEvent The channel event to listen for.
 */
abstract class PhoenixReplyListener<T:PhoenixData>(channelEvent: String) : PhoenixEventListener<BaseReplyPayload>(channelEvent) {

  private val gson: Gson = GsonBuilder().create()

  /** Called when updates to the data associated with this channel event are sent by the socket. */
  abstract fun onResponse(replyPhoenixResponse: T)

  /**
   * Called when errors are sent from the API in relation to the invoked channel.
   *
   * @param errors The error contents of the response.
   */
  open fun onApiErrorResponse(errors: List<Error>) = Unit

  /**
   * Receives generic reply payload, and forwards response data to either [onResponse] or
   * [onApiErrorResponse], depending on the state of the underlying payload. If specific payload 
   * structs have been reserved for this channel event, they will be preferred over [BaseReplyPayload].
   */
  override fun onAction(data: BaseReplyPayload) {
    // Any status other than "ok" or "error" is dropped without a callback.
    when (data.status) {
      "ok" -> processSuccessResponse(data)
      "error" -> processFailedResponse(data)
    }
  }

  /** Maps error responses coming from the API to a list of [Error] objects. */
  private fun mapErrors(errorResponse: ReplyErrorPhoenixResponse): List<Error> {
    // A missing reason yields an empty list, so onApiErrorResponse still fires. Example: event "e"
    // with reason "busy" gives "Topic: e. Reason: busy." in all three fields.
    return errorResponse.reason?.let {
      val errorMessage = ERROR_FORMAT.format(channelEvent, it)
      listOf(Error(errorMessage, errorMessage, errorMessage))
    } ?: emptyList()
  }

  /** Processes a failed response given the provided [payload]. */
  private fun processFailedResponse(payload: BaseReplyPayload) {
    try {
      val errorResponse = gson.fromJson(payload.response, ReplyErrorPhoenixResponse::class.java)
      // Only errors reported by the API are translated; errors built from the reason are not.
      val errors = errorResponse.reasons?.onEach {
        // Translates in place, overwriting the API message. With no use case set, requireNotNull
        // throws and the catch logs it, so no callback runs.
        it.errorMessage = requireNotNull(errorTranslationsUseCase).translate(it.errorCode)
      } ?: mapErrors(errorResponse)

      onApiErrorResponse(errors)
    } catch (ex: Exception) {
      // Exceptions from parsing and from the callbacks themselves are logged, never rethrown.
      ErrorReporter.log(ex)
    }
  }

  /** Processes a success response given the provided [data]. */
  @Suppress("UNCHECKED_CAST")
  private fun processSuccessResponse(data: BaseReplyPayload) {
    try {
      // Reply events already are the payload. Other events must be listed in EVENT_TO_STRUCT to
      // choose the parse type.
      val srcData: PhoenixData = if (channelEvent.endsWith("phx_reply")) {
        data
      } else {
        gson.fromJson(data.response, EVENT_TO_STRUCT[channelEvent])
      }

      // T is erased, so a wrong struct fails inside the onResponse override and is logged below.
      onResponse(srcData as T)
    } catch (ex: Exception) {
      ErrorReporter.log(ex)
    }
  }

  companion object {
    private const val ERROR_FORMAT = "Topic: %s. Reason: %s."

    /** A lookup table to identify the correct struct to serialize response object into */
    private val EVENT_TO_STRUCT: Map<String, Class<out PhoenixData>> = mapOf(
      Topics.UserTopic.ping to PingPhoenixResponse::class.java,
      Topics.BinaryOptionTopic.phxReply to BaseReplyPayload::class.java,
    )
  }
}
