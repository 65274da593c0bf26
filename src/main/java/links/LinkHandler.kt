package links

import android.content.Context
import WellaRo.RemoteConfigReader

/** Opens the app's links with the remotely configured addresses; the root module builds it from the context. */
class LinkHandler(context: Context, remoteConfigReader: RemoteConfigReader)
