/*
 * Runs one popup action on the play state, chosen by actionId. Each case takes primaryRef,
 * secondaryRef or link from the TaskScreen, hands it to a layer or panel of context.state and,
 * except case 15, refreshes that element through UiFactory.app. Some cases first record a tracking
 * tag, and every case ends by hiding the screen.
 */
package unnamed;

public final class CommandTask extends BaseAction {
    /**
     * Values 0 to 15 pick a case; any other value falls to the default, which adds secondaryRef to
     * the popup box.
     */
    public final byte actionId;
    public final StatePlayHolder context;
    public final TaskScreen screen;

    public CommandTask(TaskScreen screen, StatePlayHolder context, byte actionId) {
        super();
        this.actionId = actionId;
        this.screen = screen;
        this.context = context;
    }

    @Override
    public final void run() {
        // The fields are read into locals once so every case works on the same screen and context.
        byte id = actionId;

        TaskScreen screen = this.screen;
        StatePlayHolder context = this.context;

        switch (id) {
            case 0:
            {
                // Cases 0 and 6 do the same attachFirst on the capital layer; only case 0 records
                // a tag.
                AppContext.track(Tags.TAG_88, null);
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.capitalLayer.attachFirst(sourceRef);
                UiFactory.app.refresh(play.capitalLayer);
                screen.hideAll();
                return;
            }
            case 1:
            {
                AppContext.track(Tags.TAG_95, null);
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.roadLayer.attach(sourceRef);
                UiFactory.app.refresh(play.roadLayer);
                screen.hideAll();
                return;
            }
            case 2:
            {
                AppContext.track(Tags.TAG_100, null);
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.unitLayer.attach(sourceRef);
                UiFactory.app.refresh(play.unitLayer);
                screen.hideAll();
                return;
            }
            case 3:
            {
                AppContext.track(Tags.TAG_98, null);
                // Case 3 uses secondaryRef, while case 4 sends primaryRef to the same city layer.
                Effect sourceRef = screen.secondaryRef;
                StatePlay play = context.state;
                play.cityLayer.attach(sourceRef);
                UiFactory.app.refresh(play.cityLayer);
                screen.hideAll();
                return;
            }
            case 4:
            {
                AppContext.track(Tags.TAG_97, null);
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.cityLayer.attach(sourceRef);
                UiFactory.app.refresh(play.cityLayer);
                screen.hideAll();
                return;
            }
            case 5:
            {
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.resourceLayer.attach(sourceRef);
                UiFactory.app.refresh(play.resourceLayer);
                screen.hideAll();
                return;
            }
            case 6:
            {
                Effect sourceRef = screen.primaryRef;
                StatePlay play = context.state;
                play.capitalLayer.attachFirst(sourceRef);
                UiFactory.app.refresh(play.capitalLayer);
                screen.hideAll();
                return;
            }
            case 7:
            {
                Effect sourceRef = screen.secondaryRef;
                StatePlay play = context.state;
                play.borderLayer.attach(sourceRef);
                UiFactory.app.refresh(play.borderLayer);
                screen.hideAll();
                return;
            }
            case 8:
            {
                AppContext.track(Tags.TAG_99, null);
                // Cases 8, 9, 10 and 14 use the link's owner as the key, or null when the screen
                // has no link, and the layer receives that null.
                Province link = screen.link;
                NodeKey groupKey = null;
                if (link != null) {
                    groupKey = link.owner;
                }
                StatePlay play = context.state;
                // Cases 8 and 14 update the phase before attaching; the other layer cases do not.
                play.updatePhase();
                play.overlayLayer.attachFirst(groupKey);
                UiFactory.app.refresh(play.overlayLayer);
                screen.hideAll();
                return;
            }
            case 9:
            {
                Province link = screen.link;
                NodeKey groupKey = null;
                if (link != null) {
                    groupKey = link.owner;
                }
                StatePlay play = context.state;
                play.nationLayer.attach(groupKey);
                UiFactory.app.refresh(play.nationLayer);
                screen.hideAll();
                return;
            }
            case 10:
            {
                AppContext.track(Tags.TAG_84, null);
                Province link = screen.link;
                NodeKey groupKey = null;
                if (link != null) {
                    groupKey = link.owner;
                }
                StatePlay play = context.state;
                play.rulerLayer.attach(groupKey);
                UiFactory.app.refresh(play.rulerLayer);
                screen.hideAll();
                return;
            }
            case 11:
            {
                Province link = screen.link;
                // Case 11 needs a non-null link; an owner equal to the game's local key goes to
                // the army panel, any other to the navy panel.
                NodeKey owner = link.owner;
                StatePlay play = context.state;
                if (owner.equals(((ViewHost) play.game).getLocalKey())) {
                    play.armyPanel.assign(link);
                    UiFactory.app.refresh(play.armyPanel);
                } else {
                    play.navyPanel.assign(link);
                    UiFactory.app.refresh(play.navyPanel);
                }
                screen.hideAll();
                return;
            }
            case 12:
            {
                AppContext.track(Tags.TAG_87, null);
                Province selected = screen.link;
                StatePlay play = context.state;
                RelationPanel panel = play.relationPanel;
                // The selection is rebuilt only when the province changes; the panel is refreshed
                // either way.
                if (selected != panel.selectedProvince) {
                    panel.selectedProvince = selected;
                    panel.updateSelection();
                }
                UiFactory.app.refresh(play.relationPanel);
                screen.hideAll();
                return;
            }
            case 13:
            {
                AppContext.track(Tags.TAG_93, null);
                Province link = screen.link;
                StatePlay play = context.state;
                // With no link the detail panel shows primaryRef; with a link it drops the single
                // selection and shows the group, rebuilding only on change.
                if (link == null) {
                    Effect sourceRef = screen.primaryRef;
                    play.provinceDetail.setSelected(sourceRef);
                    UiFactory.app.refresh(play.provinceDetail);
                } else {
                    ProvinceDetailPanel panel = play.provinceDetail;
                    if (link != panel.selectedGroup) {
                        panel.selected = null;
                        panel.selectedGroup = link;
                        panel.refresh();
                    }
                    UiFactory.app.refresh(play.provinceDetail);
                }
                screen.hideAll();
                return;
            }
            case 14:
            {
                AppContext.track(Tags.TAG_101, null);
                Province link = screen.link;
                NodeKey groupKey = null;
                if (link != null) {
                    groupKey = link.owner;
                }
                StatePlay play = context.state;
                play.updatePhase();
                play.markerLayer.attach(groupKey);
                UiFactory.app.refresh(play.markerLayer);
                screen.hideAll();
                return;
            }
            case 15:
            {
                // Case 15 clears targets for primaryRef and refreshes no element.
                RefC provinceRef = screen.primaryRef;
                context.state.clearTargets(provinceRef);
                screen.hideAll();
                return;
            }
            default:
            {
                AppContext.track(Tags.TAG_90, null);
                Effect sourceRef = screen.secondaryRef;
                StatePlay play = context.state;
                play.popupBox.addItem(sourceRef);
                // The popup box is refreshed with refreshAll, unlike the single refresh in the
                // other cases.
                UiFactory.app.refreshAll(play.popupBox);
                screen.hideAll();
                return;
            }
        }
    }
}
