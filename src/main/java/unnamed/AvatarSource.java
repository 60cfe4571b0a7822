package unnamed;

/**
 * The avatar form that the avatar editor's mode-3 picker (ConfigPanel2) shows and reads: its
 * fields hold the id, the enabled toggle, the delay, name and info inputs, the picture button,
 * colour, motto, level and parts view, gameInfo the record shown (setRoomInfo); listener is the
 * picker's refresh handler (ActionHandler7 kind 16, set by AvatarEditorScreen) and imageHolder the holder of
 * the image panel that the profile popup loads the image file into.
 * Its key is TaskFactory kind 27, the one key of the avatar screens (ComponentFactory7 kind 6) that
 * nothing else holds. The form's layout and how it assembles the parts are not in the code: a
 * concrete form builds them and returns the assembly from buildAssembly.
 */
public abstract class AvatarSource extends CoinsScreenBase {
    public static final TaskFactory KEY = new TaskFactory((byte) 27);

    public ActionHandler7 listener;
    public ImagePanelHolder imageHolder;
    public GameInfo gameInfo;
    public AbstractTextEditor idField;
    public PressableButton enabledToggle;
    public DelayPicker delayPicker;
    public MultiplayerSetupScreen nameInput;
    public MultiplayerSetupScreen infoInput;
    public ConfigPanel2 pictureButton;
    public WidgetBinder colorBinder;
    public AbstractTextEditor mottoField;
    public BoxLayoutView levelBox;
    public ConfigPanel2 partsView;

    public AvatarSource(Object context, byte kind) {
        super(context, kind);
    }

    /** The avatar assembly of the parts chosen in the parts view. */
    public abstract Assembly buildAssembly();
}
