package unnamed;

/**
 * The view type of AvatarEditor: the key that the avatar maker's page is asked for, and the
 * provider that builds a fresh editor for it.
 */
public final class AvatarEditorType extends GameUtil implements ScreenProvider {

    public AvatarEditorType() {
        // 21 is the code that the view-type keys pass to the base class.
        super((byte) 21);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new AvatarEditor(context);
    }
}
