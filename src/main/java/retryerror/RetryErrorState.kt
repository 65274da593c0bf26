/*
 * Holds the retry message text, the button text and their color values.
 */
package retryerror

data class RetryErrorState(
  val retryMessageText: String = "",
  val retryMessageTextColor: Int = 0,
  val retryButtonText: String = "",
  val retryButtonTextColor: Int = 0
)
