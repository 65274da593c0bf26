package app.providers;

import app.drawingtools.SnackbarQueue;
import app.update.AppUpdateResultHandler;
import app.update.InAppUpdateConfig;
import app.update.InAppUpdateController;
import app.update.InAppUpdateManager2;
import dagger.internal.Preconditions;

public final class QuadArgFactory3 {

    public QuadArgFactory3() {
    }

    /**
     * The four collaborators are passed on in the order declared; nothing is cached here, so each
     * call asks the module for a controller again.
     */
    public static InAppUpdateController create(final InAppUpdateManager2 appUpdateManager, final AppUpdateResultHandler resultHandler, final InAppUpdateConfig config, final SnackbarQueue snackbarQueue) {
        return Preconditions.checkNotNullFromProvides(
                InAppUpdateProviders.INSTANCE.createInAppUpdateController(appUpdateManager, resultHandler, config, snackbarQueue));
    }

}
