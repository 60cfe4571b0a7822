/*
 * Maps its kind, fixed at construction, to one type constant published by a panel or screen class:
 * kinds 0 to 28 each name their own constant, and any other kind, negative ones included, gets
 * ChatWidget.DEFAULT_ALIGN. As kind is final, getType returns the same constant on every call, and
 * since getType is final, subclasses cannot change the mapping; kind 12, for example, yields
 * SettingsPanel2.FACTORY.
 */
package unnamed;

public abstract class TypeProvider2 implements ScreenProvider
{

	public final byte kind;

	public TypeProvider2(byte kind)
	{
		this.kind = kind;
	}
    
	@Override
	public final GameUtil getType()
	{
		final GameUtil type;
		switch (this.kind){
			case 0:
				type = LobbyOptionsPanel.TYPE;
				break;
			case 1:
				type = GameEditorPanel.PANEL_LAYOUT;
				break;
			case 2:
				type = WareInfoPanel.WARE_DEFAULT;
				break;
			case 3:
				type = SelectionScreen.DEFAULT_ITEM_STYLE;
				break;
			case 4:
				type = AddGameScreen.DEFAULT_STATE;
				break;
			case 5:
				type = EventSettingsPanel.DEFAULT_TYPE;
				break;
			case 6:
				type = EventEditorDialog.TYPE;
				break;
			case 7:
				type = WareEditorPanel.defaults;
				break;
			case 8:
				type = SlotPanel.TYPE;
				break;
			case 9:
				type = ScheduleScreen.DEFAULT_TYPE;
				break;
			case 10:
				type = GameInfoScreen.infoStyle;
				break;
			case 11:
				type = TemplateEditorPanel.TYPE;
				break;
			case 12:
				type = SettingsPanel2.FACTORY;
				break;
			case 13:
				type = ScreenView.typeToken;
				break;
			case 14:
				type = TemplatesScreen.TEMPLATE_CODEC;
				break;
			case 15:
				type = TextPanel.NULL_SPRITE;
				break;
			case 16:
				type = ColorPaletteEditor.TYPE;
				break;
			case 17:
				type = MatchmakingPoolScreen.DEFAULT_TYPE;
				break;
			case 18:
				type = MatchmakingPanel.CODEC;
				break;
			case 19:
				type = ProfileHeaderScreen.headerStyle;
				break;
			case 20:
				type = WelcomeScreen.DEFAULT_TYPE;
				break;
			case 21:
				type = ChannelPanel.FACTORY;
				break;
			case 22:
				type = Player.DEFAULT_PLAYER;
				break;
			case 23:
				type = RulesScreen.DEFAULT_RULES;
				break;
			case 24:
				type = ProfileScreen.DEFAULT_PROFILE;
				break;
			case 25:
				type = AchievementScreen.DEFAULT_ACHIEVEMENT;
				break;
			case 26:
				type = OverlayPanel.TYPE;
				break;
			case 27:
				type = ProductPanel.DEFAULT_LAYOUT;
				break;
			case 28:
				type = InputPromptPanel.FACTORY;
				break;
			default:
				type = ChatWidget.DEFAULT_ALIGN;
				break;
		}
		return type;
	}
}
