package app.resourceids;

import com.mimenex.trading.R;

/** The layouts the chat and form views inflate into themselves. */
public final class LayoutResources
{
	public static final int formView = R.layout.view_form;
	public static final int conversationFormLayout = R.layout.view_conversation_form;
	public static final int typingIndicatorLayout = R.layout.view_typing_indicator;
}
