package app.binding;

/**
 * An implementation of {@link Provider} that delegates to another {@link Provider} that can be
 * initialized later.
 */
public final class DelegatingProvider implements Provider {
  public Provider delegate;

  @Override
  public final Object get() {
    // A single read means the null check and the call see the same delegate.
    Provider delegate = this.delegate;
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
