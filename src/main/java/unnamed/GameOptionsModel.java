package unnamed;

/**
 * The options screen that the member admin dialog (MemberAdminAction) shows in its fixed-width
 * options row, wrapped in a GameOptionsPanel. KEY is kind 21 of ComponentFactory2, the one kind of
 * that switch that no key held (its case named a settings view), built by ComponentFactory7
 * kind 31. What the options are is not in the code, so its content is an empty spacer, as
 * PlaceholderScreen's is (no content shown: plainest).
 */
public final class GameOptionsModel extends CoinsScreenBase {
    public static final ComponentFactory2 KEY = new ComponentFactory2((byte) 21);

    public final Content content = AppHelpers.createEmptySpacer();

    public GameOptionsModel(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final Content getContent() {
        return content;
    }
}
