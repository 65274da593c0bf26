/*
 * Builds styled Android text: colour, underline and strikethrough spans over whole text or matched
 * substrings, HTML whose links call back, bullet lists and masked IDs, plus helpers for Base64,
 * URL prefixes and reading JWT claims. Span helpers return new spannable copies rather than
 * styling the receiver.
 */
package app.core2

import androidx.core.text.HtmlCompat
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import androidx.annotation.ColorInt
import contextutil.getDimensionPixelSize2
import app.text.styling.BulletSpan
import com.mimenex.trading.R
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.Jwts
import java.util.Locale
import kotlin.math.max

/**
 * Throws IllegalArgumentException when the text is not valid Base64.
 */
fun String.decodeBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
fun String.isAboutBlank(): Boolean = equals("about:blank")
fun String.isNonHttpUrl(): Boolean = isAboutBlank().not() && startsWith("http").not()

// Cuts off the signature part and parses the remaining token without verifying it.
fun String.parseUnsignedJwt(): Jwt<Header<*>, Claims> {
    val parser = Jwts.parserBuilder().build()
    // Keeps the final dot, so "h.p.s" becomes "h.p.", the header-and-claims form that
    // parseClaimsJwt accepts for unsigned tokens.
    val jwtWithoutSignature = substring(0, lastIndexOf('.') + 1)
    return parser.parseClaimsJwt(jwtWithoutSignature)
}

/**
 * Colour, when given, spans the same full range as the underline.
 */
fun CharSequence.underlineWithColor(@ColorInt color: Int? = null): CharSequence {
    val spannableString = SpannableString(this)

    spannableString.setSpan(
        UnderlineSpan(),
        0,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    if (color != null) {
        spannableString.setSpan(
            ForegroundColorSpan(color),
            0,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannableString
}

fun CharSequence.colorText(@ColorInt color: Int): CharSequence {
    val strBuilder = SpannableStringBuilder()
    val colorSpan = ForegroundColorSpan(color)

    // Builder starts empty, so start is 0 and the colour covers the whole text.
    val start = strBuilder.length
    strBuilder.append(this)
    strBuilder.setSpan(colorSpan, start, strBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return SpannedString(strBuilder)
}

/**
 * Colours only the first occurrence of each string and skips strings not found: "Pay 10 or 10"
 * with ["10"] colours indices 4 to 6 only.
 */
fun CharSequence.colorSpans(
    @ColorInt color: Int,
    strings: List<String>
): CharSequence {
    val spannableString = SpannableString(this)

    strings.forEach { substring ->
        val startIndex = indexOf(substring)
        if (startIndex != -1) {
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}

/**
 * Underlines each string's first occurrence, skipping strings not found.
 */
fun CharSequence.underlineSpans(strings: List<String>): CharSequence {
    val spannableString = SpannableString(this)

    strings.forEach { substring ->
        val startIndex = indexOf(substring)
        if (startIndex != -1) {
            spannableString.setSpan(
                UnderlineSpan(),
                startIndex,
                startIndex + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    return spannableString
}

/**
 * A missing string gives start -1, and setSpan then throws IndexOutOfBoundsException.
 */
fun String.strikeThroughText(string: String): CharSequence {
    return strikeThrough(
        startPosition = indexOf(string),
        spanLength = string.length
    )
}

/**
 * Start and start plus length must lie within the text, or setSpan throws.
 */
fun String.strikeThrough(
    startPosition: Int,
    spanLength: Int
): CharSequence {
    val spannableString = SpannableString(this)

    spannableString.setSpan(
        StrikethroughSpan(),
        startPosition,
        startPosition + spanLength,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return spannableString
}

fun String.toClickableLinks(
    onClicked: (String) -> Unit,
    flags: Int = 0,
): SpannableStringBuilder {
    // Parses the HTML into spans and trims surrounding whitespace before links are collected.
    val html = HtmlCompat.fromHtml(this, flags, null, null).trim()
    val strBuilder = SpannableStringBuilder(html)
    val spans = strBuilder.getSpans(0, html.length, URLSpan::class.java)
    // Each link keeps its range and flags but calls onClicked with its URL instead of opening it.
    spans.forEach { replaceUrlSpan(strBuilder, it, onClicked) }
    return strBuilder
}

fun String.toBulletList(
    context: Context
): SpannedString {
    val bulletRadius = context.getDimensionPixelSize2(R.dimen.bullet_radius)
    val bulletGapWidth = context.getDimensionPixelSize2(R.dimen.bullet_gap_width)

    val strBuilder = SpannableStringBuilder()
    // lines() splits on \n, \r\n and \r; each line gets its own BulletSpan over just that line's
    // text.
    lines().forEachIndexed { index, str ->
        if (index != 0) {
            strBuilder.append('\n')
        }
        strBuilder.append(str, BulletSpan(bulletRadius, bulletGapWidth), 0)
    }
    return SpannedString(strBuilder)
}

private fun replaceUrlSpan(
    strBuilder: SpannableStringBuilder,
    urlSpan: URLSpan,
    onClicked: (String) -> Unit
) {
    // Range and flags are read before removeSpan, after which getSpanStart would return -1.
    val spanStart = strBuilder.getSpanStart(urlSpan)
    val spanEnd = strBuilder.getSpanEnd(urlSpan)
    val spanFlags = strBuilder.getSpanFlags(urlSpan)

    val labeledSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClicked(urlSpan.url)
        }
    }
    strBuilder.setSpan(labeledSpan, spanStart, spanEnd, spanFlags)
    strBuilder.removeSpan(urlSpan)
}

/**
 * Replaces the last four characters with three asterisks and adds an ID prefix: "123456789" has
 * lastIndex 8, so indices 5..8 become "***", giving "ID12345***"; ids of four or fewer characters
 * become "ID***".
 */
fun String.maskId(): String {
    val startIndex = max(0, this.lastIndex - maskLength)
    val endIndex = this.lastIndex
    val masked = this.replaceRange(startIndex..endIndex, "***").toString()
    return String.format(Locale.US, "ID%s", masked)
}

/**
 * Mask width; subtracting it from lastIndex makes the replaced range one character longer than the
 * mask.
 */
private val maskLength = "***".length

/** [colorSpans] with the text passed as [source]: colours each of [paramStrings] where it first occurs. */
@JvmName("colorSpansOf")
fun colorSpans(
    source: CharSequence,
    @ColorInt color: Int,
    paramStrings: List<String>
): CharSequence = source.colorSpans(color, paramStrings)
