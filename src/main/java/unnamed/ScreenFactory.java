/*
 * Turns a stored type code into a ScreenProvider: getSettings builds a new provider on every call
 * and picks the class and its byte argument from type. Most codes map to ElementFactory4 with its
 * own byte, and the rest map to single fixed factories.
 */
package unnamed;

public final class ScreenFactory extends GameUtil {

	public final byte type;
	
	public ScreenFactory(byte type) {
		// The superclass always gets 21, whatever the type.
		super((byte)21);
		this.type = type;
	}

	@Override
	public final ScreenProvider getSettings() {
		// Maps each type code to a fixed factory. Codes with no case, such as 29 or values above 31, get
		// the fallback factory.
		switch (type) {
			case 27:
				return new StageFactory((byte)1);
			// Code 0 gets ComponentFactory7 with 29, an argument that no other case uses.
			case 0:
				return new ComponentFactory7((byte)29);
			// ElementFactory4 arguments don't follow the codes in order: 8 gives 1, 13 gives 5, 1
			// gives 0, and 30 and 31 keep their own value.
			case 8:
				return new ElementFactory4((byte)1);
			case 9:
				return new ElementFactory4((byte)2);
			case 16:
				return new ElementFactory4((byte)7);
			case 17:
				return new ElementFactory4((byte)8);
			case 20:
				return new ElementFactory4((byte)11);
			case 10:
				return new ElementFactory4((byte)3);
			case 11:
				return new ElementFactory4((byte)4);
			case 15:
				return new ElementFactory4((byte)6);
			case 25:
				return new ElementFactory4((byte)16);
			case 26:
				return new ElementFactory4((byte)17);
			case 21:
				return new ElementFactory4((byte)12);
			case 22:
				return new ElementFactory4((byte)13);
			case 23:
				return new ElementFactory4((byte)14);
			case 1:
				return new ElementFactory4((byte)0);
			case 13:
				return new ElementFactory4((byte)5);
			case 18:
				return new ElementFactory4((byte)9);
			case 24:
				return new ElementFactory4((byte)15);
			case 19:
				return new ElementFactory4((byte)10);
			case 2:
				return new SelectionPanel2Factory((byte)1);
			case 5:
				return new SwitchableHandlerFactory((byte)1);
			case 6:
				return new PresenterFactory((byte)5);
			case 12:
				return new HandlerFactory3((byte)7);
			case 28:
				return new MenuFactory((byte)1);
			case 14:
				// ModelHandlerFactory is the only case built with no argument.
				return new ModelHandlerFactory();
			case 3:
				return new TaskFactory4((byte)2);
			case 4:
				return new TranslatorFactory((byte)1);
			case 7:
				return new SessionFactoryAdapter((byte)1);
			case 30:
				return new ElementFactory4((byte)30);
			case 31:
				return new ElementFactory4((byte)31);
			// Negative codes also land here, since a byte can't hold values above 127.
			default:
				return new NotificationsScreenFactory((byte)1);
		}
	}

}
