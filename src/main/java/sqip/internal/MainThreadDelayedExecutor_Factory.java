/*
 * Dagger factory that builds a MainThreadDelayedExecutor from a Handler and a clock function. Each
 * get resolves both providers and constructs a new executor, with no caching. create stores the
 * providers, while newInstance constructs an executor directly from ready values.
 */
package sqip.internal;

import android.os.Handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainThreadDelayedExecutor_Factory implements Factory<MainThreadDelayedExecutor> {
  private final Provider<Handler> handlerProvider;

  /**
   * The provider yields a Function0 rather than a timestamp, so the executor receives a function
   * it can call to read the time, not a value fixed at construction.
   */
  private final Provider<Function0<Long>> nowProvider;

  private MainThreadDelayedExecutor_Factory(
      Provider<Handler> handlerProvider, Provider<Function0<Long>> nowProvider) {
    this.handlerProvider = handlerProvider;
    this.nowProvider = nowProvider;
  }

  @Override
  public MainThreadDelayedExecutor get() {
    return newInstance(handlerProvider.get(), nowProvider.get());
  }

  public static MainThreadDelayedExecutor_Factory create(
      Provider<Handler> handlerProvider, Provider<Function0<Long>> nowProvider) {
    return new MainThreadDelayedExecutor_Factory(handlerProvider, nowProvider);
  }

  public static MainThreadDelayedExecutor newInstance(Handler handler, Function0<Long> now) {
    return new MainThreadDelayedExecutor(handler, now);
  }
}
