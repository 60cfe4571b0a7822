package unnamed;

/**
 * What a callback of the assembly and template lists needs of the row it was made for, chosen by
 * kind: kind 1 is a template row of TemplatesScreen (label = the screen view, source = the row's
 * binder, data = the row panel, see CallbackDispatcher kind 16); kind 28 is an executable import
 * (label = the progress label that the answer closes, source = the dispatcher whose grandparent
 * takes the imported assembly, data = the exec entry file, see CallbackDispatcher kind 28).
 */
public final class ItemBinder {

	public final Object label;

	public final Object source;

	public final Object data;

	public final byte kind;

	public ItemBinder(Object label, Object source, Object data, byte kind) {
		this.label = label;
		this.source = source;
		this.data = data;
		this.kind = kind;
	}
}
