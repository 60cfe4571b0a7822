package unnamed;

/**
 * A marker type with no members of its own: a source handed on to a loading task, which reads
 * it only after checking its concrete type.
 */
public interface ContentSource {

}
