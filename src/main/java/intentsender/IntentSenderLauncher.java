package intentsender;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Interface to implement if a class wants to support launch IntentSender.
 */
public interface IntentSenderLauncher {
    /**
     * The exception is checked, so every caller must catch it or declare it.
     */
    void launchIntentSender(@NonNull IntentSender intent,
            int requestCode,
            Intent fillInIntent,
            int flagsMask,
            int flagsValues,
            int extraFlags,
            Bundle options) throws IntentSender.SendIntentException;
}
