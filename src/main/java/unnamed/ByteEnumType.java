/*
 * Wraps a byte type code and, through getSettings, maps it to a freshly built settings factory.
 * Codes 0 to 28 each select one factory; any other code, negative ones included, falls to the
 * default branch. The constructor passes 21 to GameUtil.
 */
package unnamed;

public final class ByteEnumType extends GameUtil 
{
	public final byte type;
	
	/**
	 * The type is stored as given with no range check; out-of-range codes are handled only by the
	 * switch default.
	 */
	public ByteEnumType(byte type) { super((byte) 21); this.type = type; }
	
	/**
	 * Creates a new layer settings object.
	 * 
	 * @return the layer settings
	 */
	@Override public final ScreenProvider getSettings() { switch(this.type) { 
		
		// Several codes reuse ComponentFactory with different arguments: 0 gives 0, 11 gives 1, 12
		// gives 2, 19 gives 3, 21 gives 4, 25 to 28 give 5 to 8, and the default gives 9.
		case 0: return new ComponentFactory((byte)0);
		case 1: return new StyleFactory((byte)1);
		case 2: return new SimpleOpFactory((byte)1);
		case 3: return new DefaultFactory3((byte)2);
		case 4: return new HintFactory((byte)1);
		case 5: return new ComponentFactory6((byte)1);
		case 6: return new SelectionListPanelFactory((byte)1);
		case 7: return new EditorDialogProvider((byte)1);
		case 8: return new ActionFactory2((byte)7);
		case 9: return new DecoderFactory((byte)1);
		case 10: return new ReaderFactory((byte)1);
		case 11: return new ComponentFactory((byte)1);
		case 12: return new ComponentFactory((byte)2);
		case 13: return new HandleFactory((byte)1);
		case 14: return new TemplateEditorFactory((byte)1);
		case 15: return new WorkerFactory((byte)12);
		case 16: return new ViewFactory12((byte)1);
		case 17: return new SimpleFactory((byte)1);
		// Unlike the other branches, RequestFactory is built with no argument.
		case 18: return new RequestFactory();
		case 19: return new ComponentFactory((byte)3);
		case 20: return new ViewFactory13((byte)16);
		case 21: return new ComponentFactory((byte)4);
		case 22: return new StubFactory2((byte)1);
		case 23: return new BoardViewFactory((byte)1);
		case 24: return new PanelFactory2((byte)19);
		case 25: return new ComponentFactory((byte)5);
		case 26: return new ComponentFactory((byte)6);
		case 27: return new ComponentFactory((byte)7);
		case 28: return new ComponentFactory((byte)8);
		
		/* Default */
		default: return new ComponentFactory((byte)9);
	
	}} 
}
