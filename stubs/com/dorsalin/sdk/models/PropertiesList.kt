// Stand-in for the Dorsalin SDK's event properties (the SDK is not served here).
package com.dorsalin.sdk.models

class PropertiesList(val properties: HashMap<String, Any>)
