/*
 * Builds thirty fixed text styles, one per step of the type scale, and exposes them as read-only
 * properties of a singleton. Each profile N reads its five typography values from the TypeScale
 * getters ending in N. It passes them, with a fresh result of TextDefaults.defaultStyle(), to
 * create. All thirty are computed together, in declaration order, the first time any member of the
 * object is read, and are then held for the life of the process. No profile reads another, so
 * reordering the declarations does not change any value.
 */
package utICGUsqlZLsko0VyW76g58EPUS

import androidx.compose.ui.text.TextStyle

// Each profile copies the default text style and sets only the font size, weight, family,
// letter spacing and line height taken from the type scale.
object ProfileRegistry {

    /**
     * The numeric suffix is the only link between a profile and its scale step. Here first1 feeds
     * fontSize, limits1 fontWeight, grade1 fontFamily, extra1 letterSpacing and second1
     * lineHeight, and every later profile keeps that same pairing.
     */
    val profile01: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first1(),
        fontWeight = TypeScale.limits1(),
        fontFamily = TypeScale.grade1(),
        letterSpacing = TypeScale.extra1(),
        lineHeight = TypeScale.second1(),
    )
    /**
     * Changing a TypeScale getter with suffix 2 alters only this profile. Renumbering getters
     * without renumbering the profiles would mix values from different steps in one style.
     */
    val profile02: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first2(),
        fontWeight = TypeScale.limits2(),
        fontFamily = TypeScale.grade2(),
        letterSpacing = TypeScale.extra2(),
        lineHeight = TypeScale.second2(),
    )
    /**
     * defaultStyle() is called again for every profile rather than stored once. So each create
     * call starts from its own call's result.
     */
    val profile03: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first3(),
        fontWeight = TypeScale.limits3(),
        fontFamily = TypeScale.grade3(),
        letterSpacing = TypeScale.extra3(),
        lineHeight = TypeScale.second3(),
    )
    /**
     * These are vals set in the object body, so reading profile04 alone still builds all thirty.
     * That includes TypeScale lookups for steps this caller never uses.
     */
    val profile04: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first4(),
        fontWeight = TypeScale.limits4(),
        fontFamily = TypeScale.grade4(),
        letterSpacing = TypeScale.extra4(),
        lineHeight = TypeScale.second4(),
    )
    /**
     * If any TypeScale or TextDefaults call throws during this initialisation, the whole object
     * fails, not just this profile. The first access raises ExceptionInInitializerError and later
     * accesses raise NoClassDefFoundError.
     */
    val profile05: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first5(),
        fontWeight = TypeScale.limits5(),
        fontFamily = TypeScale.grade5(),
        letterSpacing = TypeScale.extra5(),
        lineHeight = TypeScale.second5(),
    )
    /**
     * Property names use two digits (06) while getter suffixes do not (6). Keep both in step when
     * adding profile31 or beyond.
     */
    val profile06: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first6(),
        fontWeight = TypeScale.limits6(),
        fontFamily = TypeScale.grade6(),
        letterSpacing = TypeScale.extra6(),
        lineHeight = TypeScale.second6(),
    )
    /**
     * TextStyle is immutable, so every reader shares this one instance. A caller needing a variant
     * derives one with copy or merge instead.
     */
    val profile07: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first7(),
        fontWeight = TypeScale.limits7(),
        fontFamily = TypeScale.grade7(),
        letterSpacing = TypeScale.extra7(),
        lineHeight = TypeScale.second7(),
    )
    val profile08: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first8(),
        fontWeight = TypeScale.limits8(),
        fontFamily = TypeScale.grade8(),
        letterSpacing = TypeScale.extra8(),
        lineHeight = TypeScale.second8(),
    )
    /**
     * The object runs under JVM class initialisation, so the thirty styles are built once even if
     * several threads touch it first at the same moment.
     */
    val profile09: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first9(),
        fontWeight = TypeScale.limits9(),
        fontFamily = TypeScale.grade9(),
        letterSpacing = TypeScale.extra9(),
        lineHeight = TypeScale.second9(),
    )
    val profile10: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first10(),
        fontWeight = TypeScale.limits10(),
        fontFamily = TypeScale.grade10(),
        letterSpacing = TypeScale.extra10(),
        lineHeight = TypeScale.second10(),
    )
    val profile11: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first11(),
        fontWeight = TypeScale.limits11(),
        fontFamily = TypeScale.grade11(),
        letterSpacing = TypeScale.extra11(),
        lineHeight = TypeScale.second11(),
    )
    /**
     * Values such as first12 pass through unchanged, with no scaling or clamping in this object.
     * Any range limits therefore belong to TypeScale or create.
     */
    val profile12: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first12(),
        fontWeight = TypeScale.limits12(),
        fontFamily = TypeScale.grade12(),
        letterSpacing = TypeScale.extra12(),
        lineHeight = TypeScale.second12(),
    )
    val profile13: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first13(),
        fontWeight = TypeScale.limits13(),
        fontFamily = TypeScale.grade13(),
        letterSpacing = TypeScale.extra13(),
        lineHeight = TypeScale.second13(),
    )
    val profile14: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first14(),
        fontWeight = TypeScale.limits14(),
        fontFamily = TypeScale.grade14(),
        letterSpacing = TypeScale.extra14(),
        lineHeight = TypeScale.second14(),
    )
    val profile15: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first15(),
        fontWeight = TypeScale.limits15(),
        fontFamily = TypeScale.grade15(),
        letterSpacing = TypeScale.extra15(),
        lineHeight = TypeScale.second15(),
    )
    val profile16: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first16(),
        fontWeight = TypeScale.limits16(),
        fontFamily = TypeScale.grade16(),
        letterSpacing = TypeScale.extra16(),
        lineHeight = TypeScale.second16(),
    )
    /**
     * The explicit TextStyle type fixes what callers compile against, independent of create's
     * declared return type.
     */
    val profile17: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first17(),
        fontWeight = TypeScale.limits17(),
        fontFamily = TypeScale.grade17(),
        letterSpacing = TypeScale.extra17(),
        lineHeight = TypeScale.second17(),
    )
    val profile18: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first18(),
        fontWeight = TypeScale.limits18(),
        fontFamily = TypeScale.grade18(),
        letterSpacing = TypeScale.extra18(),
        lineHeight = TypeScale.second18(),
    )
    val profile19: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first19(),
        fontWeight = TypeScale.limits19(),
        fontFamily = TypeScale.grade19(),
        letterSpacing = TypeScale.extra19(),
        lineHeight = TypeScale.second19(),
    )
    val profile20: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first20(),
        fontWeight = TypeScale.limits20(),
        fontFamily = TypeScale.grade20(),
        letterSpacing = TypeScale.extra20(),
        lineHeight = TypeScale.second20(),
    )
    /**
     * Named arguments make the argument names, not their positions, decide which TypeScale value
     * lands in which style field. The five getters are still evaluated top to bottom as written.
     */
    val profile21: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first21(),
        fontWeight = TypeScale.limits21(),
        fontFamily = TypeScale.grade21(),
        letterSpacing = TypeScale.extra21(),
        lineHeight = TypeScale.second21(),
    )
    val profile22: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first22(),
        fontWeight = TypeScale.limits22(),
        fontFamily = TypeScale.grade22(),
        letterSpacing = TypeScale.extra22(),
        lineHeight = TypeScale.second22(),
    )
    val profile23: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first23(),
        fontWeight = TypeScale.limits23(),
        fontFamily = TypeScale.grade23(),
        letterSpacing = TypeScale.extra23(),
        lineHeight = TypeScale.second23(),
    )
    val profile24: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first24(),
        fontWeight = TypeScale.limits24(),
        fontFamily = TypeScale.grade24(),
        letterSpacing = TypeScale.extra24(),
        lineHeight = TypeScale.second24(),
    )
    val profile25: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first25(),
        fontWeight = TypeScale.limits25(),
        fontFamily = TypeScale.grade25(),
        letterSpacing = TypeScale.extra25(),
        lineHeight = TypeScale.second25(),
    )
    val profile26: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first26(),
        fontWeight = TypeScale.limits26(),
        fontFamily = TypeScale.grade26(),
        letterSpacing = TypeScale.extra26(),
        lineHeight = TypeScale.second26(),
    )
    val profile27: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first27(),
        fontWeight = TypeScale.limits27(),
        fontFamily = TypeScale.grade27(),
        letterSpacing = TypeScale.extra27(),
        lineHeight = TypeScale.second27(),
    )
    val profile28: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first28(),
        fontWeight = TypeScale.limits28(),
        fontFamily = TypeScale.grade28(),
        letterSpacing = TypeScale.extra28(),
        lineHeight = TypeScale.second28(),
    )
    val profile29: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first29(),
        fontWeight = TypeScale.limits29(),
        fontFamily = TypeScale.grade29(),
        letterSpacing = TypeScale.extra29(),
        lineHeight = TypeScale.second29(),
    )
    /**
     * This is the last step read; any TypeScale getters with suffixes above 30 are not used by
     * this object.
     */
    val profile30: TextStyle = TextDefaults.defaultStyle().create(
        fontSize = TypeScale.first30(),
        fontWeight = TypeScale.limits30(),
        fontFamily = TypeScale.grade30(),
        letterSpacing = TypeScale.extra30(),
        lineHeight = TypeScale.second30(),
    )
}
