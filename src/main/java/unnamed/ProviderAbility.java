/*
 * An action of kind 9 whose content is a Label styled from the event target, which must be a
 * TextStyleLoader.
 */
package unnamed;

public final class ProviderAbility extends BaseAction {
	public static final LayoutFactory DEFAULT=new LayoutFactory(
      (byte)6);

	public final Label provider;

	public ProviderAbility(Context4 context, ActionRecorder event) {
		super(context, (byte)9);
		this.provider=new Label(
				new StyleSheet((TextStyleLoader) event.target));
	}

	@Override
	public final Content getContent() {
		return this.provider;
	}
}
