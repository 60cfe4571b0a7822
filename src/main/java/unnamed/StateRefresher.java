/*
 * Refreshes UI state for a target chosen by kind. Kinds 0 to 4 treat the target as a ResultsPanel
 * and enable its next button, its controls, or both, only while the panel's switch is on. Any
 * other kind treats the target as a FilterPanel. When the grid has a selection and the action
 * handler's context is a LayoutSource, it loads the selected item into the translation view, then
 * shows the key list and hides the select button.
 */
package unnamed;

public final class StateRefresher extends ClientSession implements Lifecycle2 {
    public final Object target;
    public final byte kind;

    public StateRefresher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void refresh() {
        // Kind 0 updates only the next button and kind 1 only the controls; kinds 2, 3 and 4
        // update both in the same way.
        switch (kind) {
            case 0: {
                ResultsPanel panel = (ResultsPanel) target;
                panel.nextButton.setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                break;
            }
            case 1: {
                ResultsPanel panel = (ResultsPanel) target;
                ((Button) panel.controls).setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                break;
            }
            case 2: {
                ResultsPanel panel = (ResultsPanel) target;
                panel.nextButton.setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                ((Button) panel.controls).setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                break;
            }
            case 3: {
                ResultsPanel panel = (ResultsPanel) target;
                panel.nextButton.setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                ((Button) panel.controls).setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                break;
            }
            case 4: {
                ResultsPanel panel = (ResultsPanel) target;
                panel.nextButton.setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                ((Button) panel.controls).setEnabledState(panel.panel.isOn() ? Enabled.ENABLED : Enabled.DISABLED);
                break;
            }
            default: {
                FilterPanel filter = (FilterPanel) target;
                int selectedIndex = filter.grid.getSelectedIndex();
                // A negative index means there is no grid selection, and then nothing changes.
                if (selectedIndex >= 0) {
                    KeyboardSkin skin = filter.actionHandler;
                    PendingValue item = (PendingValue) filter.items.get(selectedIndex);
                    LayoutSource source = (LayoutSource) ((EntityRowBinder) skin.target).context;
                    // Without a LayoutSource context, the view is left exactly as it was,
                    // including the key list's visibility.
                    if (source != null) {
                        SettingsPanel7 panel = source.owner;
                        DelegatingView2 keyList = panel.keyList;
                        NetworkComponentsProvider provider = panel.provider;
                        DomainSession domain = (DomainSession) panel.keyBox.domain;
                        TranslationPanel2 translation = (TranslationPanel2) keyList.owner;
                        TranslateHintWidget hint = translation.translateHint;
                        translation.model = provider;
                        translation.presenter = domain;
                        // Selecting the item already shown skips reloading its fields, but the key
                        // list is still shown and the select button hidden below.
                        if (item != translation.viewState) {
                            translation.viewState = item;
                            // A null item is stored as the view state, but the fields filled for
                            // the previous item are not cleared.
                            if (item != null) {
                                translation.nameStyle.setText(item.primary.label);
                                translation.translatedStyle.setText(item.current != null ? item.current.path : null);
                                if (item.getLabel() != null) {
                                    hint.setHint(item.getLabel());
                                } else {
                                    // The hint uses the item's own label, then the current entry's
                                    // label, and finally an empty string when both are null.
                                    hint.setHint((item.current != null ? item.current.label : null) != null ? (item.current != null ? item.current.label : null) : "");
                                }
                                hint.refresh();
                                translation.translationRow.setVisibility(Visibility.INVISIBLE_GONE);
                                // The stored record is fetched only when the current entry has a
                                // header; a DispatchCallback of kind 2 on the translation view is
                                // passed along with the request.
                                if ((item.current != null ? item.current.header : null) != null) {
                                    ((NetworkInitializer) provider.appContext).peerStore.getCachedRecord(new DispatchCallback(translation, (byte) 2), item.current != null ? item.current.header : null);
                                }
                                // Coins are shown only when the price is positive. The amount is
                                // the price times the word count of the primary label when the
                                // item has no label, otherwise the price alone; for example, a
                                // price of 2 with three words gives 6.
                                boolean hasValue = ((ServiceRegistry) provider.iconProvider).getPricing().cost > 0;
                                if (hasValue) {
                                    translation.coinsRow.setVisibility(Visibility.VISIBLE);
                                    translation.coinsLabel.setText(String.valueOf(((ServiceRegistry) provider.iconProvider).getPricing().cost * (!item.hasLabel() ? StringUtils.countWords(item.primary.label) : 1)));
                                } else {
                                    translation.coinsRow.setVisibility(Visibility.INVISIBLE_GONE);
                                }
                                // Each load resets the status rows to the locking state, with the
                                // banned status, locked status and submit button hidden.
                                translation.bannedStatus.setVisibility(Visibility.INVISIBLE_GONE);
                                translation.lockingStatus.setVisibility(Visibility.VISIBLE);
                                translation.lockedStatus.setVisibility(Visibility.INVISIBLE_GONE);
                                translation.submitButton.setVisibility(Visibility.INVISIBLE_GONE);
                                // The action row is enabled only when there is no translated path,
                                // which also covers the case of no current entry.
                                translation.actionRow.setEnabledState((item.current != null ? item.current.path : null) == null ? Enabled.ENABLED : Enabled.DISABLED);
                            }
                        }
                        keyList.setVisibility(Visibility.VISIBLE);
                        panel.selectButton.setVisibility(Visibility.INVISIBLE_GONE);
                    }
                }
                break;
            }
        }
    }

    /**
     * The key list opens its selected entry through this: opening a key shows it in the
     * translation view, as selecting it does, so it runs the same step as refresh.
     */
    @Override
    public final void release() {
        refresh();
    }
}
