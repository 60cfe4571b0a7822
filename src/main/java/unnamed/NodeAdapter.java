package unnamed;

/**
 * Adapts a MapNode to MapObject by exposing only its title; every other getter returns null or 0
 * and setPicture does nothing.
 */
public final class NodeAdapter implements MapObject {
    public final MapNode source;

    public NodeAdapter(MapNode source) {
        this.source = source;
    }

    @Override
    public final UserKey getUserKey() {
        return null;
    }

    @Override
    public final void setPicture(PictureProxy pictureProxy) {
    }

    @Override
    public final Object getPayload() {
        return null;
    }

    @Override
    public final Region getRegion() {
        return null;
    }

    @Override
    public final String getTitle() {
        return this.source.title;
    }

    @Override
    public final String getSubtitle() {
        return null;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final String getDescription() {
        return null;
    }
}
