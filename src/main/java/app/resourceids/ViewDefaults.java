package app.resourceids;

import com.mimenex.trading.R;

/** The theme attributes the chat views take their default styles from. */
public final class ViewDefaults
{
	public static final int defaultStyle = R.attr.chatActionButtonStyle;
}
