/*
 * Collects attribute id arrays marked @StyleableRes, together with int constants for positions 0
 * to 6 and two mode values.
 */
package fenroLix;

import androidx.annotation.StyleableRes;

/** Gets attribute indices. */
public final class StyleableResourceIds {
    public static final int INDEX_ZERO = 0;

    public static final int INDEX_TWO = 2;

    public static final int INDEX_SIX = 6;

    public static final int INDEX_FOUR = 4;

    public static final int INDEX_FIVE = 5;

    public static final int INDEX_ONE = 1;

    /**
     * The mode values reuse 0 and 1, the same numbers as INDEX_ZERO and INDEX_ONE.
     */
    public static final int MODE_ONE = 1;

    public static final int MODE_ZERO = 0;

    public static final int INDEX_THREE = 3;

    /**
     * Five entries, so INDEX_FIVE and INDEX_SIX fall outside this array.
     */
    public static final @StyleableRes int[] COLOR_ATTRS = { 16843173, 16843551, 16844359, 2130903094, 2130903844 };

    /**
     * Two entries; only INDEX_ZERO and INDEX_ONE land inside it.
     */
    public static final @StyleableRes int[] SIZE_ATTRS = { 2130903843, 2130904424 };

    public static final @StyleableRes int[] LAYOUT_ATTRS = { 16842931, 2130903859, 2130903860, 2130903861, 2130903910, 2130903920, 2130903921 };

    public static final @StyleableRes int[] PADDING_ATTRS = { 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711 };

    public static final @StyleableRes int[] TEXT_ATTRS = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903702, 2130903712, 2130903713, 2130903714, 2130904670 };

    public static final @StyleableRes int[] BORDER_ATTRS = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    /**
     * Starts with the same id as the first entry of COLOR_ATTRS.
     */
    public static final @StyleableRes int[] ELEVATION_ATTRS = { 16843173, 16844052 };
}
