/*
 * Carries the fifty holders of a mod's resources from the mod loader to the point where they are
 * installed. The constructor only stores them, and nothing reads them until doUpdate runs once the
 * loads end. doUpdate then builds a ThemeResourceLoader from the same holders in the same order
 * and runs that loader's doUpdate. The set keeps no other state.
 */
package unnamed;

/**
 * The resources a mod brings, loaded by the mod loader (DispatchTask) from the mod folder: the unit
 * HUD font, the sounds (ambient ones empty when ambient sound is off), the GUI images and the map
 * and piece textures. Each holder is filled once its load ends; the loader attaches this set as
 * the task that runs then (setResult), and it installs the values as ThemeResourceLoader does,
 * whose holders are the same fifty in the same order (the font, the 19 sounds with the four
 * weather loops at 14 to 17, the 19 interface images, the three relation patterns and the eight
 * map and piece textures).
 */
public final class ImageSet extends ThreadedUpdateTask {
	/**
	 * Position 0 of the holder order that the fields, the constructor and doUpdate all share.
	 */
	public final ValueHolder3 unitHudFont;
	/**
	 * The 19 sound holders run from here through bird. Counting the font as 0, rainLoop, snowLoop,
	 * snowBackground and aquaLoop sit at positions 14, 15, 16 and 17.
	 */
	public final ValueHolder3 tileSelect;
	public final ValueHolder3 tileSelectTarget;
	public final ValueHolder3 genericCreate;
	public final ValueHolder3 genericRemove;
	public final ValueHolder3 genericRevamp;
	public final ValueHolder3 genericSelect;
	public final ValueHolder3 genericMotion;
	public final ValueHolder3 genericAttack;
	public final ValueHolder3 genericCombat;
	public final ValueHolder3 genericImpact;
	public final ValueHolder3 genericDefeat;
	public final ValueHolder3 genericInvade;
	public final ValueHolder3 genericOutput;
	public final ValueHolder3 rainLoop;
	public final ValueHolder3 snowLoop;
	public final ValueHolder3 snowBackground;
	public final ValueHolder3 aquaLoop;
	public final ValueHolder3 thunder;
	public final ValueHolder3 bird;
	/**
	 * The 19 interface image holders run from here through mapBorder, at positions 20 to 38.
	 */
	public final ValueHolder3 panelDialogue;
	public final ValueHolder3 panelEvent;
	public final ValueHolder3 popupMinimal;
	public final ValueHolder3 buttonEntry;
	public final ValueHolder3 buttonEntryExtras;
	public final ValueHolder3 popupBase;
	public final ValueHolder3 popupBaseButton;
	public final ValueHolder3 tabbedDialog;
	public final ValueHolder3 tabbed;
	public final ValueHolder3 borderMap;
	public final ValueHolder3 border;
	public final ValueHolder3 buttonIconsEntry;
	public final ValueHolder3 buttonIconsExtra;
	public final ValueHolder3 iconMove;
	public final ValueHolder3 iconMoveMini;
	public final ValueHolder3 iconStrength;
	public final ValueHolder3 iconWeather;
	public final ValueHolder3 iconAdvisor;
	public final ValueHolder3 mapBorder;
	/**
	 * The three relation pattern holders, at positions 39 to 41.
	 */
	public final ValueHolder3 relationProtectorate;
	public final ValueHolder3 relationProtectorateOffset;
	public final ValueHolder3 relationAtWar;
	/**
	 * The eight map and piece texture holders, selection through pieceFume, close the order at
	 * positions 42 to 49.
	 */
	public final ValueHolder3 selection;
	public final ValueHolder3 goalCapture;
	public final ValueHolder3 pieceHudArm;
	public final ValueHolder3 pieceHudCiv;
	public final ValueHolder3 animSelect;
	public final ValueHolder3 animKilled;
	public final ValueHolder3 pieceFire;
	public final ValueHolder3 pieceFume;

