/*
 * Empty context singleton. Lookups find nothing, folds return the initial value, removing a key
 * returns the context itself, and adding a context returns that context. readResolve makes
 * deserialization return INSTANCE.
 */
package unnamed;

import java.io.Serializable;

public final class GameSymbol implements CoroutineContextLike, Serializable {
  public static final GameSymbol INSTANCE = new GameSymbol();

  private Object readResolve() {
    return INSTANCE;
  }

  @Override
  public final CoroutineElement get(CoroutineKey key) {
    return null;
  }

  @Override
  public final Object fold(Object initial, BinaryInvoker operation) {
    return initial;
  }

  @Override
  public final CoroutineContextLike minusKey(CoroutineKey key) {
    return this;
  }

  @Override
  public final CoroutineContextLike plus(CoroutineContextLike context) {
    return context;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }
}
