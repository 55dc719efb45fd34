// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction;

import android.app.Activity;

import com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeParameters;
import com.netcetera.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver;
import com.netcetera.threeds.sdk.api.ui.ProgressView;

/** One 3DS transaction. */
public interface Transaction {

  void close();

  AuthenticationRequestParameters getAuthenticationRequestParameters();

  ProgressView getProgressView(Activity activity);

  void doChallenge(Activity activity, ChallengeParameters challengeParameters,
      ChallengeStatusReceiver challengeStatusReceiver, int timeOut);
}
