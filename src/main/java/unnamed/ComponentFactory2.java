/*
 * Picks, from its stored type code, which ScreenProvider getSettings builds; the superclass always
 * gets kind 21, whatever the type.
 */
package unnamed;

public final class ComponentFactory2 extends GameUtil {
	public ComponentFactory2(byte type) {
		super((byte)21);
		this.type = type;
	}

	@Override
	public final ScreenProvider getSettings() {
		// A new provider is made on every call. Most codes map to ScreenFactory3 with its own kind
		// number: type 5 gives ScreenFactory3 kind 3, and type 28 gives kind 19. The other codes
		// pick a different factory class.
		switch (type) {
		case 0:
			return new ChannelFactory2((byte)0);
		case 1:
			return new DialogFactory2((byte)1);
		case 2:
			return new ScreenFactory3((byte)0);
		case 3:
			return new ScreenFactory3((byte)1);
		case 4:
			return new ScreenFactory3((byte)2);
		case 5:
			return new ScreenFactory3((byte)3);
		case 6:
			return new ScreenFactory3((byte)4);
		case 7:
			return new ScreenFactory3((byte)5);
		case 8:
			return new ScreenFactory3((byte)6);
		case 9:
			return new WrapperFactory((byte)2);
		case 10:
			return new ScreenFactory3((byte)7);
		case 11:
			return new ScreenFactory3((byte)8);
		case 12:
			return new SceneFactory2((byte)1);
		case 13:
			return new ViewFactory7((byte)1);
		case 14:
			return new ScreenFactory3((byte)9);
		case 15:
			return new ScreenFactory3((byte)10);
		case 16:
			return new MultiplayerHubProvider((byte)5);
		case 17:
			return new ScreenFactory3((byte)11);
		case 18:
			return new ScreenFactory3((byte)12);
		case 19:
			return new ScreenFactory3((byte)13);
		case 20:
			return new ComponentFactory9((byte)6);
		case 21:
			return new ComponentFactory7((byte)31);
		case 22:
			return new ScreenFactory3((byte)14);
		case 23:
			return new RegionFactory((byte)1);
		case 24:
			return new ScreenFactory3((byte)15);
		case 25:
			return new ScreenFactory3((byte)16);
		case 26:
			return new ScreenFactory3((byte)17);
		case 27:
			return new ScreenFactory3((byte)18);
		case 28:
			return new ScreenFactory3((byte)19);
		// Kinds 31-32: the keys of BasicScreen and ButtonScreen, the next kinds this switch did not use.
		case 31:
			return new ComponentFactory7((byte)32);
		case 32:
			return new ComponentFactory7((byte)33);
		case 33:
			return new ComponentFactory7((byte)34);
		// Codes 29 and 30, any code above 33 and any negative byte land here and get CodecAdapter
		// kind 1.
		default:
			return new CodecAdapter((byte)1);
		}
	}

	/**
	 * It is fixed at construction, so an instance always yields the same provider class.
	 */
	public final byte type;
}
