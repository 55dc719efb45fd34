// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.configparameters

import com.netcetera.threeds.sdk.api.configparameters.builder.SchemeConfiguration

class ConfigParameters internal constructor(
  internal val apiKey: String?,
  val schemes: List<SchemeConfiguration>
)
