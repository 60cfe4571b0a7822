package unnamed;

/**
 * The custom proxy settings: a default-proxy check box, the proxy type and the host and port
 * fields, in one column that ScreenFactory3 (code 23) builds.
 */
public final class SettingsPanel5 extends CoinsScreenBase {
    /** The key of this panel; ChannelOp kind 3 gives ScreenFactory3 code 23. */
    public static final ChannelOp settingsCodec = new ChannelOp((byte) 3);

    /** The column that holds the rows. */
    public BoxLayoutPanel owner;

    /** Checked: the default proxy is used and the fields below are locked. */
    public PressableButton clock;
    public ColumnLayout store;
    public SelectBox selector;
    public TextBuffer hostField;
    public TextBuffer portField;

    /** The proxy that the default settings give, and the one in use. */
    public ProxyEntry handler;
    public ProxyEntry activeEntry;

    /** The default-proxy row (store): shown only while the preferences give a default proxy. */
    public BaseWidget statusView;

    /** Run after the proxy settings are applied. */
    public RankingHelpHandler secondaryAction;

    public SettingsPanel5(Context4 resolver, byte kind) {
        super(resolver, kind);
    }

    @Override
    public final Content getContent() {
        return this.owner;
    }
}
