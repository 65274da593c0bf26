/*
 * Lists fourteen numbered int ids as literals, all with suffixes also used in AppResourceIds, plus
 * the TypingIndicator style id taken from R.
 */
package app.resourceids;

import com.mimenex.trading.R;

public final class LayoutResourceIds
{
	public static final int RES_ID_01 = 2131887022;
	public static final int RES_ID_02 = 2131887026;
	public static final int RES_ID_03 = 2131887029;
	public static final int RES_ID_04 = 2131887036;
	/**
	 * Suffixes skip from 04 to 07 and further on, so a name such as RES_ID_05 does not exist here
	 * and fails to compile.
	 */
	public static final int RES_ID_07 = 2131887033;
	public static final int RES_ID_08 = 2131887031;
	public static final int RES_ID_09 = 2131887025;
	public static final int RES_ID_16 = 2131887032;
	public static final int RES_ID_21 = 2131887021;
	public static final int RES_ID_22 = 2131887024;
	public static final int RES_ID_25 = 2131887035;
	public static final int RES_ID_28 = 2131887028;
	public static final int RES_ID_31 = 2131887023;
	public static final int RES_ID_32 = 2131887030;

	// The style the typing indicator applies to its theme.
	public static final int typingIndicatorStyle = R.style.TypingIndicator;
}
