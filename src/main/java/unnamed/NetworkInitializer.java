package unnamed;

/**
 * The app context that the platform builds at start (LibGdxPlatform) and that every screen reads
 * as its appContext; initialize (kind 6 of TaskCallbackImpl) fills one manager per service that
 * discovery found.
 */
public class NetworkInitializer extends AppModel {

	public final WorldDigestFormatter worldFormatter;
	public MetaSaleChannel channel;
	public MetaSaleChannel saleChannel;
	public CashModel cashManager;
	public MailManager mailManager;
	public MarkOperation markManager;
	public CatalogManager rankManager;
	public PackDataSource packSource;
	public CatalogManager idolManager;
	public PoolModel poolLoader;

	public NetworkInitializer(DataHolder app, WorldDigestFormatter options) {
		super(app, options);
		this.worldFormatter = options;
	}
}
