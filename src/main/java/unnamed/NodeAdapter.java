/*
 * Read-only view that lets an AdditionalMapsMod stand in as a MapObject, reading source.title
 * afresh on each getTitle or getName call, so a later change to that title shows through.
 */
package unnamed;

/**
 * Adapts an AdditionalMapsMod to MapObject by exposing only its title; every other getter returns null or 0
 * and setListener does nothing.
 */
public final class NodeAdapter implements MapObject {
    /**
     * Must be non-null: getTitle and getName dereference it on every call.
     */
    public final AdditionalMapsMod source;

    public NodeAdapter(AdditionalMapsMod source) {
        this.source = source;
    }

    public final UserKey getUserKey() {
        return null;
    }

    @Override
    public final void setListener(PictureProxy pictureProxy) {
    }

    public final Object getPayload() {
        return null;
    }

    @Override
    public final ImageResource getShape() {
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

    @Override
    public final String getName() {
        // Same value as getTitle; both are null when the source title is null.
        return this.source.title;
    }

    @Override
    public final MapTexture getQueue() {
        return null;
    }
}
