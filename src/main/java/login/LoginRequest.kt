package login

/** The conversations login body under the name the action processor uses: [auth.LoginRequestBody]. */
typealias LoginRequest = auth.LoginRequestBody
