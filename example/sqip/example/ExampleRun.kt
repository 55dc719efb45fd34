package sqip.example

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sqip.internal.UrlModule
import sqip.internal.verification.BuyerVerificationActivity
import sqip.stubs.PlatformServer

/**
 * Runs the example host under Robolectric: `mvn test -Dtest=ExampleRun -Dexample.args="…"`.
 * Without -Dsqip.server.url it starts the server stand-in on a free local port and points the
 * library at it.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleRun {

  @Test fun run() {
    if (System.getProperty(SERVER_URL) == null) {
      System.setProperty(SERVER_URL, PlatformServer().start().url)
    }
    val args = System.getProperty("example.args", "").split(' ').filter { it.isNotBlank() }
    val host = Robolectric.buildActivity(
        ExampleHostActivity::class.java,
        Intent().putExtra(ExampleHostActivity.ARGS, args.toTypedArray())
    ).setup().get()
    val started = shadowOf(host).nextStartedActivityForResult
    val screen = runToFinish(started.intent).get()
    shadowOf(host).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
  }

  companion object {
    const val SERVER_URL = UrlModule.SERVER_URL_PROPERTY

    /** Starts the verification screen with [intent] and runs the main looper until it finishes. */
    fun runToFinish(intent: Intent?): ActivityController<BuyerVerificationActivity> {
      val screen = Robolectric.buildActivity(BuyerVerificationActivity::class.java, intent).setup()
      runMainLooperUntil { screen.get().isFinishing }
      return screen
    }

    /** Runs the main looper, its clock in step with the wall clock, until [done]. */
    fun runMainLooperUntil(done: () -> Boolean) {
      val deadline = System.currentTimeMillis() + 20_000
      while (!done()) {
        check(System.currentTimeMillis() < deadline) { "not done in 20 s" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
      }
    }
  }
}
