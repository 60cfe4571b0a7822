/*
 * Closes a pillage window and then tells a listener how it ended, choosing the callback by a mode
 * byte fixed at construction.
 */
package unnamed;

public final class CloseAndNotifyTask extends BaseAction
{
    public final byte mode;
    public final PillageWindow resource;
    public final ResultReceiver2 listener;

    public CloseAndNotifyTask(final PillageWindow resource, final ResultReceiver2 listener, final byte mode)
    {super();
        this.mode = mode;
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public final void perform()
    {
        final byte choice = this.mode;
        final ResultReceiver2 resultListener1 = this.listener;
        PillageWindow resource1 = this.resource;

        // The window is closed before either callback. Mode 0 passes the window's selected value
        // to onResult, and every other mode calls onClose.
        switch (choice)
        {
		case 0:
            resource1.close();
            resultListener1.onResult(resource1.selected);
			break;
		default:
			resource1.close();
            resultListener1.onClose();
			break;

		}

    }
}
