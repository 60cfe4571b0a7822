/*
 * Creates the panel for a context: every kind, 0 or any other, yields a Panel2 with type code 3.
 */
package unnamed;

final public class PixelFactory extends TypedRecord2 {
  public final byte kind;

  public PixelFactory(byte kind) {
    super((byte) 18);
    this.kind = kind;
  }

  @Override
  public final DelegatingWrapper create(Context4 context) {
    switch(kind) {
      case 0: return new Panel2(context, (byte) 3);
      default: return new Panel2(context, (byte) 3);
    }
  }
}
