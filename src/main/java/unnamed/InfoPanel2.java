/*
 * Holds a record keyed by the ComparableKey given at construction, with a title, description and
 * attached image state. id returns that key, attach stores the state that getState returns, and
 * toString joins title and description.
 */
package unnamed;

public final class InfoPanel2 implements Identifiable, StateHolder {

  public static final PayloadCodec CONTROL_CODE = new PayloadCodec((byte) 27);

  public final ComparableKey context;
  public MapTexture owner;
  public DateTime view;
  public String title;
  public String description;
  public ImageResource parent;

  public InfoPanel2(ComparableKey context) {
    this.context = context;
  }

  @Override
  public final ImageResource getState() {
    return this.parent;
  }

  @Override
  public final void attach(PictureProxy parent) {
    this.parent = parent;
  }

  @Override
  public final ComparableValueBox id() {
    return context;
  }

  /**
   * A null title or description appears as "null", for example "null: text".
   */
  @Override
  public final String toString() {
    return this.title + ": " + this.description;
  }
}
