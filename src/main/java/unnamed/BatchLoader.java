/*
 * Handles the result of loading a batch of games held in items. On error it logs the exception
 * through errorHandler. On success it first prunes items in place, but only when context is
 * non-null, and then requests a controller for every remaining entry. Each entry gets its own
 * result slot in an AsyncLoader2 batch, filled from the loader's cache or by creating a room. The
 * batch is then started with a task that receives this callback and the result array.
 */
package unnamed;

public final class BatchLoader extends Callback4
{
    public final GroupAccess context;
    public final DefaultSettings2 items;
    public final LiveMode first;
    public final LiveMode second;
    public final LairGameLinks loader;
    public final MapTexture callback;
    public final ErrorCallback errorHandler;

    public BatchLoader(final GroupAccess context, final DefaultSettings2 items, final LiveMode first, final LiveMode second, final LairGameLinks loader, final MapTexture callback, final ErrorCallback errorHandler)
    {
        this.context = context;
        this.items = items;
        this.first = first;
        this.second = second;
        this.loader = loader;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }

    @Override
    public final void onError(final Exception exception)
    {
        this.errorHandler.logError(exception);
    }

    @Override
    public final void onSuccess()
    {
        if (context != null)
        {
            // The index moves on only when an entry is kept, because removeAt shifts later entries
            // down, and the size is read again on each pass. Example with A kept, B dropped, C
            // kept: i goes from 0 to 1, B is removed at 1 so C moves to 1 and is tested there,
            // then i becomes 2 and the loop ends with two entries.
            for (long i = 0; (i < ((IdentifiedObjectList)this.items.value).items.size); )
            {
                final IdentifiedObjectList games = (IdentifiedObjectList)this.items.value;
                final Group2 previousGame = (Group2)games.get(i);
                // An entry is kept only if it overlaps the period, is recent and is enabled; any
                // failing test removes it.
                if (
                        // Overlaps a time period
                        previousGame.overlapsPeriod(first, second)
                        && previousGame.isRecent()
                        && previousGame.enabled)
                {
                    i++;
                    continue;
                }

                ((IdentifiedObjectList)this.items.value).removeAt(i);
            }
        }

        // Sized after pruning, so slot i always belongs to entry i.
        final DefaultSettings2[] result = new DefaultSettings2[((IdentifiedObjectList)this.items.value).items.size];
        final AsyncLoader2 batch = new AsyncLoader2(false);
        for (int i = 0; i < ((IdentifiedObjectList)this.items.value).items.size; i++)
        {
            final Group2 entry = (Group2)((IdentifiedObjectList)this.items.value).get(i);
            result[i] = new DefaultSettings2();
            final ProgressCallback r = batch.add(result[i]);
            final LairGameLinks loader = this.loader;
            // Use the cached game when there is one, else load it
            final PlayRoomController cached = loader.getCached(entry.id());
            if (cached != null)
                r.onLoaded(cached);
            else
                PlayRoomController.createRoom(new ForwardingCallback(loader, r, (byte)0), loader, entry);
        }

        batch.start(new SwitchableTask((byte)8, this, result, false));
    }
}
