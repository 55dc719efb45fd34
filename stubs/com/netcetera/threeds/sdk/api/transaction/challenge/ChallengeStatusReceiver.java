// Stand-in for the vendor's 3DS SDK (not the vendor's code), written from the callers in this project.
package com.netcetera.threeds.sdk.api.transaction.challenge;

import com.netcetera.threeds.sdk.api.transaction.challenge.events.CompletionEvent;
import com.netcetera.threeds.sdk.api.transaction.challenge.events.ProtocolErrorEvent;
import com.netcetera.threeds.sdk.api.transaction.challenge.events.RuntimeErrorEvent;

/** Receives how a challenge ended. */
public interface ChallengeStatusReceiver {

  void completed(CompletionEvent event);

  void cancelled();

  void timedout();

  void protocolError(ProtocolErrorEvent event);

  void runtimeError(RuntimeErrorEvent event);
}
