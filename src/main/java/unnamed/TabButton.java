/*
 * Abstract base for a tab entry; getStatus and getLabel default to null, and activate exits the
 * program by default.
 */
package unnamed;

public abstract class TabButton {
	
	public boolean loaded = false;
	public final String caption;
	public String description = null;
	public long lastUpdate = 0L;
	public boolean selected;
	public boolean highlighted;
	public final boolean enabled;
	
	public final int color;
	public final int iconIndex;
	
	public String getStatus() {
		return null;
	}
	
	public String getLabel() {
		return null;
	}
	
	public void activate() {
		PlatformBase context = GameContext.getInstance();
		context.exitProgram();
	}
	
	/**
	 * minValue becomes color, maxValue becomes iconIndex and isRequired becomes enabled, while
	 * name is localized before it is stored.
	 */
	public TabButton(String name, int minValue, boolean isRequired, int maxValue) {
		super();
		this.caption = LogSettings.logger.localize(name);
		this.color = minValue;
		this.iconIndex = maxValue;
		this.enabled = isRequired;
	}
	
}
