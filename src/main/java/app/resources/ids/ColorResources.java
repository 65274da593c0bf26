/*
 * Every field maps one chat theme colour slot to an R.color id. Nothing here reads or checks the
 * theme; callers pick the matching constant when a configured colour fails to parse. Changing a
 * colour means editing the resource, not this class.
 */
package app.resources.ids;

import com.mimenex.trading.R;

/** The colours the support chat theme falls back to when its configured colour does not parse. */
public final class ColorResources
{
	/**
	 * Holds only int ids, with one field for each theme colour slot that has a fallback.
	 */
	public static final class AttrIds
	{
		/**
		 * This is a colour resource id, not a resolved ARGB value, so callers must resolve it
		 * through a Context or Resources first.
		 */
		public static final int primaryColorFallback = R.color.messaging_primary;
		public static final int onPrimaryColorFallback = R.color.messaging_on_primary;
		public static final int messageColorFallback = R.color.messaging_message;
		public static final int onMessageColorFallback = R.color.messaging_on_message;
		public static final int actionColorFallback = R.color.messaging_action;
		public static final int onActionColorFallback = R.color.messaging_on_action;
		public static final int inboundMessageColorFallback = R.color.messaging_inbound_message;
		public static final int cardColorFallback = R.color.messaging_card;
		public static final int defaultColorFallback = R.color.messaging_default;
		public static final int backgroundColorFallback = R.color.messaging_background;
		public static final int elevatedColorFallback = R.color.messaging_elevated;
		public static final int notifyColorFallback = R.color.messaging_notify;
		public static final int onNotifyColorFallback = R.color.messaging_on_notify;
		public static final int successColorFallback = R.color.messaging_success;
		public static final int errorColorFallback = R.color.messaging_error;
		public static final int onErrorColorFallback = R.color.messaging_on_error;
		public static final int disabledColorFallback = R.color.messaging_disabled;
		public static final int iconColorFallback = R.color.messaging_icon;
		/**
		 * This field has no Fallback suffix, so callers must use exactly this name.
		 */
		public static final int secondaryActionColor = R.color.messaging_secondary_action;
		public static final int onSecondaryActionColorFallback = R.color.messaging_on_secondary_action;
	}
}
