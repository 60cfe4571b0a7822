/*
 * Moves loader callbacks to the right thread before the subclass sees them. logError and onResult
 * run onError or onResult2 directly on the UI thread, and otherwise wrap them in a PendingAction
 * posted with runOnUiThread. onProgress instead checks LayoutBase.isRunning and otherwise submits
 * an ExportTask2. Subclasses must implement onResult2, and may override onError, which logs by
 * default, and onProgress3, which does nothing.
 */
package unnamed;

public abstract class UserInfoLoader extends ErrorCallback {
    @Override
    public final void logError(Exception ex)
    {
        if (GameContext.getInstance().isOnUiThread())
        {
            this.onError(ex);
        }
        else
        {
            PendingAction action = new PendingAction((byte)4, this, ex, false);
            GameContext.getInstance().runOnUiThread(action);
        }
    }

    @Override
    public final void onResult(Object result)
    {
        if (GameContext.getInstance().isOnUiThread())
        {
            this.onResult2(result);
        }
        else
        {
            PendingAction action = new PendingAction((byte)3, this, result, false);
            GameContext.getInstance().runOnUiThread(action);
        }
    }

    @Override
    public final void onProgress(float progress)
    {
        if (LayoutBase.isRunning())
        {
            this.onProgress3(progress);
        }
        else
        {
            ExportTask2 task = new ExportTask2(this, progress, (byte)0);
            AppUtils.submitTask(task);
        }
    }

    public void onError(Exception ex)
    {
        UiFactory.logFailure("Error loading user info (hiding user-link).", ex);
    }

    public void onProgress3(float progress)
    {
    }

    public abstract void onResult2(Object result);
}
