// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.security

enum class Severity { LOW, MEDIUM, HIGH }

class Warning(val id: String, val message: String, val severity: Severity)
