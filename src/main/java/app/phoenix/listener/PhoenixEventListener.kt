package app.phoenix.listener

import app.locale.ErrorTranslationsUseCase
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData

/**
 * The abstract base class for object listening for a single event from the Phoenix WebSocket.
 *
 * Override this abstract class and supply the [channelEvent] the socket should listen for and
 * then implement [onAction], which will be called each time the event is called on the socket.
 *
 * @property channelEvent The channel event to listen to from the Phoenix WebSocket.
 */
abstract class PhoenixEventListener<T : PhoenixData>(val channelEvent: String) {

  /** Accepts phoenix data associated with the [channelEvent] this listener is engaged with. */
  abstract fun onAction(data: T)

  /**
   * Must be set before an error reply carrying reasons arrives. Otherwise PhoenixReplyListener
   * logs an exception and skips onApiErrorResponse.
   */
  var errorTranslationsUseCase: ErrorTranslationsUseCase? = null
}
