/*
 * Republishes generated R.id values as constants under the app.resourceids package, so callers
 * look up form, chat and menu ids through ResourceIds instead of R.
 */
package app.resourceids;

import com.mimenex.trading.R;

/** The view and menu item ids the chat and form views look up. */
public final class ResourceIds
{
	/**
	 * Each field copies one R.id value unchanged, so removing or renaming the id in the layout
	 * breaks compilation here.
	 */
	public static final int title = R.id.form_title;
	public static final int subtitle = R.id.form_subtitle;
	public static final int formLayout = R.id.form_layout;
	public static final int formFieldsContainer = R.id.form_fields_container;
	public static final int formSubmitButton = R.id.form_submit_button;
	public static final int formProgressText = R.id.form_progress_text;
	public static final int formFieldInput = R.id.form_field_input;
	public static final int formFieldLabel = R.id.form_field_label;
	/**
	 * The entries from here down serve the chat views.
	 */
	public static final int conversationDivider = R.id.conversation_divider;
	public static final int conversationTimeStamp = R.id.conversation_time_stamp;
	public static final int conversationMessageTitle = R.id.conversation_message_title;
	public static final int conversationAvatar = R.id.conversation_avatar;
	public static final int typingIndicatorDotsView = R.id.typing_indicator_dots_view;
	/**
	 * ic_copy holds the menu_copy item id, a menu entry rather than a layout view.
	 */
	public static final int ic_copy = R.id.menu_copy;
}
