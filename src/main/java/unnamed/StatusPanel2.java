/*
 * Screen whose content is a box panel, with a GameHandle slot. Neither field is set here, so
 * getContent returns null until panel is assigned.
 */
package unnamed;

public final class StatusPanel2 extends CoinsScreenBase {
	public static final ComponentFactory2 KIND = new ComponentFactory2((byte) 17);
	
	public BoxLayoutPanel panel;
	public GameHandle state;
	
	@Override
	public final Content getContent() {
		return panel;
	}
	
	public StatusPanel2(Object context, byte factoryID) {
		super(context, factoryID);
	}
}
