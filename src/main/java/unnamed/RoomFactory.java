/*
 * Factory that, on each call, creates a new GameScreen3 for the given context with a null second
 * argument.
 */
package unnamed;

public final class RoomFactory extends TypeProvider {
  public RoomFactory(byte kind) {
    super(kind);
  }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new GameScreen3(context, null);
    }
}
