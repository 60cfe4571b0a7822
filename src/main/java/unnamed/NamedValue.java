package unnamed;

/**
 * A tag of a markup tree: its name, its arguments (the "a|b" of "{name:a|b}") and the nodes
 * inside it.
 */
public class NamedValue extends MarkupNode {
	public final String name;
	public final Object value;
	public final ObjectList children = new ObjectList();

	public NamedValue(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toText() {
		return this.name;
	}

	@Override
	public boolean isText() {
		return true;
	}

	@Override
	public Object getValue() {
		return this.value;
	}

	@Override
	public int childCount() {
		return this.children.size;
	}

	@Override
	public MarkupNode getChild(int n) {
		return (MarkupNode) this.children.get(n);
	}
}
