/*
 * Creates the screen for a context: every kind, 0 or any other, yields a new ScheduleScreen.
 */
package unnamed;

final public class ReaderFactory extends TypeProvider2 {
  public final byte kind;

  public ReaderFactory(byte kind) {
    super((byte) 9);
    this.kind = kind;
  }

  @Override
  public final DelegatingWrapper create(Context4 context) {
    switch (kind) {
      case 0: return new ScheduleScreen( context);
      default: return new ScheduleScreen( context);
    }
  }
}
