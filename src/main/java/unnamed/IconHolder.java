package unnamed;

/**
 * A drawable whose icon can be swapped while it is shown, with the value that the icon stands for.
 * It takes the size of its icon, and 0 by 0 with no icon.
 */
public final class IconHolder extends BaseWrapper {
    public Drawable icon;
    public Object value;

    public IconHolder(Drawable icon) {
        this.setIcon(icon);
    }

    /** The retain count moves over to the new icon, as with setChild. */
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        this.setChild(icon);
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    @Override
    public final void draw(Canvas3 surface, int x, int y, int width, int height, long time) {
        if (this.icon != null) {
            this.icon.draw(surface, x, y, width, height, time);
        }
    }

    @Override
    public final int getWidth() {
        return this.icon != null ? this.icon.getWidth() : 0;
    }

    @Override
    public final int getHeight() {
        return this.icon != null ? this.icon.getHeight() : 0;
    }
}
