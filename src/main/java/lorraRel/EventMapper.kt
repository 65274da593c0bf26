/*
 * Turns one message event kind into a typed content part, filling absent text, url, label, flag
 * and data fields with empty, false or zero defaults.
 */
package lorraRel

internal fun MessageDto.EventKind.toContentPart(sourceType: String): ContentPart? {
    // If EventType.fromValue yields null, the function returns null at once, so the when only ever
    // sees known types.
    return when (EventType.fromValue(type) ?: return null) {
        EventType.REPLY -> ContentPart.Reply(id, data ?: emptyMap(), text ?: "", imageUrl, label ?: "")
        EventType.SHARE -> ContentPart.Share(id, data ?: emptyMap())
        // A missing or unrecognized size defaults to FULL.
        EventType.WEBVIEW -> ContentPart.WebView(
            id, data ?: emptyMap(), text ?: "", url ?: "", name ?: "",
            show ?: false, newWindow ?: false,
            ButtonStyle.values().firstOrNull { it.name == size?.uppercase() } ?: ButtonStyle.FULL,
            SourceType.fromValue(sourceType)
        )
        // The final argument is always false here, whatever the event carries.
        EventType.POSTBACK -> ContentPart.Postback(id, data ?: emptyMap(), text ?: "", label ?: "", false)
        EventType.LINK -> ContentPart.Link(id, data ?: emptyMap(), text ?: "", url ?: "", show ?: false, SourceType.fromValue(sourceType))
        // Only a status of exactly "paid" gives PAID; any other value, null included, gives
        // OFFERED. A missing amount becomes 0.
        EventType.BUY -> ContentPart.Buy(
            id, data ?: emptyMap(), text ?: "", url ?: "", amount ?: 0L, currency ?: "",
            if (status == "paid") OfferStatus.PAID else OfferStatus.OFFERED
        )
        EventType.LOCATION_REQUEST -> ContentPart.LocationRequest(id, data ?: emptyMap(), text ?: "")
    }
}
