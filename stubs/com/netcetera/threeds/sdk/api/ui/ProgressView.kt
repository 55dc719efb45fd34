// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from this project's callers.
package com.netcetera.threeds.sdk.api.ui

interface ProgressView {
  fun showProgress()
  fun hideProgress()
}
