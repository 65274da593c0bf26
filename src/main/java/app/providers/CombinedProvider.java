/*
 * Exposes one static entry point that hands the config repositories and the mTLS socket
 * credentials to NetworkModule. It returns the WebViewClientCertHandler that NetworkModule builds
 * and rejects a null result.
 */
package app.providers;

import app.auth.ConfigRepositories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.mtls.MtlsSocketCredentialsProvider;
import app.mtls.WebViewClientCertHandler;

public final class CombinedProvider {

    public static WebViewClientCertHandler create(ConfigRepositories configStore, MtlsSocketCredentialsProvider mtlsSocketCredentialsProvider) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMtlsCredentialsRepository(configStore, mtlsSocketCredentialsProvider));
    }
}
