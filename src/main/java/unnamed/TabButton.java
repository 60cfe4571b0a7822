package unnamed;

public abstract class TabButton {
	
	public boolean loaded = false;
	public final String name;
	public String description = null;
	public long lastUpdate = 0L;
	public final boolean isRequired;
	
	public final int minValue;
	public final int maxValue;
	
	public String getTooltip() {
		return null;
	}
	
	public String getSubtitle() {
		return null;
	}
	
	public void reload() {
		PlatformBase context = GameContext.getInstance();
		context.refresh();
	}
	
	public TabButton(String name, int minValue, boolean isRequired, int maxValue) {
		super();
		// The name is stored already localized, not as the raw key.
		this.name = LogSettings.logger.localize(name);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.isRequired = isRequired;
	}
	
}
