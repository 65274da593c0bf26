// Stand-in for the LINE SDK's open chat room (the SDK is not served here); the app only names it.
package com.linecorp.linesdk.openchat

class OpenChatRoomInfo
