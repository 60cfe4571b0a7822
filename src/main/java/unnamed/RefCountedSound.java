package unnamed;

import com.badlogic.gdx.audio.Sound;

public final class RefCountedSound implements Looper2
{
    public final TaskCallbackImpl fileHandle;
    public final Sound sound;
    public final SoundClip playback;
    public int refCount;
    
    public RefCountedSound(final TaskCallbackImpl fileHandle, final Sound sound) {
        super();
        this.fileHandle = fileHandle;
        this.sound = sound;
        this.playback = new SoundClip(sound);
        this.refCount = 1;
    }
    
    /**
     * Shares one loaded Sound among users: the creator holds the first count, refresh adds one for
     * each further user, and release drops one. Playback control goes to a SoundClip built on the
     * sound. When the count reaches zero, the file in the task callback's payload is scheduled for
     * deletion on exit, and a failure there is only logged.
     */
    @Override
    public final void release() {
        final FileNode fileNode = (FileNode)this.fileHandle.payload;
        // The clip is released on every call, not only on the last one.
        this.playback.release();
        --this.refCount;
        if (this.refCount != 0) {
            return;
        }
        try {
            fileNode.deleteOnExit();
        }
        catch (Exception ex) {
            Log3.logException("Error deleting file \"" + fileNode + "\".", ex);
        }
    }
    
    @Override
    public final void refresh() {
        // Each further user takes a hold, so one more release is needed before the file goes.
        ++this.refCount;
    }
    
    @Override
    public final float getVolume() {
        return this.playback.volume;
    }
    
    @Override
    public final void loop() {
        this.playback.loop();
    }
    
    @Override
    public final void play() {
        this.playback.play();
    }
    
    @Override
    public final void setVolume(final float volume) {
        this.playback.setVolume(volume);
    }
    
    @Override
    public final void stop() {
        this.playback.onStop();
    }
}
