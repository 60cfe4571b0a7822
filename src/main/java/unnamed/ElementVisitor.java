/*
 * A Lifecycle2 that also receives TagInfo elements through visit.
 */
package unnamed;

public interface ElementVisitor extends Lifecycle2 {

	void visit(TagInfo element);

}
