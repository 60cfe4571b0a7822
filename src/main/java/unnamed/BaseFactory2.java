package unnamed;

/**
 * Base of the factories that a byte code picks (ScreenFactory, ComponentFactory2, PartFactory,
 * ScreenFactory5): each constant is one shared instance, used as the key of what it creates.
 */
public abstract class BaseFactory2 {
	public final byte code;

	public BaseFactory2(byte code) {
		this.code = code;
	}

	public static String formatMultiplier(int value) {
		return GameUtil.formatMultiplier(value);
	}

	public static Canvas2 createIconLarge() {
		return GameUtil.createIconLarge();
	}
}
