/*
 * Carries install-send failures, either as an API error whose message and code are formatted into
 * the text, or as a message wrapping a cause.
 */
package app.install

internal class InstallSendException : Throwable {

    constructor(
        message: String,
        code: Int
    ) : super(
        String.format(
            "Failed install data sending with api error: %s, code: %d",
            message,
            code
        )
    )

    constructor(
        message: String,
        t: Throwable
    ) : super(
        message,
        t
    )

    companion object
}
