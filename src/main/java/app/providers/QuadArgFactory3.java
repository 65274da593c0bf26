/*
 * Creates an InAppUpdateManager by forwarding a ProfileRepository, a result handler, an update
 * config and a SnackbarController to InAppUpdateProviders.INSTANCE.
 */
package app.providers;

import app.drawingtools.SnackbarController;
import app.update.AppUpdateResultHandler;
import app.update.InAppUpdateConfig;
import app.update.InAppUpdateManager;
import app.update.ProfileRepository;
import dagger.internal.Preconditions;

public final class QuadArgFactory3 {

    public QuadArgFactory3() {
    }

    public static InAppUpdateManager create(final ProfileRepository appUpdateManager, final AppUpdateResultHandler resultHandler, final InAppUpdateConfig config, final SnackbarController snackbarQueue) {
        // Arguments pass through in their declared order, and a null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                InAppUpdateProviders.INSTANCE.createInAppUpdateController(appUpdateManager, resultHandler, config, snackbarQueue));
    }

}