	/**
	 * The constructor only stores the holders, which may still be unfilled at this point. The
	 * parameter order must match the field order and ThemeResourceLoader's constructor, because
	 * doUpdate forwards the holders by position. Two swapped holders of the same type would still
	 * compile, but each would install the other's asset.
	 */
	public ImageSet(ValueHolder3 unitHudFont, ValueHolder3 tileSelect, ValueHolder3 tileSelectTarget, ValueHolder3 genericCreate, ValueHolder3 genericRemove, ValueHolder3 genericRevamp, ValueHolder3 genericSelect, ValueHolder3 genericMotion, ValueHolder3 genericAttack, ValueHolder3 genericCombat, ValueHolder3 genericImpact, ValueHolder3 genericDefeat, ValueHolder3 genericInvade, ValueHolder3 genericOutput, ValueHolder3 rainLoop, ValueHolder3 snowLoop, ValueHolder3 snowBackground, ValueHolder3 aquaLoop, ValueHolder3 thunder, ValueHolder3 bird, ValueHolder3 panelDialogue, ValueHolder3 panelEvent, ValueHolder3 popupMinimal, ValueHolder3 buttonEntry, ValueHolder3 buttonEntryExtras, ValueHolder3 popupBase, ValueHolder3 popupBaseButton, ValueHolder3 tabbedDialog, ValueHolder3 tabbed, ValueHolder3 borderMap, ValueHolder3 border, ValueHolder3 buttonIconsEntry, ValueHolder3 buttonIconsExtra, ValueHolder3 iconMove, ValueHolder3 iconMoveMini, ValueHolder3 iconStrength, ValueHolder3 iconWeather, ValueHolder3 iconAdvisor, ValueHolder3 mapBorder, ValueHolder3 relationProtectorate, ValueHolder3 relationProtectorateOffset, ValueHolder3 relationAtWar, ValueHolder3 selection, ValueHolder3 goalCapture, ValueHolder3 pieceHudArm, ValueHolder3 pieceHudCiv, ValueHolder3 animSelect, ValueHolder3 animKilled, ValueHolder3 pieceFire, ValueHolder3 pieceFume) {
		this.unitHudFont = unitHudFont;
		this.tileSelect = tileSelect;
		this.tileSelectTarget = tileSelectTarget;
		this.genericCreate = genericCreate;
		this.genericRemove = genericRemove;
		this.genericRevamp = genericRevamp;
		this.genericSelect = genericSelect;
		this.genericMotion = genericMotion;
		this.genericAttack = genericAttack;
		this.genericCombat = genericCombat;
		this.genericImpact = genericImpact;
		this.genericDefeat = genericDefeat;
		this.genericInvade = genericInvade;
		this.genericOutput = genericOutput;
		this.rainLoop = rainLoop;
		this.snowLoop = snowLoop;
		this.snowBackground = snowBackground;
		this.aquaLoop = aquaLoop;
		this.thunder = thunder;
		this.bird = bird;
		this.panelDialogue = panelDialogue;
		this.panelEvent = panelEvent;
		this.popupMinimal = popupMinimal;
		this.buttonEntry = buttonEntry;
		this.buttonEntryExtras = buttonEntryExtras;
		this.popupBase = popupBase;
		this.popupBaseButton = popupBaseButton;
		this.tabbedDialog = tabbedDialog;
		this.tabbed = tabbed;
		this.borderMap = borderMap;
		this.border = border;
		this.buttonIconsEntry = buttonIconsEntry;
		this.buttonIconsExtra = buttonIconsExtra;
		this.iconMove = iconMove;
		this.iconMoveMini = iconMoveMini;
		this.iconStrength = iconStrength;
		this.iconWeather = iconWeather;
		this.iconAdvisor = iconAdvisor;
		this.mapBorder = mapBorder;
		this.relationProtectorate = relationProtectorate;
		this.relationProtectorateOffset = relationProtectorateOffset;
		this.relationAtWar = relationAtWar;
		this.selection = selection;
		this.goalCapture = goalCapture;
		this.pieceHudArm = pieceHudArm;
		this.pieceHudCiv = pieceHudCiv;
		this.animSelect = animSelect;
		this.animKilled = animKilled;
		this.pieceFire = pieceFire;
		this.pieceFume = pieceFume;
	}

	/** Publishes the loaded values into ModMusicAssets (ThemeResourceLoader.doUpdate). */
	@Override
	public final void doUpdate() {
		// Each call makes a new loader and runs it at once, so the set does no installing of its
		// own. Any holder added to the set must go in at the same position here, in the
		// constructor and in ThemeResourceLoader's constructor.
		new ThemeResourceLoader(unitHudFont, tileSelect, tileSelectTarget, genericCreate, genericRemove, genericRevamp, genericSelect, genericMotion, genericAttack, genericCombat, genericImpact, genericDefeat, genericInvade, genericOutput,
				rainLoop, snowLoop, snowBackground, aquaLoop, thunder, bird, panelDialogue, panelEvent, popupMinimal, buttonEntry, buttonEntryExtras, popupBase, popupBaseButton, tabbedDialog, tabbed,
				borderMap, border, buttonIconsEntry, buttonIconsExtra, iconMove, iconMoveMini, iconStrength, iconWeather, iconAdvisor, mapBorder, relationProtectorate, relationProtectorateOffset, relationAtWar, selection, goalCapture,
				pieceHudArm, pieceHudCiv, animSelect, animKilled, pieceFire, pieceFume).doUpdate();
	}
}
