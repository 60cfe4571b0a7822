/*
 * Keeps a set of side bars and a text field in step with the component held in
 * listPanel.layoutManager.fourth, and routes keys and taps to that component. Each onInput pass
 * first adds or removes clickHandler as a StatusTicker listener according to canRetry, then
 * rebinds. When fourth is the same object as first, every bar model is cleared. A MapHost is bound
 * to every bar, and an AssemblyFile is bound only to the text field. Every method here casts
 * fourth to ComponentManager, so it must be one whenever they run.
 */
package unnamed;

public final class ChatPanel2 extends GameDisplayOptionsPanel {

    public final EntityRowBinder textField;

    public final ListPanel4 listPanel;

    public final GameDisplayOptionsPanel sideLabel;

    public final LayoutWrapper sideListPanel;

    public ChatPanel2(ListPanel4 listPanel, Content[] contents, EntityRowBinder textField, GameDisplayOptionsPanel sideLabel, LayoutWrapper sideListPanel) {
        super(".-", contents, (byte) 2);
        this.listPanel = listPanel;
        this.textField = textField;
        this.sideLabel = sideLabel;
        this.sideListPanel = sideListPanel;
    }

    /**
     * A single DateNavigator instance is kept so that the add and remove calls under saveTag refer
     * to the same listener object.
     */
    public final DateNavigator clickHandler = new DateNavigator((byte) 13);

    @Override
    public final void onInput(Canvas g) {
        // Registration is re-evaluated on every input pass, so the listener follows canRetry as it
        // changes.
        final boolean canRetry = ((ComponentManager) listPanel.layoutManager.fourth).canRetry();
        if (canRetry) {
            StatusTicker.getInstance().addListener(clickHandler, StatusTicker.saveTag);
        } else {
            StatusTicker.getInstance().removeListener(clickHandler, StatusTicker.saveTag);
        }
        // This is an identity comparison. The branch runs only when fourth and first are the same
        // object, and it clears every bar model so none keeps the previous component.
        if (((ComponentManager) listPanel.layoutManager.fourth) == listPanel.layoutManager.first) {
            listPanel.controller.setVisibility(Visibility.VISIBLE);
            listPanel.leftBar.bind(null);
            {
                final MapZoomPanel controller3 = (MapZoomPanel) listPanel.rightBar.content;
                controller3.selectedGroup = null;
                ((EditorPanel) controller3.zoomValue.content).model = null;
            }
            ((RhythmEditorPanel) listPanel.topBar.content).model = null;
            ((InterpolationPanel) listPanel.headerBar.content).editor = null;
            ((CropBalloonSettingsPanel) listPanel.footerBar.content).model = null;
            listPanel.sideBar.bind(null);
            textField.setItem(null);
            sideLabel.setVisibility(Visibility.INVISIBLE_GONE);
            textField.setVisibility(Visibility.INVISIBLE_GONE);
        } else {
            // Any component other than first hides the controller. A component that is neither a
            // MapHost nor an AssemblyFile changes nothing else, so the bars keep their previous
            // bindings.
            listPanel.controller.setVisibility(Visibility.INVISIBLE_GONE);
            final ComponentManager ci = (ComponentManager) listPanel.layoutManager.fourth;
            if (ci instanceof MapHost) {
                final MapHost timeline = (MapHost) ci;
                listPanel.leftBar.bind(timeline);
                {
                    final MapZoomPanel controller3 = (MapZoomPanel) listPanel.rightBar.content;
                    controller3.selectedGroup = timeline;
                    ((EditorPanel) controller3.zoomValue.content).model = timeline;
                }
                ((RhythmEditorPanel) listPanel.topBar.content).model = timeline;
                ((InterpolationPanel) listPanel.headerBar.content).editor = timeline;
                ((CropBalloonSettingsPanel) listPanel.footerBar.content).model = timeline;
                listPanel.sideBar.bind(timeline);
                // In this branch the text field is emptied and hidden; only the bars carry the
                // MapHost.
                textField.setItem(null);
                // The side list is shown for every session kind except WorkStatus.IMAGE.
                if (timeline.getSession().kind != WorkStatus.IMAGE)
                    sideListPanel.setVisibility(Visibility.VISIBLE);
                else
                    sideListPanel.setVisibility(Visibility.INVISIBLE_GONE);
                // A selected balloon takes precedence over a selection. With a balloon and three
                // selected items, only footerBar shows; with no balloon and one item, only
                // headerBar; with neither, only topBar.
                if (timeline.selectedBalloon != null) {
                    listPanel.topBar.setVisibility(Visibility.INVISIBLE);
                    listPanel.headerBar.setVisibility(Visibility.INVISIBLE);
                    listPanel.footerBar.setVisibility(Visibility.VISIBLE);
                } else if (timeline.getSelectionCount() > 0) {
                    listPanel.topBar.setVisibility(Visibility.INVISIBLE);
                    listPanel.headerBar.setVisibility(Visibility.VISIBLE);
                    listPanel.footerBar.setVisibility(Visibility.INVISIBLE);
                } else {
                    listPanel.topBar.setVisibility(Visibility.VISIBLE);
                    listPanel.headerBar.setVisibility(Visibility.INVISIBLE);
                    listPanel.footerBar.setVisibility(Visibility.INVISIBLE);
                }
                sideLabel.setVisibility(Visibility.VISIBLE);
                textField.setVisibility(Visibility.INVISIBLE_GONE);
            } else if (ci instanceof AssemblyFile) {
                final AssemblyFile editor = (AssemblyFile) ci;
                // The assembly is bound to the text field before editor.source is read from the
                // field's content, and the bars are then cleared as in the first branch.
                textField.setItem(editor.assembly);
                editor.source = ((ColorPaletteEditor) textField.content).selectedSource;
                listPanel.leftBar.bind(null);
                {
                    final MapZoomPanel controller3 = (MapZoomPanel) listPanel.rightBar.content;
                    controller3.selectedGroup = null;
                    ((EditorPanel) controller3.zoomValue.content).model = null;
                }
                ((RhythmEditorPanel) listPanel.topBar.content).model = null;
                ((InterpolationPanel) listPanel.headerBar.content).editor = null;
                ((CropBalloonSettingsPanel) listPanel.footerBar.content).model = null;
                listPanel.sideBar.bind(null);
                // sideListPanel is not touched here or in the first branch, so it keeps the
                // visibility a MapHost pass last gave it.
                sideLabel.setVisibility(Visibility.INVISIBLE_GONE);
                textField.setVisibility(Visibility.VISIBLE);
            }
        }
        super.onInput(g);
    }

