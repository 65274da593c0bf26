/*
 * Parses SVG text in one pass with an XmlPullParser, turning each supported element into an
 * Android Path with its colours resolved, then replays that list onto a Picture. Parsing keeps a
 * stack of styles that grows on every start tag and shrinks on every end tag, so each element
 * inherits its ancestors' fill, stroke, width and opacity. Opacity is folded into each colour's
 * alpha while parsing, so drawing needs only a path, two colours and a width per shape.
 */
package vectorimage

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.RectF
import android.util.Xml
import androidx.core.graphics.PathParser
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * A parsed SVG document, as Glide's SVG decoder hands it to the drawable transcoder
 * (ApplicationGlideModule registers InputStream -> FlowCollector -> PictureDrawable).
 * Draws the plain shapes of SVG (path, rect, circle, ellipse, line, polyline, polygon) with their
 * fill, stroke and opacity, inside groups that pass these on; the viewBox is scaled to the
 * document size.
 */
class FlowCollector private constructor(
    val documentWidth: Float,
    val documentHeight: Float,
    private val viewBox: RectF?,
    private val shapes: List<Shape>,
) {

    /**
     * fill and stroke are final ARGB colours with opacity already applied; a null colour is not
     * drawn.
     */
    private class Shape(val path: Path, val fill: Int?, val stroke: Int?, val strokeWidth: Float)

    /**
     * opacity here is already multiplied through all ancestors, while fillOpacity holds only the
     * nearest value that was set.
     */
    private class Style(val fill: Int?, val stroke: Int?, val strokeWidth: Float, val opacity: Float, val fillOpacity: Float)

    /** Records the document into a picture of its own size (the viewBox size when none is given). */
    fun renderToPicture(): Picture {
        /**
         * A missing or non-positive width falls back to the viewBox width, then to 0. For example,
         * no width with viewBox 0 0 24 24 gives 24.
         */
        val width = if (documentWidth > 0) documentWidth else viewBox?.width() ?: 0f
        val height = if (documentHeight > 0) documentHeight else viewBox?.height() ?: 0f
        val picture = Picture()
        /**
         * Sizes are cut to whole pixels and raised to at least 1, so a document with no size still
         * records a 1x1 picture.
         */
        val canvas = picture.beginRecording(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1))
        draw(canvas, width, height)
        picture.endRecording()
        return picture
    }

    private fun draw(canvas: Canvas, width: Float, height: Float) {
        // Maps the viewBox onto the output size, so viewBox 0 0 24 24 drawn at 48x48 scales by 2
        // on both axes. A viewBox with zero width or height is skipped, and user units then count
        // as pixels.
        viewBox?.takeIf { it.width() > 0 && it.height() > 0 }?.let {
            canvas.scale(width / it.width(), height / it.height())
            // The translate comes after the scale, so its offset is in viewBox units and the
            // viewBox's top-left corner lands at the origin.
            canvas.translate(-it.left, -it.top)
        }
        // One Paint serves every shape. Each draw sets its style and colour first, and strokeWidth
        // matters only for strokes.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (shape in shapes) {
            // The fill is drawn before the stroke, so the stroke sits on top along the edge.
            shape.fill?.let {
                paint.style = Paint.Style.FILL
                paint.color = it
                canvas.drawPath(shape.path, paint)
            }
            shape.stroke?.let {
                paint.style = Paint.Style.STROKE
                paint.color = it
                paint.strokeWidth = shape.strokeWidth
                canvas.drawPath(shape.path, paint)
            }
        }
    }

    companion object {

        /** Parses the SVG text of [input]; throws XmlPullParserException on text that is no XML. */
        @JvmStatic
        fun getFromInputStream(input: InputStream): FlowCollector {
            val parser = Xml.newPullParser()
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(input, null)
            var width = 0f
            var height = 0f
            var viewBox: RectF? = null
            val shapes = mutableListOf<Shape>()
            // The base style is a black fill, no stroke, width 1 and full opacity, so elements
            // that set no colours still draw in black.
            val styles = ArrayDeque<Style>().apply { add(Style(Color.BLACK, null, 1f, 1f, 1f)) }
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> {
                        // A style is pushed for every start tag, including unsupported ones and
                        // svg itself. This keeps the stack in step with the pop on every end tag.
                        val style = styleOf(parser, styles.last())
                        styles.addLast(style)
                        when (parser.name) {
                            "svg" -> {
                                // Any svg start tag sets the size, so a nested svg would overwrite
                                // the outer one's values.
                                width = length(parser.getAttributeValue(null, "width"))
                                height = length(parser.getAttributeValue(null, "height"))
                                // The viewBox needs exactly four numbers: min-x, min-y, width and
                                // height. They become a RectF by adding the size to the corner, so
                                // 10 10 20 30 gives RectF(10, 10, 30, 40).
                                viewBox = numbers(parser.getAttributeValue(null, "viewBox"))
                                    .takeIf { it.size == 4 }
                                    ?.let { RectF(it[0], it[1], it[0] + it[2], it[1] + it[3]) }
                            }
                            else -> pathOf(parser)?.let {
                                // The fill is faded by opacity times fill-opacity, the stroke by
                                // opacity alone. For example, a group opacity of 0.5 with
                                // fill-opacity 0.5 turns an opaque fill into alpha 63.
                                shapes += Shape(it, style.fill?.let { c -> faded(c, style.opacity * style.fillOpacity) },
                                    style.stroke?.let { c -> faded(c, style.opacity) }, style.strokeWidth)
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> styles.removeLast()
                }
            }
            // Width and height stay 0 when absent; renderToPicture supplies the fallback.
            return FlowCollector(width, height, viewBox, shapes)
        }

        private fun pathOf(parser: XmlPullParser): Path? {
            // Each geometry attribute goes through length, so a missing one reads as 0.
            fun attr(name: String) = length(parser.getAttributeValue(null, name))
            return when (parser.name) {
                "path" -> parser.getAttributeValue(null, "d")?.let { PathParser.createPathFromPathData(it) }
                "rect" -> Path().apply {
                    // SVG gives a rect as a corner plus a size, while RectF takes the right and
                    // bottom edges.
                    val rect = RectF(attr("x"), attr("y"), attr("x") + attr("width"), attr("y") + attr("height"))
                    // A missing rx takes ry and the reverse: only rx=4 rounds both ways by 4, and
                    // neither gives square corners.
                    val rx = attr("rx").takeIf { it > 0 } ?: attr("ry")
                    val ry = attr("ry").takeIf { it > 0 } ?: rx
                    addRoundRect(rect, rx, ry, Path.Direction.CW)
                }
                "circle" -> Path().apply { addCircle(attr("cx"), attr("cy"), attr("r"), Path.Direction.CW) }
                "ellipse" -> Path().apply {
                    // The ellipse's bounding box runs from the centre minus the radii to the
                    // centre plus the radii.
                    addOval(RectF(attr("cx") - attr("rx"), attr("cy") - attr("ry"),
                        attr("cx") + attr("rx"), attr("cy") + attr("ry")), Path.Direction.CW)
                }
                "line" -> Path().apply { moveTo(attr("x1"), attr("y1")); lineTo(attr("x2"), attr("y2")) }
                "polyline", "polygon" -> {
                    // The points come as x,y pairs. Fewer than two numbers give no shape at all.
                    val points = numbers(parser.getAttributeValue(null, "points"))
                    if (points.size < 2) null else Path().apply {
                        moveTo(points[0], points[1])
                        // Pairs start at index 2. An odd trailing number is dropped because i
                        // stops before the last index, so five numbers draw two points.
                        for (i in 2 until points.size - 1 step 2) lineTo(points[i], points[i + 1])
                        // Only a polygon closes back to its first point; a polyline stays open.
                        if (parser.name == "polygon") close()
                    }
                }
                else -> null
            }
        }

        /** Attributes and the inline style="a:b; c:d" both count; what is not set comes from the parent. */
        private fun styleOf(parser: XmlPullParser, parent: Style): Style {
            // Splits the style on ';' into declarations and each on ':' into name and value. A
            // declaration without exactly one colon is skipped, so "fill:red; stroke" keeps only
            // fill.
            val inline = parser.getAttributeValue(null, "style").orEmpty().split(';')
                .mapNotNull { it.split(':').takeIf { kv -> kv.size == 2 } }
                .associate { (k, v) -> k.trim() to v.trim() }
            // An inline style declaration wins over an attribute of the same name.
            fun value(name: String) = inline[name] ?: parser.getAttributeValue(null, name)
            // Only an absent fill or stroke inherits the parent's. "none" or an unparsable value
            // gives null, so nothing is drawn. A nested opacity multiplies, so 0.5 inside 0.5
            // gives 0.25.
            return Style(
                fill = value("fill")?.let(::color) ?: parent.fill.takeIf { value("fill") == null },
                stroke = value("stroke")?.let(::color) ?: parent.stroke.takeIf { value("stroke") == null },
                strokeWidth = value("stroke-width")?.let(::length) ?: parent.strokeWidth,
                opacity = parent.opacity * (value("opacity")?.toFloatOrNull() ?: 1f),
                // Inherited as it stands (a child's own value replaces it); it fades the fill only.
                fillOpacity = value("fill-opacity")?.toFloatOrNull() ?: parent.fillOpacity,
            )
        }

        /** "none" and unknown colours give null (nothing drawn); #rgb is widened to #rrggbb. */
        private fun color(value: String): Int? {
            val text = value.trim()
            if (text == "none") return null
            // A four-character #rgb value doubles each digit, so #f80 becomes #ff8800.
            val expanded = if (text.length == 4 && text.startsWith("#")) {
                "#" + text.drop(1).map { "$it$it" }.joinToString("")
            } else text
            // parseColor throws on colours it does not know; runCatching turns that into null, so
            // that part of the shape is not drawn.
            return runCatching { Color.parseColor(expanded) }.getOrNull()
        }

        /**
         * Only the alpha is scaled, so alpha 255 with opacity 0.4 gives 102.
         */
        private fun faded(color: Int, opacity: Float): Int =
            Color.argb((Color.alpha(color) * opacity).toInt(), Color.red(color), Color.green(color), Color.blue(color))

        /** A number with an optional unit suffix (px and the like are taken as pixels); 0 when absent. */
        private fun length(value: String?): Float =
            value?.trim()?.takeWhile { it.isDigit() || it == '.' || it == '-' || it == 'e' }?.toFloatOrNull() ?: 0f

        /**
         * Numbers may be separated by spaces, commas, tabs or newlines. Empty pieces between
         * repeated separators are dropped.
         */
        private fun numbers(value: String?): List<Float> =
            value.orEmpty().split(' ', ',', '\t', '\n').mapNotNull { it.trim().toFloatOrNull() }
    }
}
