/*
 * Serves as one callback object for several unrelated roles, reading its two Object fields as
 * whatever type the called method needs and using the boolean field to pick between two behaviors.
 * The replay-bar methods read owner as a StatePlayHolder and holder as ReplayControls, the layout
 * queries read holder as a MainMenuState and owner as a MenuNode, and onData, onResult3 and the
 * RuleSet accessors read them as other types again. An instance is only usable for the roles whose
 * casts its fields satisfy; a call from another role would throw ClassCastException.
 */
package unnamed;

public final class DialogController implements ResultCallback4, TransferListener, ResponseListener {
//--------------------------------------------------------------------------------------------------
	public Object holder;
	/**
	 * Read as StatePlayHolder, ErrorCallback, MenuNode or ActionTask5, depending on which method
	 * is called.
	 */
	public Object owner;
	/**
	 * When false, isLargeScreen and hasExtraSpace return false, getHeight returns 0 and getWidth
	 * returns 280; in the replay role it also decides which buttons act.
	 */
	public boolean landscape;
//--------------------------------------------------------------------------------------------------
	public DialogController(Object source, boolean flag, Object callback) {
		// Arguments arrive in the order (holder, flag, owner), while the fields are assigned in
		// the order holder, owner, flag.
		holder = source;
		owner = callback;
		landscape = flag;
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onPause() {
		StatePlay state = ((StatePlayHolder) owner).state;
		if (landscape) {
			state.cancelDelay();
			((ViewHost) state.game).refreshView();
		}
		else {
			((ReplayControls) holder).setButtonEnabled(3, true);
			// The turn ends only in phase 3 with the controller's flags ready. The turn timer is
			// reset before endTurn, and syncStatus runs last, after endTurn has changed the game.
			if (state.phase == 3
			&& ((ViewHost) state.game).
			getController().getFlags().isReady()
			) {
				state.cancelDelay();
				state.turnTimer.reset();
				((ViewHost) state.game).endTurn();
				state.syncStatus();
			}
		}
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onError(Exception ex) { Dialogs.showThrowablePopup(ex, null); }
//--------------------------------------------------------------------------------------------------
    public final int getWidth() {
		// Example with the flag set and a 900 by 800 root: the screen is not large and 900 is at
		// least 800, so getHeight gives 800 and so does the width. A 1100-wide root counts as
		// large, giving 224.
		return landscape
		? (isLargeScreen() ? 224 : getHeight())
		: 280;
	}
//--------------------------------------------------------------------------------------------------
	public final boolean isLargeScreen() {
		// Either a wide root (1024 or more) or a short one (under 770) counts as large; for
		// example, 700 by 600 is large because of its height.
		return landscape &&
		(((MainMenuState) holder).root.width >= 1024
		|| ((MainMenuState) holder).root.height < 770);
	}
//--------------------------------------------------------------------------------------------------
    public final int getHeight() {
		// Example: a 700 by 800 root is not large and 700 is under 800, so the height is 520.
		return landscape ? (hasExtraSpace()
		? 800 : 520)
		: 0;
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onError2(Exception ex) { ((ErrorCallback) owner).logError(ex); }
//--------------------------------------------------------------------------------------------------
	public final boolean hasExtraSpace() {
		// On a large screen, 224 (the width getWidth returns in that case) is subtracted first. A
		// 1100-wide root leaves 876 and passes, while a 700 by 600 root leaves 476 and fails.
		return landscape &&
		((MainMenuState) holder).root.width
		- (isLargeScreen() ? 224 : 0) >= 800;
	}
//--------------------------------------------------------------------------------------------------
	/**
	 * The main menu's grid strategy (TaggedCallback4 kind 25): two columns when the extra space is
	 * there.
	 */
	public final boolean isVisible() {
		return hasExtraSpace();
	}
//--------------------------------------------------------------------------------------------------
	/**
	 * PriorityCalculator kind 0: on a large screen the menu buttons stand beside the panel, so the
	 * panel keeps only its top margin instead of starting below the buttons.
	 */
	public final boolean isMinimized() {
		return isLargeScreen();
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onFinish() {
		((StatePlayHolder) owner).state.processEvents();
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onResume() {
		if (landscape) return;
		StatePlay state = ((StatePlayHolder) owner).state;
		state.cancelDelay();
		((ViewHost) state.game).refreshView();
	}
//--------------------------------------------------------------------------------------------------
    public final int getDuration() {
		MenuNode container = (MenuNode) owner;
		// Counts 60 per row. On the non-large side the first two children share one row and the
		// rest pair up: 7 children give 5 / 2 + 1 = 3 rows, or 180. One child, or even none, still
		// gives one row of 60.
		return (landscape ? (isLargeScreen()
		? container.children.size : ((container.children.size - 2 > 0
		? (container.children.size - 2) : 0) / 2 + 1))
		: container.children.size) * 60;
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onCancel() {
		// holder is cast before the flag is tested, so it must be a ReplayControls even when the
		// flag makes this call do nothing.
		ReplayControls view = (ReplayControls) holder;
		if (landscape) return;
		// Toggles playback: it is turned off when isUndoEnabled reports true, and turned on
		// otherwise.
		if (view.isUndoEnabled()) view.setPlayback(false); else
		view.setPlayback(true);
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onData(byte[] bytes, FileNode ctx) {
		final ActionTask5 ptr = (ActionTask5) owner;
		final ImageConverter proc = (ImageConverter) holder;
		boolean invert = landscape;
		// A null byte array is ignored, without any popup.
		if (bytes != null) {
			if (ImageResource.SUPPORTED_FORMATS.matches(bytes)) {
				try {
					PictImage image1 = Region.wrapBytes(bytes);
					// With the flag false, an image for which isOpaque is true is refused with a
					// popup and never reaches the converter. With the flag true, every parsed
					// image is converted.
					if ((!invert && image1.isOpaque())) {
						Dialogs.showThrowablePopup(new LocalizedException2("ImageCannotBeAnimatedETC[i18n]: The Image cannot be animated.", null), null);
						return;
					}
					// The converter's result is cast to ImageResource and handed to owner together
					// with the file node. A failure while parsing, converting or applying is shown
					// as a popup instead of being thrown.
					ptr.applyState((ImageResource) proc.convert(image1), ctx);
				}
				catch (Exception ex) {
					Dialogs.showThrowablePopup(
					LocalizedException2.fromException(ex), null);
				}
			}
			else Dialogs.showThrowablePopup(new LocalizedException2("WrongFileTypeETC[i18n]: Wrong file type.", null), null);
		}
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void onResult3(TagAwareReader src) {
		ErrorCallback ptr = (ErrorCallback) owner;
		// On success, the object read from src is attached to holder before ConnectionManager
		// dispatches it with owner and the flag. On failure, the error is read from the same src
		// and reported to owner.
		if (src.isOk()) {
			final TypedMessageSender holder = (TypedMessageSender) this.holder;
			TrackedObject value = (TrackedObject)
			TrackedObject.TYPE.read(src);
			holder.attachListener(value);
			ConnectionManager.dispatchItem(ptr, value, landscape);
		}
		else ptr.logError((Exception) FormattedException.ERROR_TYPE_A.read(src));
	}
//--------------------------------------------------------------------------------------------------
	@Override
    public final void run() { ((StatePlayHolder) owner).state.showJoinMenu(); }
//--------------------------------------------------------------------------------------------------
	public final void add(RuleSet rs) { ((ObjectList) holder).add(rs); }
//--------------------------------------------------------------------------------------------------
	public final RuleSet get(int index) { return ((RuleSet) ((ObjectList) holder).get(index)); }
//--------------------------------------------------------------------------------------------------
	public static final ByteWrapper TYPE_PRIMARY
	= new ByteWrapper(1);
	public static final ByteWrapper TYPE_SECONDARY
	= new ByteWrapper(2);
//--------------------------------------------------------------------------------------------------
	public DialogController() {}
//--------------------------------------------------------------------------------------------------
	/*
	 * The replay bar's buttons (StateTask phases) as the replay controller runs them. The simple bar
	 * has only the tab and the skip button (phase 3), the full bar adds phases 2 and 0; onPause is
	 * the one call that acts in simple mode, onResume and onCancel act only in full mode.
	 */
	/** The auto-play button (phases 0 and 1): starts or stops the playback. */
	public final void refresh() { onCancel(); }
//--------------------------------------------------------------------------------------------------
	/** Phase 2 of the full bar: the events are shown without the delay. */
	public final void showNext() { onResume(); }
//--------------------------------------------------------------------------------------------------
	/** Phase 3: the button next to the tab. */
	public final void showPrevious() { onPause(); }
//--------------------------------------------------------------------------------------------------
	/** The tab (phase 4): the join menu. */
	public final void reset() { run(); }
//--------------------------------------------------------------------------------------------------
}
