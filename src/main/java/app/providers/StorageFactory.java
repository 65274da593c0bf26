/*
 * Static helper that builds a LoadingScreenMapper through MaintenanceModule's app version provider
 * from an Android Context and a BuildInfoMapper, rejecting a null result.
 */
package app.providers;

import android.content.Context;
import app.buildinfo.BuildInfoMapper;
import app.loadingscreen.LoadingScreenMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory {
    public static LoadingScreenMapper create(Context context, BuildInfoMapper buildInfoMapper) {
        return Preconditions.checkNotNullFromProvides(MaintenanceModule.INSTANCE.provideAppVersionInfo(context, buildInfoMapper));
    }
}
