package unnamed;

/**
 * The support panel's state (SupportPanel.buildView looks it up under KEY on its host): the panel's
 * widget binder is bound to it, and the panel leaves its action and its session provider here.
 * KEY is kind 30 of ComponentFactory2 (the next kind that switch did not use), built by
 * ComponentFactory7 kind 30. The state shows nothing of its own: its content is an empty spacer,
 * as PlaceholderScreen's is.
 */
public final class SupportState extends CoinsScreenBase {
    public static final ComponentFactory2 KEY = new ComponentFactory2((byte) 30);

    /** The action the support panel binds to its widget binder (BoundAction kind 12). */
    public BoundAction action;
    /** The session provider the support panel hands over (SupportPanel.callback). */
    public NetworkComponentsProvider provider;

    public final Content content = AppHelpers.createEmptySpacer();

    public SupportState(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final Content getContent() {
        return content;
    }
}
