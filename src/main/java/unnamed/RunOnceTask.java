/*
 * Runs the subclass's run at most once, on the first reset or setLevel call, whichever comes
 * first.
 */
package unnamed;

public abstract class RunOnceTask implements Resettable
{
    public boolean finished;

    public RunOnceTask()
    {
        this.finished = false;
    }

    @Override
    public final void reset()
    {if (!this.finished)
        {
            // The flag is set before run, so a nested call from inside run does nothing.
            this.finished = true;
            this.run();
        }
    }

    @Override
    public final void setLevel(int level)
    {if (!this.finished)
        {
            this.finished = true;
            this.run();
        }
    }

    public abstract void run();

    public RunOnceTask(int unused)
    {
    }

}
