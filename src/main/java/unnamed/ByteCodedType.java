/*
 * Stores a byte code fixed at construction and maps it to a GameUtil constant held by another
 * class. getType is final, so a subclass chooses its type only through the code it passes to the
 * constructor.
 */
package unnamed;

public abstract class ByteCodedType implements ScreenProvider {
    /**
     * Public and final, so the code stays the same for the object's lifetime, and getType always
     * gives the same result for one instance.
     */
    public final byte code;

    public ByteCodedType(byte code) {
        this.code = code;
    }

    @Override
    public final GameUtil getType() {
        // Codes 0 to 28 each pick their own constant. A negative byte or any code from 29 to 127
        // falls through to the default, ChartPanel2.DEFAULT_STYLE.
        switch (this.code) {
            case 0: return TimelineToolbar.TYPE;
            case 1: return EffectsPanel.TYPE;
            case 2: return LayerToolbar.KEY;
            case 3: return FileListPanel.TYPE;
            case 4: return FilenameDialog.TYPE;
            case 5: return RemoveContentPanel2.BUTTON_FLAG;
            case 6: return Panel2.TYPE;
            case 7: return ContentHolder.TYPE;
            case 8: return ResourceListPanel.TYPE;
            case 9: return ToolPanel.TYPE;
            case 10: return ResourceLegendPanel.TYPE;
            case 11: return TutorialSelectionPanel.TYPE;
            case 12: return ActionPanel.TYPE;
            case 13: return TextPanel.DEFAULT_FONT;
            case 14: return SettingsPanel4.TASK_FACTORY;
            case 15: return ItemListScreen.TYPE;
            case 16: return AvatarMakerDialog.TYPE;
            case 17: return UnlockPanel.TYPE;
            case 18: return MenuPanel.TYPE;
            case 19: return PurchaseScreen.purchaseKey;
            case 20: return ProductSelectionScreen.TYPE;
            case 21: return PayWithCoinsDialog.DIALOG_LAYOUT;
            case 22: return OptionsPanel.TYPE;
            case 23: return KeyboardPanel2.FACTORY;
            case 24: return KeyboardScreen.FACTORY;
            case 25: return AvatarPanel.TYPE;
            case 26: return SummaryPanel.TYPE;
            case 27: return StatusPanel.TYPE;
            case 28: return SettingsPanel7.PANEL_INFO;
            default: return ChartPanel2.DEFAULT_STYLE;
        }
    }
}
