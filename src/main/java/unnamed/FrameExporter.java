/*
 * Saves one animation frame when its deadline expires. It refreshes the shared surface, creates a
 * temporary PNG file for the frame, passes the surface to the AnimationWriter with a timestamp,
 * and writes the surface pixels to the file. The frame and file arrays, the lock and the
 * one-element done flag are shared with whoever created the task, and that code reads the results
 * through them.
 */
package unnamed;

public final class FrameExporter extends DeadlineChecker
{
    public FrameExporter(DelegatingSurface[] frames, FileNode[] encodedFrames, int frameIndex, AnimationWriter writer, float ms, Object lock, boolean[] doneFlag)
    {
        this.frames = frames;
        this.encodedFrames = encodedFrames;
        this.frameIndex = frameIndex;
        this.writer = writer;
        this.scale = ms;
        this.lock = lock;
        this.doneFlag = doneFlag;
    }

    @Override
    public final void onExpired()
    {
        try
        {
            // Only the first surface is used; every exporter writes frames[0], so frames at
            // different indices reuse the same surface.
            this.frames[0].refresh();
            this.encodedFrames[this.frameIndex] = GameContext.getInstance().createTempFile( "png" );
            // The timestamp is frameIndex times scale, rounded. Example: frame 3 with scale 40
            // gives 120.
            this.writer.writeFrame( this.frames[0], 0, 0, MathUtils.round( this.frameIndex * this.scale ) );
            final DelegatingSurface frame = this.frames[0];
            // The surface must also be a RefCountedBitmap so its width and height can be read for
            // the full pixel copy.
            DateNavigator.writeArchive( frame.copyPixels( 0, 0, ((RefCountedBitmap) frame).width, ((RefCountedBitmap) frame).height ), this.encodedFrames[this.frameIndex], true );
        }
        catch( Exception e ) { UiFactory.logFailure( "Error saving frame as PNG.", e ); }

        // Signal completion.
        synchronized (this.lock)
        {
            // This runs after the catch, so the flag is set whether or not saving succeeded.
            // Writing it under the shared lock lets a waiting thread see it.
            this.doneFlag[0] = true;
        }
    }

    public final DelegatingSurface[] frames;
    public final FileNode[] encodedFrames;
    public final int frameIndex;
    public final AnimationWriter writer;
    public final float scale;
    public final Object lock;
    public final boolean[] doneFlag;
}
