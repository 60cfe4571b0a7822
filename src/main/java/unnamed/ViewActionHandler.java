package unnamed;

/**
 * The action of one button of the settlement screen's selection panel: it opens the dialog of
 * that button for the panel's current item. Kinds 0, 5 and 8 show the information of the item,
 * 1 restores, 2 and 3 open the offense and defense dialogs, 4 disbands, 6 enhances, 7 pillages,
 * 9 manages the settlement, 10 to 12 start a festival (inauguration, money, fertility) and 13
 * opens the settlement's defense dialog.
 */
public final class ViewActionHandler extends BaseAction {
    public final ViewStateController owner;
    public final byte mode;

    public ViewActionHandler(ViewStateController owner, byte mode) {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ViewStateController panel = this.owner;
        Effect item = panel.currentItem;
        if (item == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                showInfo(panel.titleLabel, item);
                break;
            case 1:
                panel.repairRowButton.updateSelection(item);
                UiFactory.screens.show(panel.repairRowButton);
                break;
            case 2:
                panel.favToggle.updateForUnit(item);
                UiFactory.screens.show(panel.favToggle);
                break;
            case 3:
                panel.closeButton.updateForUnit(item);
                UiFactory.screens.show(panel.closeButton);
                break;
            case 4:
                panel.layout.setDisbandTarget(item);
                UiFactory.screens.show(panel.layout);
                break;
            case 5:
                showInfo(panel.subtitleLabel, item);
                break;
            case 6:
                panel.tagRow.updateSelection(item);
                UiFactory.screens.show(panel.tagRow);
                break;
            case 7:
                panel.menuRef.updateSelection(item);
                UiFactory.screens.show(panel.menuRef);
                break;
            case 8:
                showInfo(panel.summaryLabel, item);
                break;
            case 9: {
                GameController manage = panel.gameController;
                manage.selectedEffect = item;
                manage.pendingSelection = item;
                UiFactory.screens.show(manage);
                break;
            }
            case 10:
                panel.applyAction(((GameWorld) panel.session.getWorld()).findProfile(ResourceEntry2.TYPE_A));
                break;
            case 11:
                panel.applyAction(((GameWorld) panel.session.getWorld()).findProfile(ResourceEntry2.TYPE_B));
                break;
            case 12:
                panel.applyAction(((GameWorld) panel.session.getWorld()).findProfile(ResourceEntry2.TYPE_C));
                break;
            default:
                panel.prevButton.updateForUnit(item);
                UiFactory.screens.show(panel.prevButton);
                break;
        }
    }

    private static void showInfo(ProvinceDetailPanel info, Effect item) {
        info.setSelected(item);
        UiFactory.screens.show(info);
    }
}
