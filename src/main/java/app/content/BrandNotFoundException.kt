/*
 * Signals a missing brand, whose message quotes the given channel ID as the brand ID.
 */
package app.content

class BrandNotFoundException(channelId: String): Exception("Brand with ID: $channelId was not found")
