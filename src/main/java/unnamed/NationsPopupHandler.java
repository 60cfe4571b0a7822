package unnamed;

/**
 * Told when one of the nations screen's lists changes: the kind picks the list (0 nations,
 * 1 weather, 2 people), and the entry at its selected index is shown while the others of that
 * list are hidden; each hidden panel asks for a new layout. The panels are kept in the order in
 * which the screen adds the list entries.
 */
public final class NationsPopupHandler implements CloseListener {
	public final NationsTabPanel owner;
	public final byte kind;

	public NationsPopupHandler(NationsTabPanel owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void onClose() {
		NationsTabPanel panel = this.owner;
		switch (kind) {
			case 0: {
				ObjectList stats = new ObjectList(16, 0);
				ObjectList legends = new ObjectList(16, 0);
				stats.add(panel.possessionStat);
				legends.add(panel.possessionLegend);
				stats.add(panel.conflictsStat);
				legends.add(panel.conflictLegend);
				stats.add(panel.alliancesStat);
				legends.add(panel.allianceLegend);
				stats.add(panel.popularityStat);
				legends.add(panel.favoriteLegend);
				// The research entry is listed only when the world has it, as in the list itself.
				if (((GameWorld) panel.gameContext.getWorld()).getPieceTotal()) {
					stats.add(panel.researchStat);
					legends.add(panel.researchLegend);
				} else {
					panel.researchStat.setVisibility(Visibility.INVISIBLE_GONE);
					panel.researchLegend.setVisibility(Visibility.INVISIBLE_GONE);
				}
				for (int i = 0; i < panel.importStats.length; i++) {
					stats.add(panel.importStats[i]);
					legends.add(panel.tradeBuyLegends[i]);
				}
				for (int i = 0; i < panel.exportStats.length; i++) {
					stats.add(panel.exportStats[i]);
					legends.add(panel.tradeSellLegends[i]);
				}
				showOnly(stats, panel.nationDataList.selectedIndex);
				showOnly(legends, panel.nationDataList.selectedIndex);
				break;
			}
			case 1: {
				ObjectList legends = new ObjectList(3, 0);
				legends.add(panel.precipitationLegend);
				legends.add(panel.temperatureLegend);
				legends.add(panel.groundwaterLegend);
				showOnly(legends, panel.weatherDataList.selectedIndex);
				break;
			}
			default: {
				ObjectList widgets = new ObjectList(2, 0);
				ObjectList legends = new ObjectList(2, 0);
				widgets.add(panel.inhabitantsWidget);
				legends.add(panel.residentsLegend);
				widgets.add(panel.happinessWidget);
				legends.add(panel.happinessLegend);
				showOnly(widgets, panel.peopleDataList.selectedIndex);
				showOnly(legends, panel.peopleDataList.selectedIndex);
				break;
			}
		}
	}

	/** Shows the entry at index and hides the others; an index of -1 hides them all. */
	private static void showOnly(ObjectList entries, int index) {
		for (int i = 0; i < entries.size; i++) {
			((Element2) entries.get(i)).setVisibility(i == index ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		}
	}
}
