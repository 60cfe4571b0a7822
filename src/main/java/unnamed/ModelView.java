/*
 * Holds a session and a content panel; getContent returns the panel as last assigned, which is
 * null until it is set.
 */
package unnamed;

public final class ModelView extends BaseAction
{
	public static final ByteEnumType defaultCodec;
	
	static
	{
		// Created once at class load; its getSettings yields ComponentFactory with 1.
		defaultCodec = new ByteEnumType((byte) 11);
	}
	
	public NetworkComponentsProvider session;
	
	/**
	 * The content returned by {@link #getContent()}.
	 */
	public BoxLayoutPanel content;
	
	/** 
	 * Ctor call. 
	 */
	public ModelView(Object owner, byte mode) { super(owner, mode); }

	@Override public final Content getContent() { return this.content; }
}
