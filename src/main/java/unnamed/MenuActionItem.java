package unnamed;

/**
 * Menu item.
 */
public final class MenuActionItem extends ActionItem {

    public final byte kind;
    public final EditorMenuBar owner;

    public MenuActionItem(EditorMenuBar owner, String tag, byte kind) {
        super(tag, symbolFor(kind));
        this.kind = kind;
        this.owner = owner;
    }

    public MenuActionItem(EditorMenuBar owner) {
        super("Save", '\u000e');
        this.kind = 23;
        this.owner = owner;
    }

    public MenuActionItem(EditorMenuBar owner, String tag, byte kind, boolean hasAction) {
        super(tag, null);
        this.kind = kind;
        this.owner = owner;
    }

    private static char symbolFor(byte kind) {
        switch (kind) {
            case 13:
                return '>';

            case 14:
                return '\u0010';

            case 20:
                return '\u270f';

            default:
                return '<';
        }
    }

    @Override
    public boolean isEnabled() {
        final byte kind = this.kind;

        switch (kind) {
            case 0:
                return owner.fileChooser.fourth instanceof MapHost;

            case 1: {
                final ActionHandler owner = this.owner.fileChooser;
                return owner.fourth != owner.first;
            }

            case 2:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();
            case 3:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();
            case 4:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();
            case 5:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();
            case 6:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();
            case 7: {
                final EditorMenuBar owner = this.owner;
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty() && ((SystemInfoBase) owner.fileChooser.fourth).canCancel();
            }
            case 8:
                // Enabled only while an MP4 builder plugin is registered
                if (((SystemInfoBase) owner.fileChooser.fourth).isEmpty()) {
                    final TextNode key = Mp4BuilderInfo.mp4BuilderTitle;
                    final PlatformBase registry = ClientSession.getInstance();
                    final boolean registered;
                    synchronized (registry.lock) {
                        registered = registry.find(key) != null;
                    }
                    return registered;
                }
                return false;

            case 9:
                if (((SystemInfoBase) owner.fileChooser.fourth).isEmpty()) {
                    final TextNode key = Mp4BuilderInfo.mp4BuilderTitle;
                    final PlatformBase registry = ClientSession.getInstance();
                    final boolean registered;
                    synchronized (registry.lock) {
                        registered = registry.find(key) != null;
                    }
                    return registered;
                }
                return false;

            case 10:
                return ((SystemInfoBase) owner.fileChooser.fourth).isEmpty();

            case 11:
                return ((SystemInfoBase) owner.fileChooser.fourth).isLocked();

            case 12:
                return ((SystemInfoBase) owner.fileChooser.fourth).isReadOnly();

            case 13:
                return ((SystemInfoBase) owner.fileChooser.fourth).isMuted();

            case 14:
                return ((SystemInfoBase) owner.fileChooser.fourth).isTrackingEnabled();

            case 15:
                return ((SystemInfoBase) owner.fileChooser.fourth).isOnline();

            case 16:
                return ((SystemInfoBase) owner.fileChooser.fourth).isHidden();

            case 17:
                return owner.fileChooser.fourth instanceof MapHost;

            case 18: {
                final ActionHandler owner = this.owner.fileChooser;
                return owner.fourth != owner.first;
            }

            case 19:
                return owner.fileChooser.fourth instanceof MapHost;

            case 20:
                return owner.fileChooser.fourth instanceof MapHost;

            case 21:
                return owner.fileChooser.fourth instanceof MapHost;

            case 22:
                return owner.fileChooser.fourth instanceof MapHost;

            case 23: {
                final SystemInfoBase component = (SystemInfoBase) owner.fileChooser.fourth;
                return component.value != null && component.canRetry();
            }

            default: {
                final ActionHandler owner = this.owner.fileChooser;
                return owner.fourth != owner.first;
            }
        }
    }
}
