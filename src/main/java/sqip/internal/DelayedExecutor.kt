package sqip.internal

import android.os.Handler
import javax.inject.Inject

internal interface DelayedExecutor {
  /** Runs [action] on the main thread at the wall-clock time [atMillis], or at once if that has passed. */
  fun execute(atMillis: Long, action: () -> Unit)
}

internal class MainThreadDelayedExecutor @Inject constructor(
  private val handler: Handler,
  private val now: () -> Long
) : DelayedExecutor {
  override fun execute(atMillis: Long, action: () -> Unit) {
    handler.postDelayed(action, maxOf(0, atMillis - now()))
  }
}
