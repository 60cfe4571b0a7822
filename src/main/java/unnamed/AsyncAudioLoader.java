/*
 * Loads one audio file through libGDX when the deadline check fires: as music when kind is 0, and
 * as a sound effect for any other kind. The result goes to the ErrorCallback sink. On success the
 * sink gets progress 1.0 and then a MusicTrack or SoundClip wrapper. When loading fails it gets a
 * silent player instead: LoopPlayer.IDLE for music, Looper2.DEFAULT for sounds. Both branches end
 * by calling releaseLoad on the LibGdxPlatform once the sink has its result.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public final class AsyncAudioLoader extends DeadlineChecker {
    public final LibGdxPlatform onDone;
    public final ResolvedFile source;
    public final ErrorCallback sink;
    public final byte kind;

    public AsyncAudioLoader(LibGdxPlatform r, ResolvedFile source, ErrorCallback sink, TextValue2 expiryTimestampTextValue2, byte kind) {
        this.kind = kind;
        this.onDone = r;
        this.source = source;
        this.sink = sink;
    }

    @Override
    public final void onExpired() {
        LibGdxPlatform r = onDone;
        ResolvedFile source = this.source;
        ErrorCallback sink = this.sink;
        switch (kind) {
            case 0: {
                NullAudioPlayer sound2D = LoopPlayer.IDLE;
                FileHandle handle = source.handle;
                Music m = null;
                try {
                    AppHelpers.logDebugValue(source, "Reading/FIX {0}");
                    // Only music checks that the file exists first, so a missing music file is
                    // logged and answered with the silent player without trying to open it.
                    boolean fileExists = handle.exists();
                    if (fileExists) {
                        m = Gdx.audio.newMusic(handle);
                        sink.onProgress(1.0f);
                        MusicTrack bgm = new MusicTrack(m);
                        sink.onResult(bgm);
                    } else {
                        AppHelpers.logUnknownError("Music file does not exists (using SILENT): " + source);
                        sink.onResult(sound2D);
                    }
                } catch (Throwable t) {
                    AppHelpers.logFailure("Error loading music (using SILENT): " + source, t);
                    System.gc();
                    // m is non-null only when newMusic returned and a later step threw
                    // (onProgress, the MusicTrack constructor or onResult). The half-made music is
                    // then stopped and disposed, and errors from that cleanup are swallowed so the
                    // silent fallback still reaches the sink.
                    if (m != null) {
                        try {
                            m.stop();
                            m.dispose();
                        } catch (Exception ignored) {
                        }
                    }
                    sink.onResult(sound2D);
                }
                // Runs after either outcome, so the platform hears of the finished load even when
                // loading failed.
                r.releaseLoad();
                return;
            }
            default: {
                try {
                    AppHelpers.logDebugValue(source, "Reading/FIX {0}");
                    // There is no existence check here, so a missing sound file surfaces as a
                    // thrown error and lands in the catch.
                    Sound s = Gdx.audio.newSound(source.handle);
                    sink.onProgress(1.0f);
                    SoundClip sound = new SoundClip(s);
                    sink.onResult(sound);
                } catch (Throwable t) {
                    AppHelpers.logFailure("Error loading sound (using SILENT): " + source, t);
                    System.gc();
                    sink.onResult(Looper2.DEFAULT);
                }
                r.releaseLoad();
                return;
            }
        }
    }
}