    @Override
    public final Content findChildAt(int g, int h) {
        // Falls back to this panel when no child is hit, so a position inside the panel never
        // resolves to null.
        final Content child = super.findChildAt(g, h);
        return child != null ? child : this;
    }

    @Override
    public final void setChildrenHidden(boolean hidden) {
        super.setChildrenHidden(hidden);
        // When the children are unhidden, the listener is dropped; the next onInput adds it back
        // if canRetry still holds.
        if (!hidden) {
            StatusTicker.getInstance().removeListener(clickHandler, StatusTicker.saveTag);
        }
    }

    @Override
    public final boolean dispatchEvent(ActionRecorder recorder, KeyCode keyCode, boolean consumed) {
        // Only keys that super does not handle reach these shortcuts; a key that super handles
        // returns true at the end.
        if (!super.dispatchEvent(recorder, keyCode, consumed)) {
            // The confirm key calls onStart even when consumed is already true.
            if (KeyCode.isConfirm(keyCode, recorder)) {
                ((ComponentManager) listPanel.layoutManager.fourth).onStart();
                return true;
            }
            // cases are KeyCode ordinals
            switch (keyCode.ordinal()) {
                // Returns true whether or not Ctrl is down, so this key is swallowed even when no
                // action runs. Ctrl with Shift calls onCreate, and Ctrl alone calls onResume.
                case 4:
                    if (recorder.isCtrlDown() && !consumed) {
                        if (recorder.isShiftDown()) {
                            ((ComponentManager) listPanel.layoutManager.fourth).onCreate();
                        } else {
                            ((ComponentManager) listPanel.layoutManager.fourth).onResume();
                        }
                    }
                    return true;
                case 20:
                    // Without Ctrl this key is left unhandled. With Ctrl, fourth is also read as a
                    // SystemInfoBase, and saving is shown only when its value is non-null and
                    // canRetry holds.
                    if (!recorder.isCtrlDown()) return false;
                    if (!consumed) {
                        final Comparable howl = ((SystemInfoBase) listPanel.layoutManager.fourth).value;
                        if (howl != null && ((ComponentManager) listPanel.layoutManager.fourth).canRetry()) {
                            GameUtil.showSaving(((SystemInfoBase) listPanel.layoutManager.fourth));
                        }
                    }
                    return true;
                // As in the first case, this key is reported handled even without Ctrl; only Ctrl
                // with consumed false calls onDestroy.
                case 23:
                    if (recorder.isCtrlDown() && !consumed) {
                        ((ComponentManager) listPanel.layoutManager.fourth).onDestroy();
                    }
                    return true;
                case 26:
                case 27:
                    if (!recorder.isCtrlDown()) return false;
                    if (!consumed) {
                        // Trace: Y, or Z with the Y/Z swap on, checks isVisible; Z with the swap
                        // off checks isEditable. Whichever check is chosen, a true result plays
                        // the click sound.
                        if (keyCode != KeyCode.Y && (keyCode != KeyCode.Z || !AppContext.getSettings().keyboard.isYZSwapped())) {
                            if (((ComponentManager) listPanel.layoutManager.fourth).isEditable()) {
                                AppContext.themeFactory.getClickSound().play();
                            }
                        } else if (((ComponentManager) listPanel.layoutManager.fourth).isVisible()) {
                            AppContext.themeFactory.getClickSound().play();
                        }
                    }
                    return true;
                // No modifier is needed here; both keys stop the component unless consumed is
                // already true.
                case 85:
                case 86:
                    if (!consumed) {
                        ((ComponentManager) listPanel.layoutManager.fourth).onStop();
                    }
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onMouseButton(boolean pressed, boolean secondary, int x, int y, GestureTracker dragTracker) {
        // Any active gesture is consumed, but only a tap calls onStart; with no gesture the press
        // is left unhandled.
        if (dragTracker.hasActiveGesture()) {
            if (dragTracker.isTapActive(true)) {
                // Clicked
                ((ComponentManager) listPanel.layoutManager.fourth).onStart();
            }
            return true;
        }
        return false;
    }
}
