/*
 * A type that can report its annotations as one raw, untyped List.
 */
package unnamed;

import java.util.List;

public interface Annotated {

	public List getAnnotations();
	
}
