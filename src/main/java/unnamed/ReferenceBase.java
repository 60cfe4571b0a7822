package unnamed;

/**
 * A reference to a named method of an owner class, bound to a receiver, that is called as a
 * function of the given arity.
 */
public abstract class ReferenceBase {
	public final int arity;
	public final Object receiver;
	public final Class owner;
	public final String name;
	public final String signature;

	public ReferenceBase(int arity, Object receiver, Class owner, String name, String signature) {
		this.arity = arity;
		this.receiver = receiver;
		this.owner = owner;
		this.name = name;
		this.signature = signature;
	}
}
