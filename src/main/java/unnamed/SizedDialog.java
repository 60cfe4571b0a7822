package unnamed;

public abstract class SizedDialog extends BaseWidget2 {
    public final ViewHost world;

    public SizedDialog(ViewHost world, SoundMarker cb, String title) {
        // Default dialog size is 400 by 290.
        this(world, cb, title, 400, 290);
    }

    public SizedDialog(ViewHost world, SoundMarker cb, String title, int w, int h) {
        super(cb, w, h, title);
        this.world = world;
    }
}
