/*
 * A type factory whose create builds an AvatarPanel on the context, passing null as the second
 * argument.
 */
package unnamed;

public final class HandlerFactory10 extends ByteCodedType {
  @Override
  public final DelegatingWrapper create(Context4 ctx) {
    return new AvatarPanel(ctx, null);
  }

  public HandlerFactory10(byte id) {
    super(id);
  }
}
