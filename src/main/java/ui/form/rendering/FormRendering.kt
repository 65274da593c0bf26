package ui.form.rendering

import app.attachments.AttachmentListener
import app.attachments.NoOpAttachmentListener
import app.attachments.ImageUrlHandler
import app.attachments.NoOpImageUrlHandler
import carousel.CarouselCell
import chat.messages.ChatItem.FormMessageContainer
import lorraRel.ContentPart.Reply
import app.form.FormState
import lorraRel.FormField
import lorraRel.Message
import zendesk.ui.android.conversation.form.DisplayedField

/**
 * FormRendering is a class that contains listeners used in the run time of the form lifecycle.
 */
internal class FormRendering(builder: FormRenderingBuilder = FormRenderingBuilder()) {

  /**
   * This is copied by toBuilder() and defaults to DEFAULT_ON_COPY_TEXT when never set.
   */
  val onCopyText: (String) -> Unit = builder.onCopyText

  /**
   * This is copied by toBuilder() and defaults to DEFAULT_ON_FILE_ATTACHMENT_CLICKED when never
   * set.
   */
  val onFileAttachmentClicked: (Message) -> Unit = builder.onFileAttachmentClicked

  /**
   * Triggered when a reply action is selected
   */
  val onReplyActionSelected: (Reply) -> Unit = builder.onReplyActionSelected

  /**
   * Triggered when user clicks on a failed message
   */
  val onFailedMessageClicked: (Message) -> Unit = builder.onFailedMessageClicked

  /**
   * Handles clicked URIs
   */
  val uriHandler: AttachmentListener = builder.uriHandler

  /**
   * This is copied by toBuilder() and defaults to NoOpImageUrlHandler when never set.
   */
  val webViewUriHandler: ImageUrlHandler = builder.webViewUriHandler

  /**
   * This is copied by toBuilder() and defaults to DEFAULT_ON_CAROUSEL_ACTION when never set.
   */
  val onCarouselAction: (CarouselCell) -> Unit = builder.onCarouselAction

  /**
   * Triggered when the form is submitted
   * @param List<FormField> the form that was submitted
   * @param FormMessageContainer the message container that was submitted
   */
  val onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit = builder.onFormCompleted

  /**
   * Triggered when the form focus changes
   * @param Boolean whether the form is focused
   */
  val onFormFocusChanged: (Boolean) -> Unit = builder.onFormFocusChanged

  /**
   * Called when displayed form fields change.
   * @param DisplayedField displayed field
   */
  val onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = builder.onFormDisplayedFieldsChanged

  /**
   * Called when load more been clicked.
   */
  val onLoadMore: (Boolean) -> Unit = builder.onLoadMore

  /**
   * Called when retry for loading additional content been clicked.
   */
  val onRetryLoadMoreClicked: () -> Unit = builder.onRetryLoadMoreClicked

  /**
   * Called when see latest button was clicked.
   */
  val onSeeLatestClicked: () -> Unit = builder.onSeeLatestClicked

  /**
   * Called when a postback action is clicked
   */
  val onSendPostbackMessage: (text: String, serializedPostback: String) -> Unit = builder.onSendPostbackMessage

  /**
   * Holds relevant state for the form
   * @see FormState
   */
  val formState = builder.formState

  /**
   * A rendering rebuilt from this builder keeps the web view URI handler, carousel, form
   * completion and postback listeners of this rendering.
   */
  fun toBuilder() = FormRenderingBuilder(this)

  /**
   * Every field starts at a default, and each setter returns this same builder so calls can be
   * chained. build() reads the values only once, when the rendering is constructed, so changing
   * the builder afterwards does not alter a rendering already built.
   */
  internal class FormRenderingBuilder() {

    /**
     * Copies the listeners and state of [rendering], including the web view URI handler, carousel,
     * form completion and postback listeners.
     */
    constructor(rendering: FormRendering) : this() {
      // The copied listeners keep the same function references, so a copied rendering calls the
      // same handlers as the source.
      onReplyActionSelected = rendering.onReplyActionSelected
      onFailedMessageClicked = rendering.onFailedMessageClicked
      uriHandler = rendering.uriHandler
      onFormFocusChanged = rendering.onFormFocusChanged
      onFormDisplayedFieldsChanged = rendering.onFormDisplayedFieldsChanged
      onLoadMore = rendering.onLoadMore
      onRetryLoadMoreClicked = rendering.onRetryLoadMoreClicked
      onSeeLatestClicked = rendering.onSeeLatestClicked
      onCopyText = rendering.onCopyText
      onFileAttachmentClicked = rendering.onFileAttachmentClicked
      webViewUriHandler = rendering.webViewUriHandler
      onCarouselAction = rendering.onCarouselAction
      onFormCompleted = rendering.onFormCompleted
      onSendPostbackMessage = rendering.onSendPostbackMessage
      // formState is shared with the source rendering rather than rebuilt. Updates through
      // updateFormState replace this builder's reference and leave the source rendering's state as
      // it was.
      formState = rendering.formState
    }

    fun setOnCopyText(onCopyTextAction: (String) -> Unit): FormRenderingBuilder {
      this.onCopyText = onCopyTextAction
      return this
    }

    fun setOnFileAttachmentClicked(onFileAttachmentClicked: (Message) -> Unit): FormRenderingBuilder {
      this.onFileAttachmentClicked = onFileAttachmentClicked
      return this
    }

    /**
     * @param onRetryLoadMoreClickedListener Called when retrying to load more action is received
     */
    fun setOnRetryLoadMoreClicked(onRetryLoadMoreClickedListener: () -> Unit): FormRenderingBuilder {
      this.onRetryLoadMoreClicked = onRetryLoadMoreClickedListener
      return this
    }

