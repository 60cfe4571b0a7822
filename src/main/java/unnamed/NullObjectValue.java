/*
 * A ValueNode that is always active, is its own state, never reports changes and prints as its
 * superclass does.
 */
package unnamed;

public final class NullObjectValue extends ValueNode implements Activatable {
	
	@Override
	public final boolean isActive(){
		return true;
	}
	
	@Override
	public final NullObjectValue getState(){
		return this;
	}
	
	@Override
	public final boolean hasChanges(){return false;}
	
	@Override
	public final String toString(){
		return super.toString();
}
}
