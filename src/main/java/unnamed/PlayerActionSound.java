package unnamed;

// Calls the owner's event handler when played; every id does the same.
public final class PlayerActionSound extends DrawableFactory implements StateListener {
    public final byte soundType;
    public final BanPanel owner;

    public PlayerActionSound(BanPanel p, byte id) {
        super();

        this.soundType = id;
        this.owner = p;
    }

    /** A field of the ban panel was edited: the edit plays this field's action. */
    @Override
    public final void onFinish() {
        play();
    }

    /** Keys need no step of their own: each edit they make arrives through onFinish. */
    @Override
    public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
    }

    @Override
    public final void play() {
        byte soundType_ = this.soundType;

        switch(soundType_) {
            case 0: {
                this.owner.eventHandler.handle();
                break;
            }
            case 1: {
                this.owner.eventHandler.handle();
                break;
            }
            default:
                this.owner.eventHandler.handle();
        }
    }
}
