package unnamed;

/**
 * A record of item fields plus a region slot that is attached later. The host is fixed at
 * construction and the other fields can change.
 */
public final class ItemState implements StateHolder {
	public static final TypeCodec FACTORY = new TypeCodec((byte)3);
	public static final TypeCodec READER = FACTORY;
	public TimedScale owner;
	public KeyedSortedCollection bounds;
	public DateTime startTime;
	public DateTime endTime;
	public String url;
	public String path;
	public String label;
	public String subtitle;
	public String title;
	public TimeStamp info;
	public int count;
	public ImageResource state;
	public final LocaleText host;

	/** The price the payment form's purchase button shows for this item. */
	public final ItemPricing pricing = new ItemPricing(this);

	/** How many of the item a payment buys; no value shown: plainest (one item). */
	public int quantity = 1;

	@Override
	public final ImageResource getState() {
		return this.state;
	}

	@Override
	public final void attach(PictureProxy cell) {
		this.state = cell;
	}

	public ItemState(LocaleText host) {
		this.host = host;
	}
}
