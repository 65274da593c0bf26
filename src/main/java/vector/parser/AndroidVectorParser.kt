/*
 * Reads the attributes of a vector drawable and keeps track of which configuration changes the
 * result depends on. Every getter reads one value, either straight from a TypedArray or through
 * ProfileRepository, which is also handed the XML parser. The getter then folds that array's
 * changing-configuration bits into config. After parsing, config is the union of the bits from
 * every array touched. Callers can read it to decide when the drawable must be reloaded.
 */
package vector.parser

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.res.ComplexColorCompat
import appearance.ProfileRepository
import androidx.compose.ui.graphics.vector.PathParser
import kotlin.jvm.JvmField
import org.xmlpull.v1.XmlPullParser

/**
 * Because config is a constructor property of a data class, it is part of equals and hashCode. Two
 * parsers over the same XML stop being equal once their merged bits differ.
 */
data class AndroidVectorParser(
    val xmlParser: XmlPullParser,
    var config: Int = 0
) {

    /**
     * Exposed as a plain field and kept for the parser's lifetime, so path data can be parsed
     * through one shared builder.
     */
    @JvmField
    val pathBuilder = PathParser()

    /**
     * Uses a bitwise OR, so bits only build up and are never cleared. For example, starting at
     * 0x0, merging 0x200 and then 0x4 gives 0x204. Merging 0x200 again leaves 0x204.
     */
    private fun mergeConfig(resConfig: Int) {
        config = config or resConfig
    }

    fun getDimension(typedArray: TypedArray, index: Int, defValue: Float): Float {
        val dimension = typedArray.getDimension(index, defValue)
        mergeConfig(typedArray.changingConfigurations)
        return dimension
    }

    fun getColorStateList(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        attrName: String,
        resId: Int
    ): ColorStateList? {
        val list =
            ProfileRepository.resolveColorStateList(typedArray, xmlParser, theme, attrName, resId)
        mergeConfig(typedArray.changingConfigurations)
        return list
    }

    fun getFloatAttr(
        typedArray: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Float
    ): Float {
        val value = ProfileRepository.resolveFloatAttr(
            typedArray,
            xmlParser,
            attrName,
            resId,
            defaultValue
        )
        mergeConfig(typedArray.changingConfigurations)
        return value
    }

    /**
     * Merges right after obtaining the array. Later getters on the same array merge the same bits
     * again, which is harmless because OR is idempotent.
     */
    fun obtainAttributes(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        val array = ProfileRepository.obtainStyledAttributes(res, theme, set, attrs)
        mergeConfig(array.changingConfigurations)
        return array
    }

    fun getString(typedArray: TypedArray, index: Int): String? {
        val string = typedArray.getString(index)
        mergeConfig(typedArray.changingConfigurations)
        return string
    }

    fun getBooleanAttr(
        typedArray: TypedArray,
        attrName: String,
        resId: Int,
        defaultValue: Boolean
    ): Boolean {
        val result = ProfileRepository.resolveBooleanAttr(
            typedArray,
            xmlParser,
            attrName,
            resId,
            defaultValue
        )
        mergeConfig(typedArray.changingConfigurations)
        return result
    }

    fun getInt(typedArray: TypedArray, index: Int, defaultValue: Int): Int {
        val i = typedArray.getInt(index, defaultValue)
        mergeConfig(typedArray.changingConfigurations)
        return i
    }

    /**
     * The bits are merged even when the default value comes back, because the array was still
     * consulted.
     */
    fun getComplexAttr(
        typedArray: TypedArray,
        theme: Resources.Theme?,
        attrName: String,
        resId: Int,
        defaultValue: Int
    ): ComplexColorCompat {
        val complex = ProfileRepository.resolveComplexAttr(
            typedArray,
            xmlParser,
            theme,
            attrName,
            resId,
            defaultValue
        )
        mergeConfig(typedArray.changingConfigurations)
        return complex
    }

    fun getFloat(typedArray: TypedArray, index: Int, defaultValue: Float): Float {
        val f = typedArray.getFloat(index, defaultValue)
        mergeConfig(typedArray.changingConfigurations)
        return f
    }

    fun getIntAttr(typedArray: TypedArray, attrName: String, resId: Int, defaultValue: Int): Int {
        val result = ProfileRepository.resolveIntAttr(
            typedArray,
            xmlParser,
            attrName,
            resId,
            defaultValue
        )
        mergeConfig(typedArray.changingConfigurations)
        return result
    }

}