    /**
     * @param onSeeLatestClickedListener Called when see latest button was clicked
     */
    fun setOnSeeLatestClicked(onSeeLatestClickedListener: () -> Unit): FormRenderingBuilder {
      onSeeLatestClicked = onSeeLatestClickedListener
      return this
    }

    /**
     * @param onFailedMessageClicked Triggered when user clicks on a failed message
     */
    fun setOnFailedMessageClicked(onFailedMessageClicked: (Message) -> Unit): FormRenderingBuilder {
      this.onFailedMessageClicked = onFailedMessageClicked
      return this
    }

    /**
     * @param uriHandler Handles clicked URIs
     */
    fun setUriHandler(uriHandler: AttachmentListener): FormRenderingBuilder {
      this.uriHandler = uriHandler
      return this
    }

    /**
     * @param onCarouselAction Triggered when a carousel action is selected
     */
    fun setOnCarouselAction(onCarouselAction: (CarouselCell) -> Unit): FormRenderingBuilder {
      this.onCarouselAction = onCarouselAction
      return this
    }

    /**
     * @param stateUpdate Updates the content / metadata of the form
     */
    fun updateFormState(stateUpdate: FormState.() -> FormState): FormRenderingBuilder {
      // The lambda runs with the builder's current formState as receiver, and its result replaces
      // that state. Calls therefore compose in order: a second updateFormState sees the state the
      // first one returned.
      this.formState = this.formState.stateUpdate()
      return this
    }

    /**
     * @param onLoadMoreListener Called when more content should be loaded
     */
    fun setOnLoadMore(onLoadMoreListener: (isRetry: Boolean) -> Unit): FormRenderingBuilder {
      // The listener receives isRetry, so one callback serves both the first load and a retry.
      this.onLoadMore = onLoadMoreListener
      return this
    }

    /**
     * @param onFormDisplayedFieldsChanged Called when displayed form fields change
     */
    fun setOnFormDisplayedFieldsChanged(onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit): FormRenderingBuilder {
      this.onFormDisplayedFieldsChanged = onFormDisplayedFieldsChanged
      return this
    }

    /**
     * @param onFormFocusChangedListener Called when the form focus changes
     */
    fun setOnFormFocusChanged(onFormFocusChangedListener: (Boolean) -> Unit): FormRenderingBuilder {
      onFormFocusChanged = onFormFocusChangedListener
      return this
    }

    /**
     * @param webViewUriHandler Handles link clicks in a WebView
     */
    fun setWebViewUriHandler(webViewUriHandler: ImageUrlHandler): FormRenderingBuilder {
      this.webViewUriHandler = webViewUriHandler
      return this
    }

    /**
     * @param onFormCompleted Triggered when the form is completed
     */
    fun setOnFormCompleted(onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit): FormRenderingBuilder {
      this.onFormCompleted = onFormCompleted
      return this
    }

    /**
     * @param onSendPostbackMessage Called when a postback action is clicked
     */
    fun setOnSendPostbackMessage(onSendPostbackMessage: (String, String) -> Unit): FormRenderingBuilder {
      this.onSendPostbackMessage = onSendPostbackMessage
      return this
    }

    /**
     * @param onReplyActionSelected Triggered when a reply action is selected
     */
    fun setOnReplyActionSelected(onReplyActionSelected: (Reply) -> Unit): FormRenderingBuilder {
      this.onReplyActionSelected = onReplyActionSelected
      return this
    }

    /** @return [FormRendering] with all the updated values from the builder */
    fun build() = FormRendering(this)

    internal var onCopyText: (String) -> Unit = DEFAULT_ON_COPY_TEXT
    internal var onFileAttachmentClicked: (Message) -> Unit = DEFAULT_ON_FILE_ATTACHMENT_CLICKED
    // The retry, see-latest and load-more defaults do nothing, so a rendering built without their
    // setters ignores those events.
    internal var onRetryLoadMoreClicked: () -> Unit = {}
    internal var onSeeLatestClicked: () -> Unit = {}
    // The Boolean is the isRetry flag, as named in setOnLoadMore.
    internal var onLoadMore: (Boolean) -> Unit = {}

    /**
     * Called when a postback action is clicked
     */
    internal var onSendPostbackMessage: (String, String) -> Unit = DEFAULT_ON_SEND_POSTBACK_MESSAGE

    /**
     * Triggered when a reply action is selected
     */
    internal var onReplyActionSelected: (Reply) -> Unit = DEFAULT_ON_REPLY_ACTION_SELECTED

    /**
     * Triggered when user clicks on a failed message
     */
    internal var onFailedMessageClicked: (Message) -> Unit = DEFAULT_ON_FAILED_MESSAGE_CLICKED

    /**
     * Handles clicked URIs
     */
    internal var uriHandler: AttachmentListener = NoOpAttachmentListener

    internal var webViewUriHandler: ImageUrlHandler = NoOpImageUrlHandler

    // A builder made from an existing rendering takes that rendering's value instead of this default.
    internal var onCarouselAction: (CarouselCell) -> Unit = DEFAULT_ON_CAROUSEL_ACTION

    internal var onFormCompleted: (List<FormField>, FormMessageContainer) -> Unit = DEFAULT_ON_FORM_COMPLETED

    internal var onFormDisplayedFieldsChanged: (DisplayedField, String) -> Unit = DEFAULT_ON_FORM_DISPLAYED_FIELDS_CHANGED

    internal var onFormFocusChanged: (Boolean) -> Unit = DEFAULT_ON_FORM_FOCUS_CHANGED

    internal var text = ""

    /**
     * Holds relevant state for the form
     */
    internal var formState : FormState = FormState()
  }
}
