package unnamed;

/**
 * A binding over the inquiry dialog's avatar view (InquiryDialog): kind 1 wraps the view, kind 2
 * wraps that binding. Split from PanelBinding (a ListModel's screen context), whose one
 * constructor takes a ListModel. The dialog keeps neither binding; what their constructors
 * registered is not shown, so this one only holds its view and kind.
 */
public final class AvatarModelBinding {
    public final Object view;
    public final byte kind;

    public AvatarModelBinding(Object view, byte kind) {
        this.view = view;
        this.kind = kind;
    }
}
