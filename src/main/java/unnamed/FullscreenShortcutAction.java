/*
 * Keyboard shortcut whose kind picks what it does and how it is labelled: only kind 3 acts,
 * toggling between windowed and fullscreen, while the other kinds do nothing in execute.
 * getShortcutText returns fixed plain strings for kinds 0, 1 and 3, and getKeyName builds key tags
 * through IconLinkResolver for kinds 1, 3, 5 and 7; other kinds fall back to the KeyShortcut
 * versions.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public final class FullscreenShortcutAction extends KeyShortcut {
    public final byte kind;

	@Override
	public final void execute() {
		// Kinds 0, 1 and 2, and any kind not listed, return without acting.
		switch (kind) {
			default: {
				return;
			}

			case 1:
			case 0:
			case 2: {
				break;
			}
			case 3: {
				ScaledViewport scaledViewport = (ScaledViewport) AppContext.getInstance();
				scaledViewport.getClass();
				// Where the display mode cannot be changed, the toggle does nothing.
				boolean p1 = Gdx.graphics.supportsDisplayModeChange();
				if(p1) {
					try {
						scaledViewport = (ScaledViewport) AppContext.getInstance();
						scaledViewport.getClass();
						// When already fullscreen the window is restored; otherwise the sizer's
						// mode for argument 0 is used to enter fullscreen.
						p1 = Gdx.graphics.isFullscreen();
						if(p1) {
							DisplayController displayController = AppContext.getInstance();
							displayController.restoreWindow();
						} else {
							DisplayController displayController = AppContext.getInstance();
							displayController.getClass();
							scaledViewport = (ScaledViewport) displayController;
							ResolutionOption displayMode = scaledViewport.sizer.computeMode(0);
							displayController.enterFullscreen(displayMode);
						}
					} catch(Exception ex) {
						// A failure in either direction is logged and not rethrown, so the key
						// press ends normally.
						AppHelpers.logFailure("Error entering/exiting fullscreen mode.", ex);
					}
				}
				break;
			}
		}
	}

	private final void reservedM() {}

	@Override
	public final String getShortcutText() {
		// Kinds 5 and 7, which do have tag-built key names, fall back to the superclass text here.
		switch (kind) {
					default: {
						return super.getShortcutText();
					}

					case 0: {
						return "ALT+F12+SHIFT";
					}

					case 3: {
						return "ESC + SHIFT";
					}
					case 1: {
						return "Page Up/Down";
					}
		}
	}

	private final void reservedI() {}

	private final void reservedJ() {}

	private final void reservedK() {}

	private final void reservedL() {}

    @Override
    public final String getKeyName() {
        String keyName;
        // Tags are joined with "+" for key combinations and with "/" for the page keys; for
        // example, kind 1 gives the Page Up tag, "/", then the Page Down tag.
        switch (kind) {
            default: {
                keyName = super.getKeyName();
                return keyName;
            }
			case 7: {
                KeyCode key = KeyCode.CONTROL_LEFT;
                IconLinkResolver dictionary = MarkupText.dictionary;
                String ctrlText = IconLinkResolver.toKeyTag(key, false);
                key = KeyCode.C;
                String cText = IconLinkResolver.toKeyTag(key, false);
                key = KeyCode.SHIFT_LEFT;
                dictionary = MarkupText.dictionary;
                String shiftText = IconLinkResolver.toKeyTag(key, false);
                keyName = (new StringBuilder()).append(ctrlText).append("+").append(cText).append("+").append(shiftText).toString();
			break;
            }
            case 5: {
                KeyCode key = KeyCode.TAB;
                IconLinkResolver dictionary = MarkupText.dictionary;
                String tabText = IconLinkResolver.toKeyTag(key, false);
                key = KeyCode.SHIFT_LEFT;
                dictionary = MarkupText.dictionary;
                String shiftText = IconLinkResolver.toKeyTag(key, false);
                keyName = (new StringBuilder()).append(tabText).append("+").append(shiftText).toString();
                return keyName;
            }
            case 3: {
                SystemInfoBase systemInfo = GameContext.getInstance().getSystemInfo();
                String escapeOnly;
                // Missing system info counts as an unknown platform; only a browser gets the
                // Escape tag alone, and every other platform gets Escape paired with Shift.
                if ((systemInfo != null ? (PlatformType)systemInfo.value : PlatformType.UNKNOWN).type == PlatformType2.BROWSER) {
                    KeyCode escapeKey = KeyCode.ESCAPE;
                    IconLinkResolver dictionary = MarkupText.dictionary;
                    escapeOnly = IconLinkResolver.toKeyTag(escapeKey, false);
                    return escapeOnly;
                }

                KeyCode key = KeyCode.ESCAPE;
                IconLinkResolver dictionary = MarkupText.dictionary;
                String escapeText = IconLinkResolver.toKeyTag(key, false);
                key = KeyCode.SHIFT_LEFT;
                dictionary = MarkupText.dictionary;
                String shiftText = IconLinkResolver.toKeyTag(key, false);
                keyName = (new StringBuilder()).append(escapeText).append("+").append(shiftText).toString();
				break;
            }
            case 1: {
                KeyCode key = KeyCode.PAGE_UP;
                IconLinkResolver dictionary = MarkupText.dictionary;
                String pageUpText = IconLinkResolver.toKeyTag(key, false);
                key = KeyCode.PAGE_DOWN;
                dictionary = MarkupText.dictionary;
                String pageDownText = IconLinkResolver.toKeyTag(key, false);
                keyName = (new StringBuilder()).append(pageUpText).append("/").append(pageDownText).toString();
                return keyName;
            }
        }
        return keyName;
    }

	/**
	 * Key and modifier flags go to KeyShortcut unchanged; kind only affects the overridden
	 * methods.
	 */
	public FullscreenShortcutAction(KeyCode keyCode, boolean keyCtrl, boolean keyAlt, boolean shift, String action, byte kind) {
		super(keyCode, keyCtrl, keyAlt, shift, action);
		this.kind = kind;
	}

	private final void columnCount() {}

	private final void reservedG() {}
}
