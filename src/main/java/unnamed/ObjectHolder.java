/*
 * Abstract holder of a StorePlatform owner, which subclasses can replace.
 */
package unnamed;

public abstract class ObjectHolder {
  public StorePlatform owner;
  public static final TypedCodec2 DEFAULT_TYPE = new TypedCodec2((byte) 19);

  public ObjectHolder(StorePlatform owner) {
    this.owner = owner;
  }
}
