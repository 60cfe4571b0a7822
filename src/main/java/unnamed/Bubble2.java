package unnamed;

/** A bubble shown over a board node: target is the node it offers; close takes the bubble away. */
public abstract class Bubble2 {
  public Object target;

  public abstract void close();
}
