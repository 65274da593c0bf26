// Stand-in for the Mimenex platform server: what the start and the splash call (configuration, locales, the sockets).
package server

object StartRoutes : Routes {
    override fun register(server: PlatformServer) {
        // the config's `ws` endpoint (EndpointProvider keeps its path)
        server.phoenix.register("socket/websocket")
    }
}
