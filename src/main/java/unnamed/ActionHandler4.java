/*
 * Runs one fixed follow-up action when a state change finishes, chosen by the actionType byte and
 * applied to actionTarget after casting it to the class that the branch expects. The constructor
 * fixes both fields, so an instance always performs the same action on the same object. onFinish
 * either sets a refresh flag, re-runs a filter or refresh, highlights a dialog button, applies a
 * typed hex colour, or rates a typed password. onEvent reacts only for kind 9: it re-applies the
 * colour after each key and, on Enter, also reports the colour to the panel's change handler.
 */
package unnamed;

public final class ActionHandler4 implements StateListener {
    /**
     * Selects the branch of onFinish. Values 0 to 10 each have their own case, and every other
     * value falls to the default branch, which expects an AccountNotificationsScreen.
     */
    public final byte actionType;
    /**
     * Must be an instance of the class that the branch for actionType casts to. A mismatch throws
     * ClassCastException when onFinish or onEvent runs, not when the handler is built.
     */
    public final Object actionTarget;

    public ActionHandler4(final Object actionTarget, final byte actionType) {
        this.actionType = actionType;
        this.actionTarget = actionTarget;
    }

    @Override
    public final void onFinish() {
        switch (actionType){
            case 0: {
                final RenameNationDialog dialog = (RenameNationDialog) this.actionTarget;
                dialog.updating = true;
                break;
            }
            case 1: {
                final RenameSettlementPanel dialog = (RenameSettlementPanel) this.actionTarget;
                dialog.dirty = true;
                break;
            }
            case 2: {
                final LobbyOptionsPanel dialog = (LobbyOptionsPanel) this.actionTarget;
                dialog.settings.refresh();
                break;
            }
            case 3: {
                final GameInfoScreen dialog = (GameInfoScreen) this.actionTarget;
                // Follows the screen's listener value to its SettingsPage and then to that page's
                // callback. When the callback is null, no button is highlighted.
                final SettingsPage presenter = (SettingsPage) dialog.listener.value;
                final DispatchTask4 listener = (DispatchTask4) presenter.callback;
                if (listener != null) ((TemplateEditorPanel) listener.target).dialog.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                break;
            }
            case 4: {
                final FilterPanel dialog = (FilterPanel) this.actionTarget;
                dialog.applyFilter();
                break;
            }
            case 5: {
                final PackBrowserScreen dialog = (PackBrowserScreen) this.actionTarget;
                dialog.applyFilters();
                break;
            }
            case 6: {
                final CampaignSetupScreen dialog = (CampaignSetupScreen) this.actionTarget;
                dialog.applyFilters();
                break;
            }
            case 7: {
                final ViewScreen dialog = (ViewScreen) this.actionTarget;
                final ConfigPanel2 resultHandler = (ConfigPanel2) dialog.listener.value;
                final MultiListener2 input = (MultiListener2)resultHandler.payload;
                if (input != null) {
                    final MenuPanel2 requester = (MenuPanel2) input.target;
                    requester.content.setButtonState(0, Enabled.ENABLED_HIGHLIGHTED);
                }
                break;
            }
            case 8: {
                final GameListScreen dialog = (GameListScreen) this.actionTarget;
                dialog.refresh();
                break;
            }
            case 9: {
                final ColorPickerPanel dialog = (ColorPickerPanel) this.actionTarget;
                final AbstractTextEditor component = dialog.hexField;
                final String text = component.getRawText();
                // A null text skips both applying the colour and rewriting the field.
                if (text != null) {
                    // A parse failure jumps to the empty catch, so neither the picker node nor the
                    // colour model changes, yet the text is still upper-cased below.
                    try {
                        //Apply if valid
                        int value = GameUtils.parseArgbHex(text);

                        //Force full opacity if transparency is hidden
                        if (!dialog.transparencyRow.isVisible()) {
                            // Keeps the low 24 colour bits and forces alpha to 0xFF. For example,
                            // 0x80FF0000 becomes 0xFFFF0000.
                            value = (value & 0x00ffffff) | (0xff << 24);
                        }

                        ((TreeNode2)dialog.colorPicker.owner).depth = value;
                        dialog.colorModel.align = value;
                    } catch (Exception e){
                        //Ignore invalid input
                    }

                    //Normalize text, keeping the caret position
                    final int caretPosition = component.caret;
                    component.setText(StringUtils.toUpperLatin(text));
                    // Passing the saved position as both ends of the range leaves a plain caret
                    // with no selection.
                    component.setSelectionRange(caretPosition, caretPosition);
                }
                break;
            }
            case 10:
                final PasswordChangeDialog dialog = (PasswordChangeDialog) this.actionTarget;
                final ChessPanel label = dialog.windowRef;
                final PasswordStrength strength = LayoutBase.ratePassword(dialog.passwordField.getText());
                final SafetyMode mode;
                // Ordinals 3, 2, 1 and 0 map to the positive, neutral, partly negative and
                // negative schemes. Any other ordinal logs a warning and falls back to the
                // negative scheme.
                switch (strength.ordinal()) {
                    case 3:
                        mode = ColorMode.MODE_POSITIVE;
                        break;
                    case 2:
                        mode = ColorMode.MODE;
                        break;
                    case 1:
                        mode = ColorMode.MODE_NEGATIVE_PART;
                        break;
                    case 0:
                        mode = ColorMode.MODE_NEGATIVE;
                        break;
                    default:
                        {
                            UiFactory.logWarning("Enum not implemented: " + strength);
                            mode = ColorMode.MODE_NEGATIVE;
                        }
                }
                label.setColorScheme(mode);
                label.setTitle(strength.toString());

                //Enable the first button only for a strong enough password
                final NetworkComponentsProvider listener2 = dialog.listener;
                // The button is touched only when there is no listener, or when AccessRules grants
                // access on the listener's peer store. Otherwise it keeps whatever state it had.
                if (listener2 == null || AccessRules.canAccess(((NetworkInitializer)listener2.appContext).peerStore, false)){
                    final Dialog content = dialog.dialog;
                    final Enabled activation;
                    // Uses the same threshold as the colours: ordinals 2 and 3 highlight the first
                    // button, while 0 and 1 disable it.
                    if (strength.ordinal() >= 2){
                        activation = Enabled.ENABLED_HIGHLIGHTED;
                    } else {
                        activation = Enabled.DISABLED;
                    }
                    content.setButtonState(0, activation);
                }
                break;
            // Reached for every actionType outside 0 to 10.
            default:
                ((AccountNotificationsScreen) this.actionTarget).pageState.refresh();
        }
    }

    @Override
    public final void onEvent(final ActionRecorder component, final KeyCode key, final boolean cycling) {
        switch (actionType) {
            case 9:
                onFinish();
                // Kind 9 re-applies the typed colour after every key. Only Enter, with cycling
                // false, also hands the model's current colour to the change handler, and only
                // when a handler is set.
                if (!cycling && KeyCode.isEnter(key)) {
                    final ColorPickerPanel dialog = (ColorPickerPanel) this.actionTarget;
                    final PlayerKickHandler handler = dialog.changeHandler;
                    if (handler != null) handler.updateValue(dialog.colorModel.align);
                }
                break;
            default:
                // Key events of the other kinds need no handling.
        }
    }
}
