/*
 * Holds int constants for resource ids used by the chat views. Thirty-three numbered ids are given
 * as fixed literals, and four drawable ids are read from the generated R class. Nothing here is
 * computed or changed at run time, so callers only read the fields statically.
 */
package app.resourceids;

import com.mimenex.trading.R;

public final class AppResourceIds
{
	/**
	 * Each numbered field is a compile-time constant, so javac copies its value into every class
	 * that reads it. A changed literal reaches those callers only when they are recompiled too.
	 */
	public static final int RES_ID_01 = 2131166312;
	public static final int RES_ID_02 = 2131166319;
	public static final int RES_ID_03 = 2131166323;
	public static final int RES_ID_04 = 2131166344;
	public static final int RES_ID_05 = 2131166345;
	public static final int RES_ID_06 = 2131166363;
	public static final int RES_ID_07 = 2131166339;
	public static final int RES_ID_08 = 2131166336;
	public static final int RES_ID_09 = 2131166317;
	public static final int RES_ID_10 = 2131166351;
	public static final int RES_ID_11 = 2131166353;
	public static final int RES_ID_12 = 2131166360;
	public static final int RES_ID_13 = 2131166364;
	public static final int RES_ID_14 = 2131166352;
	public static final int RES_ID_15 = 2131166365;
	public static final int RES_ID_16 = 2131166338;
	public static final int RES_ID_17 = 2131166350;
	public static final int RES_ID_18 = 2131166347;
	public static final int RES_ID_19 = 2131166349;
	public static final int RES_ID_20 = 2131166357;
	public static final int RES_ID_21 = 2131166311;
	public static final int RES_ID_22 = 2131166316;
	public static final int RES_ID_23 = 2131166355;
	public static final int RES_ID_24 = 2131166356;
	public static final int RES_ID_25 = 2131166343;
	public static final int RES_ID_26 = 2131166348;
	public static final int RES_ID_27 = 2131166358;
	public static final int RES_ID_28 = 2131166322;
	public static final int RES_ID_29 = 2131166354;
	public static final int RES_ID_30 = 2131166346;
	public static final int RES_ID_31 = 2131166314;
	public static final int RES_ID_32 = 2131166325;
	public static final int RES_ID_33 = 2131166359;

	// The drawables the chat views name.
	public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
	/**
	 * Like avatarPlaceholder, these take their values from R instead of a literal, so they follow
	 * whatever ids the resource build gives the named drawables.
	 */
	public static final int loadingIcon = R.drawable.avd_loading;
	public static final int typingIndicatorBackground = R.drawable.typing_indicator_background;
	public static final int typingIndicatorAnimation = R.drawable.avd_typing_indicator;
}
