/*
 * Keeps TextView text updates minimal: setText is called only when the new text really differs
 * from the text already shown.
 */
package binding;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindings {
	// Sets the text only when it differs from what the view already shows.
	public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
		CharSequence text = textView.getText();
		if (charSequence == text) {
			return;
		}
		// Null new text on an empty view counts as unchanged, so nothing is set.
		if (charSequence != null || text.length() != 0) {
			// Spanned text is compared with its own equals. Other text is compared character by
			// character, so a String and a StringBuilder that both hold "ab" match.
			if (charSequence instanceof Spanned) {
				if (charSequence.equals(text)) {
					return;
				}
			} else if (!isTextDifferent(charSequence, text)) {
				return;
			}
			textView.setText(charSequence);
		}
	}

	private static boolean isTextDifferent(CharSequence charSequence, CharSequence charSequence2) {
		boolean z = charSequence == null;
		if (z != (charSequence2 == null)) {
			return true;
		}
		if (z) {
			return false;
		}
		int length = charSequence.length();
		if (length != charSequence2.length()) {
			return true;
		}
		for (int i = 0; i < length; i++) {
			if (charSequence.charAt(i) != charSequence2.charAt(i)) {
				return true;
			}
		}
		return false;
	}
}
