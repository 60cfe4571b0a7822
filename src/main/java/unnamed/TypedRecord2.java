/*
 * Maps a fixed kind byte to one shared screen type value through getType. Subclasses choose the
 * kind in their constructor and cannot change the mapping, since getType is final. Each kind from
 * 0 to 28 has its own case, so the default branch is reached only by other byte values.
 */
package unnamed;

public abstract class TypedRecord2 implements ScreenProvider {
    /**
     * Set once and never changed, so getType returns the same value for an instance on every call.
     */
    public final byte kind;
    
    public TypedRecord2(final byte kind) {
        this.kind = kind;
    }
    
    /**
     * Every branch returns the value of a static field of another class, so no object is created
     * per call and callers share the returned values.
     */
    @Override
    public final GameUtil getType() {
        // Maps the kind byte to a screen type constant. Kinds 0 to 28 each have a case except 25's
        // neighbor gaps; any kind without a case, including out-of-range ones, falls to the stepper
        // screen's button defaults. Kinds 10 and 11 are two different markers of the same view.
        switch (this.kind) {
            // Case order has no effect in a Java switch; cases are matched by value, not by
            // position.
            case 14: {
                return ContentPanel.TYPE;
            }
            case 12: {
                return ColorSettingsScreen.DEFAULT_LAYOUT;
            }
            case 25: {
                return PlayerMenuScreen.FACTORY;
            }
            case 0: {
                return EnrollmentPanel.FACTORY;
            }
            case 26: {
                return StoreScreen.DEFAULT_STYLE;
            }
            case 9: {
                return ChatViewBase.TYPE;
            }
            case 2: {
                return GameSetupPanel.DEFAULT_LAYOUT;
            }
            case 18: {
                return Panel2.ALIGN_TOP;
            }
            case 10: {
                return DualLayerView.THIRD_MARKER;
            }
            case 8: {
                return GameInfoScreen2.KIND;
            }
            case 15: {
                return BoardScreen.FORMATTER;
            }
            case 21: {
                return AbstractRequest.defaults;
            }
            // Though written mid-switch, default only catches kinds outside 0 to 28: for example
            // kind 29 or (byte) -1 both return StepperScreen.BUTTON_DEFAULTS.
            default: {
                return StepperScreen.BUTTON_DEFAULTS;
            }
            case 3: {
                return BoardScreen2.DEFAULT_STYLE;
            }
            case 11: {
                return DualLayerView.FOURTH_MARKER;
            }
            case 19: {
                return RemoveContentDialog.DEFAULT_SIZE;
            }
            case 7: {
                return GameListScreen.TYPE;
            }
            case 16: {
                return MapScreen.FACTORY;
            }
            case 22: {
                return LoginPanel2.DEFAULT_SPEC;
            }
            case 20: {
                return ListScreen3.FACTORY;
            }
            case 17: {
                return RemoveContentPanel.ROW_SPEC;
            }
            case 23: {
                return MapViewScreen.mapViewStyle;
            }
            case 6: {
                return RoundStatusWidget.CODEC;
            }
            case 28: {
                return LoadingScreen.FACTORY;
            }
            case 13: {
                return ToolbarNode.DEFAULT_STYLE;
            }
            case 5: {
                return ItemPanel.TYPE;
            }
            case 1: {
                return ReactiveCursor.TYPE;
            }
            case 24: {
                return ProfileSettingsScreen.DEFAULTS;
            }
            case 4: {
                return GameScreen.SCREEN_FACTORY;
            }
            case 27: {
                return ListScreen4.LIST_KEY;
            }
        }
    }
}
