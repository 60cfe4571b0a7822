/*
 * Passes events from one widget of the event settings panel, chosen by id, on to that panel. The
 * update, value and task callbacks only invalidate the dialog host, while onClose runs refresh. In
 * refresh, id 1 rebuilds the slot combo and id 2 shows or hides the advancing widgets and picks a
 * slot. Id 6 writes the schedule's next run into the cron label, and every other id only
 * invalidates. Ids 1 and 2 both depend on the ware combo's selected index, and item indexes in the
 * slot combo match the advancing counts that id 2 reads back.
 */
package unnamed;

public final class NextAdvanceListener implements CloseListener, Task3, UpdateListener, IntCallback {
    public final byte id;
    public final EventSettingsPanel host;

    public NextAdvanceListener(EventSettingsPanel p_host, byte p_id) {
        this.id = p_id;
        this.host = p_host;
    }

    public final void showNextEvent() {
        EventSettingsPanel _this = this.host;

        TextWidget2 label = _this.cronLabel;
        // A null schedule shows "n/a"; a schedule with no next run shows "nothing found".
        ScheduleExpression expr = _this.sourceSelector.getSchedule();

        if (expr != null) {
            DateTime next = expr.calcNextRun(null);
            if (next != null) {
                label.setText("Next: " + next.formatPattern("{YYYY}-{MM}-{DD} {hh}:{mm}"));
            } else {
                label.setText("Next: nothing found.");
            }
        } else {
            label.setText("Next: n/a");
        }
        // All three outcomes end here, so the dialog host is invalidated after the label text
        // changes.
        _this.dialogHost.invalidate();
    }

    @Override
    public final void onUpdate(ImageResource packFile) {
        this.host.dialogHost.invalidate();
    }

    @Override
    public final void onValue(int newPage) {
        this.host.dialogHost.invalidate();
    }

    @Override
    public final void execute2() {
        this.host.dialogHost.invalidate();
    }

    /** A change of the combo this listens to refreshes the panel part that its id names. */
    @Override
    public final void onClose() {
        refresh();
    }

    @Override
    public final void refresh() {
        byte id = this.id;
        EventSettingsPanel h = this.host;

        switch (id) {
            case 0: {
                h.dialogHost.invalidate();
                break;
            }
            case 1: {
                SelectBox tgt = h.slotCombo;

                // The combo is cleared first, so with no ware selected (index -1) it stays empty.
                tgt.clearItems();
                int itemIndex = h.wareCombo.selectedIndex;
                if (itemIndex >= 0) {
                    CompetitionRequest ad = h.wares[itemIndex].spec.request;

                    // Item 0 is the one-player entry, followed by one entry for each count from 2
                    // to timeLimit - 1. For example, timeLimit 5 gives 1, 2, 3 and 4 players, so
                    // item index k stands for k + 1 players.
                    tgt.addItemWithActions(LogSettings.logger.translate("Advancing1player[i18n]: Advancing: 1 Player"), null, null);

                    for (int i = 2; i < ad.timeLimit; i++) {
                        String desc = GdxUtils.formatText("AdvancingXplayers[i18n]: Advancing: {0} Players", String.valueOf(i));
                        tgt.addItemWithActions(desc, null, null);
                    }
                }

                // The form combo's popup is refreshed after the rebuild, whether or not a ware is
                // selected.
                h.formCombo.popupController.refresh();
                h.dialogHost.invalidate();
                break;
            }
            case 2: {
                ViewComponent sliderWidget;
                SelectBox tgt = h.formCombo;
                SelectBox slotCombo = h.slotCombo;
                int itemIndex = h.wareCombo.selectedIndex;
                sliderWidget = h.maxXPlayersCombo;
                // With no ware selected, both the max-players widget and the slot combo are gone.
                if (itemIndex < 0) {
                    sliderWidget.setVisibility(Visibility.INVISIBLE_GONE);
                    slotCombo.setVisibility(Visibility.INVISIBLE_GONE);
                } else {
                    // A form index of 1 or more shows the max-players widget, but only index 1
                    // shows the slot combo; index 2, for example, shows the widget alone.
                    boolean advancing = tgt.selectedIndex >= 1;
                    sliderWidget.setVisibility(advancing ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
                    slotCombo.setVisibility(tgt.selectedIndex == 1 ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);

                    // An unset slot takes the loaded event's advancing count when its model is a
                    // GameConfig2. Subtracting 1 turns that count into an item index: 3 advancing
                    // selects item 2, the three-player entry. Any other case selects the first
                    // item.
                    if (slotCombo.selectedIndex < 0) {
                        if (h.event != null) {
                            GameSettings2 ef = h.event.model;
                            if (ef != null && ef.getMode() == GameConfig2.TYPE) {
                                slotCombo.setSelectedIndex((int) ((GameConfig2) h.event.model).advancingCount - 1);
                            } else {
                                slotCombo.setSelectedIndex(0);
                            }
                        } else {
                            slotCombo.setSelectedIndex(0);
                        }
                    } else {
                        slotCombo.setSelectedIndex(slotCombo.selectedIndex);
                    }
                }

                h.dialogHost.invalidate();
                break;
            }
            case 3: {
                h.dialogHost.invalidate();
                break;
            }
            case 4: {
                h.dialogHost.invalidate();
                break;
            }
            case 5: {
                h.dialogHost.invalidate();
                break;
            }
            case 6: {
                // The schedule selector: a schedule written into it (an event loaded into the
                // panel) shows its next run in the cron label, as an edit in the cron editor does.
                showNextEvent();
                break;
            }
            case 7: {
                h.dialogHost.invalidate();
                break;
            }
            case 8: {
                h.dialogHost.invalidate();
                break;
            }
            case 9: {
                h.dialogHost.invalidate();
                break;
            }
            case 10: {
                h.dialogHost.invalidate();
                break;
            }
            case 11: {
                h.dialogHost.invalidate();
                break;
            }
            case 12: {
                h.dialogHost.invalidate();
                break;
            }
            case 13: {
                h.dialogHost.invalidate();
                break;
            }
            case 14: {
                h.dialogHost.invalidate();
                break;
            }
            case 15: {
                h.dialogHost.invalidate();
                break;
            }
            case 16: {
                h.dialogHost.invalidate();
                break;
            }
            default: {
                // Ids above 16 also only invalidate.
                h.dialogHost.invalidate();
            }
        }
    }
}
