/*
 * Changes a CompoundButton's checked state only when it differs from the requested value, so
 * setChecked is skipped when nothing would change.
 */
package binding;

import android.widget.CompoundButton;

public class CompoundButtonBindings {
	public static void setCheckedIfChanged(CompoundButton compoundButton, boolean z) {
		if (compoundButton.isChecked() != z) {
			compoundButton.setChecked(z);
		}
	}
}
