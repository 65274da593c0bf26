package realtime

/** Receives a quotes socket's data, errors and subscribed rics. */
typealias SocketCallback<T> = app.socket.mtls.Callback<T>
