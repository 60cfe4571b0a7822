package unnamed;

public abstract class ScaledSound implements SoundPlayer
{
    public final ScaleNotifier group;
    public SoundPlayer delegate;
    public float baseVolume;
    public int refCount;

    // Creates a volume-scaled wrapper around a Sound2 delegate and registers it with the group.
    public ScaledSound(final ScaleNotifier group, SoundPlayer delegate) {
        // The reference count starts at 1 for the creator; each release() call removes one
        // reference.
        this.refCount = 1;
        this.group = group;
        this.delegate = delegate;
        this.baseVolume = delegate.getVolume();
        // The volume is applied before the sound is registered with the group, so it is already
        // scaled for the current group state.
        this.applyVolume();
        synchronized (group.lock) {
            group.listeners.add(this);
        }
    }

    @Override
    public final float getVolume() {
        return this.baseVolume;
    }

    @Override
    public final void play() {
        final SoundPlayer delegate = this.delegate;
        if (delegate != null) {
            delegate.play();
        }
    }

    // Stops playback of the sound.
    @Override
    public final void stop() {
        final SoundPlayer delegate = this.delegate;
        if (delegate != null) {
            delegate.stop();
        }
    }

    // Sets the base volume of the sound.
    @Override
    public final void setVolume(final float baseVolume) {
        if (baseVolume != this.baseVolume) {
            this.baseVolume = baseVolume;
            this.applyVolume();
        }
    }

    /**
     * Takes one more hold on the sound; each hold is given back with release().
     */
    @Override
    public final void refresh() {
        this.refCount++;
    }

    @Override
    public final void release() {
        // Only the release that brings the count to zero frees the delegate and unregisters it;
        // any further call would dereference a null delegate.
        if (--this.refCount == 0) {
            this.delegate.release();
            this.delegate = null;
            synchronized (this.group.lock) {
                this.group.listeners.remove(this);
            }
        }
    }

    // If the dirty flag is set, the volume is set to zero, otherwise the base volume
    // is multiplied with the group's scale to calculate the volume to apply.
    public final void applyVolume() {
        final SoundPlayer delegate = this.delegate;
        if (delegate != null) {
            final ScaleNotifier group = this.group;
            // A dirty group mutes the sound, while baseVolume still keeps the requested level for
            // later reapplying.
            delegate.setVolume(this.baseVolume * (group.dirty ? 0.0f : group.scale));
        }
    }
}
