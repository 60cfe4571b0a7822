/*
 * A type selector whose create returns a new MessageDeleteScreen for the given context, with null
 * as its second argument.
 */
package unnamed;

public final class TaskFactory4 extends TypeSelector {


	public TaskFactory4(final byte typeIndex) {
		super(typeIndex);
	}


	@Override
	public DelegatingWrapper create(final Context4 replacement) {
		return new MessageDeleteScreen(replacement, null);
	}	

	
}
