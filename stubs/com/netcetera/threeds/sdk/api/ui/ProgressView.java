// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.ui;

/** A progress indicator a transaction shows while it waits. */
public interface ProgressView {
  void showProgress();

  void hideProgress();
}
