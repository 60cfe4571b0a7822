/*
 * Picks one of 29 settings providers by the kind byte given at construction; any kind outside 0–28
 * falls to the default. The superclass always gets 21.
 */
package unnamed;

public final class ComponentFactory5 extends GameUtil {
	public final byte kind8;

	public ComponentFactory5(byte kind) {
		super((byte)21);
		this.kind8 = kind;
	}

	@Override
	public final ScreenProvider getSettings() {
		// Many kinds share ElementFactory4 and differ only in the byte passed, for example kind 4
		// gives 19 and kind 28 gives 29. Any other value, including a negative one, gives
		// ViewFactory5 with 1.
		switch(this.kind8) {
			case 0: return new ElementFactory4((byte)18);
			case 1: return new ProbeFactory((byte)1);
			case 2: return new PanelWidgetFactory((byte)1);
			case 3: return new SwitchableSourceFactory((byte)1);
			case 4: return new ElementFactory4((byte)19);
			case 5: return new ElementFactory4((byte)20);
			case 6: return new EventsPanelFactory((byte)15);
			case 7: return new ViewFactoryByType((byte)1);
			case 8: return new ElementFactory4((byte)21);
			case 9: return new DefaultFactory2();
			case 10: return new ByteFactory((byte)1);
			case 11: return new ElementFactory4((byte)22);
			case 12: return new ElementFactory4((byte)23);
			case 13: return new ElementFactory4((byte)24);
			case 14: return new HandlerFactory9((byte)19);
			case 15: return new ComponentFactory10((byte)20);
			case 16: return new TypeFactory3((byte)21);
			case 17: return new ElementFactory2((byte)22);
			case 18: return new ElementFactory4((byte)25);
			case 19: return new SessionFactory10((byte) 23);
			case 20: return new ElementFactory4((byte)26);
			case 21: return new LinkFactory((byte) 24);
			case 22: return new ModelFactory4((byte)1);
			case 23: return new ElementFactory4((byte)27);
			case 24: return new SwitchableFactory((byte)1);
			case 25: return new ElementFactory4((byte)28);
			case 26: return new MapFactory((byte) 1);
			case 27: return new SelectionFactory2((byte)28);
			case 28: return new ElementFactory4((byte)29);
			default: return new ViewFactory5((byte)1);
		}
	}
}
