/*
 * Thin forwarders to androidx.core's TypedArrayUtils. Callers obtain a TypedArray with
 * obtainStyledAttributes, then pass it with the same parser to the resolve methods.
 */
package appearance

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

/**
 * Attribute reads of a vector XML (vector.parser.AndroidVectorParser): each named attribute is read
 * only when the parser's tag has it, else the default is returned (androidx.core's TypedArrayUtils).
 */
object ProfileRepository {

    /**
     * With a null theme, TypedArrayUtils reads the attributes from resources without a theme.
     */
    fun obtainStyledAttributes(res: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, set, attrs)

    /**
     * Returns null when the parser's tag lacks [attrName].
     */
    fun resolveColorStateList(
        typedArray: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?,
        attrName: String,
        resId: Int,
    ): ColorStateList? = TypedArrayUtils.getNamedColorStateList(typedArray, parser, theme, attrName, resId)

    /**
     * [resId] is an index into the TypedArray, while [attrName] is checked on the parser. A tag
     * without the attribute returns [defaultValue] unchanged.
     */
    fun resolveFloatAttr(typedArray: TypedArray, parser: XmlPullParser, attrName: String, resId: Int, defaultValue: Float): Float =
        TypedArrayUtils.getNamedFloat(typedArray, parser, attrName, resId, defaultValue)

    fun resolveBooleanAttr(typedArray: TypedArray, parser: XmlPullParser, attrName: String, resId: Int, defaultValue: Boolean): Boolean =
        TypedArrayUtils.getNamedBoolean(typedArray, parser, attrName, resId, defaultValue)

    fun resolveIntAttr(typedArray: TypedArray, parser: XmlPullParser, attrName: String, resId: Int, defaultValue: Int): Int =
        TypedArrayUtils.getNamedInt(typedArray, parser, attrName, resId, defaultValue)

    /**
     * Handles gradients as well as plain colours. A missing attribute gives a ComplexColorCompat
     * built from [defaultValue].
     */
    fun resolveComplexAttr(
        typedArray: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?,
        attrName: String,
        resId: Int,
        defaultValue: Int,
    ): ComplexColorCompat = TypedArrayUtils.getNamedComplexColor(typedArray, parser, theme, attrName, resId, defaultValue)
}
