package unnamed;

// Calls the owner's event handler when played; every id does the same.
public final class PlayerActionSound extends DrawableFactory {
    public final byte soundType;
    public final BanPanel owner;

    public PlayerActionSound(BanPanel p, byte id) {
        super();

        this.soundType = id;
        this.owner = p;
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
