/*
 * Collects forty-six numbered int resource ids as literals and seven dimension ids taken from R
 * for the chat views. The numbered suffixes reuse the ones in AppResourceIds, but each field here
 * is its own constant with its own value, so callers choose one by naming the class.
 */
package app.resourceids;

import com.mimenex.trading.R;

public final class ExtendedResourceIds
{
	/**
	 * Fields are declared out of numeric order, with RES_ID_34 to RES_ID_46 mixed among the lower
	 * numbers. Callers bind by name, so this order changes nothing they see.
	 */
	public static final int RES_ID_01 = 2131100986;
	public static final int RES_ID_02 = 2131100992;
	public static final int RES_ID_03 = 2131100998;
	/**
	 * AppResourceIds stops at RES_ID_33, so suffixes 34 to 46 have no counterpart there.
	 */
	public static final int RES_ID_34 = 2131101093;
	public static final int RES_ID_04 = 2131101009;
	public static final int RES_ID_05 = 2131101011;
	public static final int RES_ID_06 = 2131101055;
	public static final int RES_ID_07 = 2131101002;
	public static final int RES_ID_08 = 2131101000;
	public static final int RES_ID_35 = 2131101088;
	public static final int RES_ID_09 = 2131100991;
	public static final int RES_ID_10 = 2131101037;
	public static final int RES_ID_11 = 2131101040;
	public static final int RES_ID_12 = 2131101054;
	public static final int RES_ID_36 = 2131101092;
	public static final int RES_ID_13 = 2131101061;
	public static final int RES_ID_14 = 2131101038;
	public static final int RES_ID_37 = 2131101070;
	public static final int RES_ID_15 = 2131101066;
	public static final int RES_ID_38 = 2131101094;
	public static final int RES_ID_16 = 2131101001;
	public static final int RES_ID_39 = 2131101090;
	public static final int RES_ID_17 = 2131101033;
	public static final int RES_ID_18 = 2131101020;
	public static final int RES_ID_40 = 2131101083;
	public static final int RES_ID_19 = 2131101030;
	public static final int RES_ID_20 = 2131101049;
	public static final int RES_ID_21 = 2131100985;
	public static final int RES_ID_22 = 2131100990;
	public static final int RES_ID_41 = 2131101095;
	public static final int RES_ID_23 = 2131101043;
	public static final int RES_ID_24 = 2131101047;
	public static final int RES_ID_42 = 2131101087;
	public static final int RES_ID_43 = 2131101072;
	public static final int RES_ID_25 = 2131101007;
	public static final int RES_ID_44 = 2131101085;
	public static final int RES_ID_26 = 2131101021;
	public static final int RES_ID_27 = 2131101050;
	public static final int RES_ID_28 = 2131100993;
	public static final int RES_ID_29 = 2131101042;
	public static final int RES_ID_45 = 2131101069;
	public static final int RES_ID_30 = 2131101012;
	public static final int RES_ID_31 = 2131100987;
	public static final int RES_ID_32 = 2131100999;
	public static final int RES_ID_46 = 2131101091;
	public static final int RES_ID_33 = 2131101052;

	// The dimensions the chat views name.
	public static final int DEFAULT_AVATAR_SIZE = R.dimen.avatar_default_size;
	/**
	 * Like DEFAULT_AVATAR_SIZE, these hold dimen resource ids, not sizes. A caller resolves them
	 * through Android Resources, for example getDimensionPixelSize, to get a value.
	 */
	public static final int carouselSpacing = R.dimen.carousel_item_spacing;
	public static final int edgeSpacing = R.dimen.attachments_edge_spacing;
	public static final int edgeItemSpacing = R.dimen.attachments_edge_item_spacing;
	public static final int fieldSpacing = R.dimen.form_field_spacing;
	/**
	 * formBorderAlpha and cornerRadiusFactor below are dimen entries too. Their field holds only
	 * the id, and the alpha or factor itself comes from the resource lookup.
	 */
	public static final int formBorderAlpha = R.dimen.form_border_alpha;
	public static final int cornerRadiusFactor = R.dimen.action_button_corner_radius_factor;
}
