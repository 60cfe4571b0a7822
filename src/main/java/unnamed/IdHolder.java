/*
 * Identifiable wrapper whose id is the given ComparableValue2. It also holds a mutable Assembly
 * cache; both codec fields share one instance.
 */
package unnamed;

public final class IdHolder implements Identifiable {
  public static final TypeCodec3 CODEC = new TypeCodec3((byte) 20);
  public static final TypeCodec3 BUFFER_CODEC = CODEC;

  @Override
  public final ComparableValueBox id() {
    return source;
  }

  public final ComparableValue2 source;
  public Assembly cache;

  public IdHolder(ComparableValue2 source) {
    this.source = source;
  }
}
