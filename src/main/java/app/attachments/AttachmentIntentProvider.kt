/*
 * Declares how to build capture and pick intents, and checks for camera and multi-selection
 * support.
 */
package app.attachments

import android.content.Intent

public interface AttachmentIntentProvider {
    public fun createCaptureIntent(): Intent
    public fun canCapture(): Boolean
    public fun createPickIntent(): Intent
    public fun hasCamera(): Boolean
    public fun canPickMultiple(): Boolean
}
