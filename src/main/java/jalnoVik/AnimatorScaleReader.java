/*
 * Reads the global animator duration scale from a ContentResolver, returning 1.0 when that setting
 * is not defined.
 */
package jalnoVik;

import android.content.ContentResolver;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class AnimatorScaleReader {

  public AnimatorScaleReader() {

  }

  public float readAnimatorDurationScale(@NonNull ContentResolver contentResolver) {
    return Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
  }
}
