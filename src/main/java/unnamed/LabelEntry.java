package unnamed;

/**
 * One queued province label on the map: its name, an optional subtitle and an icon. The renderer
 * pools these, so init overwrites every field and recycle drops the references.
 */
public final class LabelEntry {
    public int x;
    public int y;
    public boolean highlight;
    public String label;
    public String subtitle;
    public ImageResource icon;

    public final void init(int x, int y, boolean highlight, String label, String subtitle, ImageResource icon) {
        this.x = x;
        this.y = y;
        this.highlight = highlight;
        this.label = label;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public final void recycle() {
        this.label = null;
        this.subtitle = null;
        this.icon = null;
    }
}
