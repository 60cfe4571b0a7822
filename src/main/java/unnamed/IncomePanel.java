/*
 * Builds the income view. When the world has rulers, it makes one NationOverviewPanel for the main
 * ruler at index 0 and one for each ruler after it, and places them two to a column. When there
 * are no rulers, it shows a single FinancePanel instead. Each panel is refreshed once with null
 * after initContent installs the content.
 */
package unnamed;

// shows the income and expenses of each ruler
public final class IncomePanel extends GamePanelPresenter {
	
    public NationOverviewPanel[] cells;
    public FinancePanel summary;
	
	public IncomePanel(ViewHost model, Resettable2 channel) {
		super(channel);
		
		BoxLayoutPanel groups = AppHelpers.createGroup(8);
		
		if (((GameWorld) model.getWorld()).getRulerCount() > 0) {
			// The array holds one extra slot because the loop starts at -1 for the main ruler, so
			// each panel is stored at c + 1.
			cells = new NationOverviewPanel[((GameWorld) model.getWorld()).getRulerCount() + 1];
			for(int c = -1; c < ((GameWorld) model.getWorld()).getRulerCount(); c++) {
				BoxLayoutPanel entries = AppHelpers.createGroup(2);
				
				StateKey cabinet;
				if(c < 0) {
					BoxLayoutPanel column = AppHelpers.createColumn(4);
					
					// The parity of the ruler count decides the pairing. With 2 rulers, the main
					// ruler's column stands alone with the info caption and rulers 0 and 1 share
					// the next column. With 3 rulers there is no caption: the main ruler pairs
					// with ruler 0, and rulers 1 and 2 share a column.
					if (((GameWorld) model.getWorld()).getRulerCount() % 2 == 0) {
						groups.addChild(column, false);
						column.addChild(AppHelpers
								.withBackground(150994943,
										AppHelpers.withColor(
								-2130706433,
										new TextLabel6((CharSequence) LogSettings.logger.getTranslation("IncomeInfoETC[i18n]: This turn's income and expenses.")))),
								true);
						column.addChild(AppHelpers.createVerticalSpacer(5), false);
					}
					else {
						groups.addChild(AppHelpers.pad(column, 0, 0, 5, 0), false);
					}

					column.addChild(entries, true);
					cabinet = ((GameWorld) model.getWorld()).getMainRuler();
				}
				else {
					BoxLayoutPanel column;
					if ((((GameWorld) model.getWorld()).getRulerCount() + c) % 2 == 0) {
						column = AppHelpers.createColumn(4);
						groups.addChild(AppHelpers.pad(column, 0, 0, 5, 0), false);
					}
					else {
						// The last child is a padded wrapper, so getContent unwraps it to reach
						// the column. With an odd ruler count at c = 0, this is the main ruler's
						// column.
						column = (BoxLayoutPanel) ((ComponentHandle) groups.getChild(groups.children.size - 1)).getContent();
						column.addChild(AppHelpers.createVerticalSpacer(5), false);
					}
					
					column.addChild(entries, true);
					cabinet = ((GameWorld) model.getWorld()).getRuler(c);
				}
				cells[c + 1] = new NationOverviewPanel(model, cabinet);
				
				entries.addChild(new TextLabel6(cabinet.toString(),
						cabinet.color), false);
				entries.addChild(cells[c + 1], false);
			}
		}
		else {
			summary = new FinancePanel(model, false);
			groups.addChild(summary, false);
		}

		groups.addChild(AppHelpers.createFiller(), true);

		initContent(265, 90, new GameOptionsPanel(LogSettings.logger.getTranslation("Income[i18n]: Income"), groups));
		
		// Exactly one of cells and summary is set, depending on the ruler count.
		if (cells != null) {
			for (int i = 0; i < cells.length; i++) {
				cells[i].refreshValues(null);
			}
		}
		if (summary != null) {
			summary.refreshValues(null);
		}
	}
}
