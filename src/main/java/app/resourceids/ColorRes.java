package app.resourceids;

import com.mimenex.trading.R;

/** The colours the chat views name. */
public final class ColorRes
{
	public static final int DIVIDER = R.color.message_divider;
}
