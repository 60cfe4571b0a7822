package unnamed;

/**
 * The callback of the nation row in the diplomacy message panel (DiplomacyMessagePanel's
 * messageEditor, kind 13): the row hands the nation it shows to this callback.
 * What kind 13 does with that nation is not shown by any code yet; like the other
 * kind-switched classes, a kind without a case fails loudly.
 */
public final class ContextCallback implements ElementVisitor2 {
    public final DiplomacyMessagePanel panel;
    public final PlayContext context;
    public final byte kind;

    public ContextCallback(DiplomacyMessagePanel panel, PlayContext context, byte kind) {
        this.panel = panel;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void handleTarget(PlayerState target) {
        switch (this.kind) {
        default:
            ThrowHelper.throwWithPrefix(this.kind, "Not implemented: ");
        }
    }
}
