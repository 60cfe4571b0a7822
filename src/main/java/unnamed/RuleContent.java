package unnamed;

/**
 * Empty cell whose extent is the rule's cooldown value, read on each measure, so a footer gap
 * follows the screen width (a CooldownRule gives 50 or 92 below 800 pixels and 0 above); a
 * negative value measures 0.
 */
public final class RuleContent extends ViewComponent {
	public final GameContext rule;

	public RuleContent(GameContext rule) {
		super(new EmptyCellProvider());
		this.rule = rule;
	}

	private int extent() {
		final int value = rule != null ? rule.getCooldown() : 0;
		return value >= 0 ? value : 0;
	}

	@Override
	public final int getPreferredWidth(int size) {
		return extent();
	}

	@Override
	public final int getPreferredHeight(int size) {
		return extent();
	}

	@Override
	public final int getMinWidth() {
		return extent();
	}

	@Override
	public final int getMinHeight() {
		return extent();
	}
}
