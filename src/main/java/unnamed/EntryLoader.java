package unnamed;

/**
 * The loader of the offer editor's entry (CommandHandler kind 6, button 1: ServiceRegistry.loader):
 * no code shows the request that loads data for an edited entry, so a load reports that to the
 * callback's error route. Request not shown.
 */
public final class EntryLoader {

	/** Request not shown. */
	public final void load(final ErrorCallback callback, final SkuItem entry, final Object extra) {
		callback.logError(new BitmapRuntimeException("Not implemented."));
	}
}
