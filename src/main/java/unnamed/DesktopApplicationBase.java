package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.net.ProxySelector;

/**
 * Adds desktop behaviour on top of LibGdxPlatform. Every lifecycle callback records the calling
 * thread so isMainThread can compare against it. Proxy setup saves the JVM's default ProxySelector
 * once and can later restore it. Tasks are queued on a WorkerPool, with a log when queued work
 * outruns threads. waitForRender blocks until the render counter advances, and disposing under the
 * Desktop application type starts a daemon ShutdownThread.
 */
public abstract class DesktopApplicationBase extends LibGdxPlatform
{
    public WorkerPool workerPool;
    public Thread mainThread;

    public DesktopApplicationBase(SceneData scene, NavigationController config)
    {
        super(scene, config);
    }

    @Override
    public final void setupAutoProxy()
    {
        // The default selector is captured only on the first call, so later calls cannot overwrite
        // the saved one.
        if (!AppUtils.proxyInitialized)
        {
            try { AppUtils.defaultProxySelector = ProxySelector.getDefault(); }
            catch (Exception e) { AppHelpers.logFailure("Could not get init-proxy selector.", e); }
            // The flag is set even when capturing failed, leaving defaultProxySelector at whatever
            // it held before.
            AppUtils.proxyInitialized = true;
        }
        AppHelpers.logInfo("Proxy: setting auto-detect proxy.");
    }

    @Override
    public final void setupProxy()
    {
        AppHelpers.logInfo("Proxy: setting default.");
        // Restoring happens only after setupAutoProxy has run once; otherwise the default selector
        // is left as it is.
        if (AppUtils.proxyInitialized)
        {
            try { ProxySelector.setDefault(AppUtils.defaultProxySelector); }
            catch (Exception e) { AppHelpers.logFailure("Could not set init-proxy selector.", e); }
        }
    }

    @Override
    public void create()
    {
        // Each lifecycle entry point updates mainThread before delegating, so isMainThread answers
        // for the thread that last ran one of them.
        this.mainThread = Thread.currentThread();
        super.create();
    }

    @Override
    public final void dispose()
    {
        this.mainThread = Thread.currentThread();
        super.dispose();
        if (Gdx.app.getType() == Application.ApplicationType.Desktop)
        {
            Thread shd = new ShutdownThread();
            // As a daemon, the thread does not keep the JVM alive by itself.
            shd.setDaemon(true);
            shd.start();
        }
    }

    @Override
    public final boolean isMainThread()
    {
        return Thread.currentThread() == this.mainThread;
    }

    @Override
    public final void loadData(TimeGate task, SizeLevel level)
    {
        if (this.workerPool != null)
        {
            // When the pool's running flag is set, the task is not queued, only logged.
            if (this.workerPool.running)
            {
                AppHelpers.logWarning("Worker Pool: already disposed.");
            } else {
                int missing = 0;
                // Task and level are appended together under the pool's lock, keeping queue and
                // session at matching positions.
                synchronized (this.workerPool.lock)
                {
                    ((ObjectArrayList) this.workerPool.queue).add(task);
                    ((ObjectArrayList) this.workerPool.session).add(level);
                    // missing counts queued tasks beyond the thread count; 60 queued with 8
                    // threads gives 52 and a warning-level log, while 3 queued with 1 thread gives
                    // 2 and a debug-level log.
                    missing = ((ObjectArrayList) this.workerPool.queue).size - ((ObjectArrayList) this.workerPool.threads).size;
                }
                // DeadlineChecker tasks never trigger this log, and nothing is logged when the
                // threads cover the queue.
                if (missing > 0 && !(task instanceof DeadlineChecker))
                {
                    AppHelpers.currentLogger().logValue(missing >= 50 ? LogLevel.W : LogLevel.D, "Worker Pool: more workers than threads (missing: {0}).", missing);
                }
            }
        }
    }

    @Override
    public final void pause()
    {
        this.mainThread = Thread.currentThread();
        super.pause();
    }

    @Override
    public final void render()
    {
        this.mainThread = Thread.currentThread();
        super.render();
    }

    @Override
    public final void resize(int width, int height)
    {
        this.mainThread = Thread.currentThread();
        super.resize(width, height);
    }

    @Override
    public final void resume()
    {
        this.mainThread = Thread.currentThread();
        super.resume();
    }

    @Override
    public final void waitForRender()
    {
        final int i0;
        synchronized (this.renderTicksLock)
        {
            i0 = this.renderTicks;
        }
        // Poll until the render counter has moved past the value read above.
        for (;;)
        {
            final int i1;
            synchronized (this.renderTicksLock)
            {
                i1 = this.renderTicks;
            }
            // Interrupts during the 10 ms sleep are swallowed, so the wait ends only once
            // renderTicks exceeds the starting value.
            if (i0 < i1) break;
            try { Thread.sleep(10L); } catch (Exception ignore) {}
        }
    }
}
