package unnamed;

/**
 * The support panel's state (SupportPanel.buildView looks it up under KEY on its host): the contact
 * page that ScreenFactory9 type 18 builds (ContactScreen), under the name the panel holds it by.
 * The panel's widget binder is bound to it, and the panel leaves its action and its session
 * provider here.
 */
public abstract class SupportState extends CoinsScreenBase {
    public static final ComponentFactory3 KEY = ContactScreen.TYPE;

    /** The action the support panel binds to its widget binder (BoundAction kind 12). */
    public BoundAction action;
    /** The session provider the support panel hands over (SupportPanel.callback). */
    public NetworkComponentsProvider provider;

    public SupportState(Object context, byte kind) {
        super(context, kind);
    }
}
