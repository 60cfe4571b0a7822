/*
 * Maps a fixed byte index, 0 to 28, to one type constant for a screen; any other index falls back
 * to AbstractPainter.TYPE.
 */
package unnamed;

public abstract class TypeSelector implements ScreenProvider
{
    public final byte typeIndex;
    
    public TypeSelector(byte typeIndex)
    {
        this.typeIndex = typeIndex;
    }
    
    @Override
    public final GameUtil getType()
    {
        // Index 8 gives DualLayerView.TYPE and index 12 gives DualLayerView.SECOND_MARKER; a
        // negative index or one above 28 goes to the default.
        switch (this.typeIndex)
        {
            case 0: return GameFilterPanel.ROW_STYLE;
            case 1: return SelectionPanel2.FACTORY;
            case 2: return AbstractItemPanel.TYPE;
            case 3: return BasePanel.TYPE;
            case 4: return TextEntryScreen.TEXT_ENTRY_TYPE;
            case 5: return AbstractPanel2.TYPE;
            case 6: return MapPanel.FACTORY;
            case 7: return MatchOptionsPanel.TYPE;            
            case 8: return DualLayerView.TYPE;
            case 9: return PreviewNode.TYPE;
            case 10: return OptionsPanel.TYPE;
            case 11: return NotificationsScreen.TYPE;
            case 12: return DualLayerView.SECOND_MARKER;
            case 13: return PanelWidget.TYPE;
            case 14: return BundleActionPanel.TYPE;
            case 15: return OfficialEventsPanel.TYPE;
            case 16: return EventListPanel.TYPE;
            case 17: return GameConfig3.TYPE_TAG;
            case 18: return AbstractWidget.TYPE;
            case 19: return MatchInfoPanel.TYPE;
            case 20: return SliderLayout.TYPE;
            case 21: return PreferencesPanel.TYPE;
            case 22: return SetupScreen.TYPE;
            case 23: return Panel2.TYPE;
            case 24: return RemoveContentScreen.REMOVE_TYPE;
            case 25: return MapScreen2.FACTORY;
            case 26: return StatsScreen.SCROLL_CONFIG;
            case 27: return EventResultsPanel.TYPE;
            case 28: return EventRankingPanel.TYPE;
            
            default: return AbstractPainter.TYPE;
        }
    }
}
