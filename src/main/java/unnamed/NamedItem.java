/*
 * Names an item and exposes its track, a handler setter and view providers by index or MapTexture.
 */
package unnamed;

public interface NamedItem extends Identifiable {

    public String getName();

    public TurnMarker getTrack();

    public void setHandler(final DateTime action);

    public ViewProvider getItemAt(final int index);

    public ViewProvider getItemFor(final MapTexture value);

    public int getCount();
}
