package app.resourceids;

import com.mimenex.trading.R;

/** The strings the chat form and action button show. */
public final class StringResources
{
	public static final int progressFormat = R.string.form_progress_format;
	public static final int sendButtonText = R.string.form_send;
	public static final int nextButtonText = R.string.form_next;
	public static final int loadingDescription = R.string.loading_description;
}
