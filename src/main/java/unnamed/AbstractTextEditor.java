/*
 * Holds an editable text field's characters in a growable char buffer, rebuilds a line layout from
 * them after changes, and turns key, character, mouse and touch events into edits, caret moves and
 * selections. Caret and anchor are stored in half-character units, twice a character index with
 * odd values in between. setSelectionRange clamps and sets them, and getCaretIndex and
 * getAnchorIndex read them back as indices. Typed, pasted and deleted text goes through insertChar
 * or deleteChar, which change the buffer and rebuild the layout. onDragEvent (mouse), onScroll
 * (touch) and onInput (a per-frame long-press check) share the press, click-count and long-press
 * state.
 */
package unnamed;

public abstract class AbstractTextEditor
	extends ViewComponent
	implements TextHolder
{
	/**
	 * Shared default for keyFilter; each editor starts with this filter until keyFilter is
	 * reassigned.
	 */
	public static final ActionRecorder DEFAULT_STATE;
	
	static
	{
		DEFAULT_STATE = new ActionRecorder((byte)8);
	}
	/**
	 * Optional; when set, it gets onFinish after each accepted typed character and onEvent for
	 * handled keys and for newline.
	 */
	public       StateListener listener;
	/**
	 * Caret offset, in half-character units, under the pointer when it went down; touch drags
	 * select from here.
	 */
	public       int           pressOffset;
	/**
	 * Touch press position; onInput and onScroll compare lastX/lastY against it with a 20-pixel
	 * tolerance on each axis to tell a tap or long press from a drag.
	 */
	public       int           pressX;
	public       int           pressY;
	public       int           lastX;
	public       int           lastY;
	/**
	 * Character index i is offset 2*i, and an odd offset sits between two characters.
	 */
	public       int           caret;
	public       int           anchor;
	/**
	 * PUSH from press until release; ROLL after a hover or mouse release; NORM when detached,
	 * disabled or when a touch ends.
	 */
	public       Alignment     mouseState = Alignment.NORM;
	public       int           clickCount = 0;
	/**
	 * Presses less than 400 ms apart raise clickCount; Long.MIN_VALUE makes the first press always
	 * count as 1.
	 */
	public       long          lastClickTime = Long.MIN_VALUE;
	/**
	 * True while the coming release should act as a click; cleared by a right or ctrl mouse press
	 * and by a fired long press.
	 */
	public       boolean       clickPending = true;
	/**
	 * Long.MAX_VALUE means no long press is armed; only a touch press in onScroll stores a real
	 * time.
	 */
	public       long          pressTime = Long.MAX_VALUE;
	/**
	 * Set by a right-button event while disabled; the next event without the right button opens
	 * the copy menu.
	 */
	public       boolean       contextPending;
	/**
	 * Keyboard popup opened by showSuggestions; dismissPopup hides it and clears this field.
	 */
	public       PopupScreen   popup;
	
	public       TextMatcher   keyFilter = DEFAULT_STATE;
	/**
	 * When true, updateLayout runs the text through an annotated builder before laying it out.
	 */
	public       boolean       formatText;
	public       FitMode       direction;
	/**
	 * setText and insertChar read and write its length and chars fields directly.
	 */
	public final CsvWriter     buffer;
	public final CallbackAdapter textParser;
	public final TaggedHolder  layoutBuilder;
	public final LineBreaker   layoutFactory;
	/**
	 * Replaced on each updateLayout; insertChar reads it to choose the caret's half-step.
	 */
	public       IndexedSource layout;
	public       int           maxLength;
	/**
	 * Separates null text from empty text: getText gives null only when this is set, getRawText
	 * also for a zero-length buffer.
	 */
	public       boolean       empty;
	
	public       String        hint;
	/**
	 * '\0' means no masking; any other value replaces each selected character in getSelectedText.
	 */
	public       char          maskChar;
	
	public AbstractTextEditor(TextEditBase context, CharSequence text, int maxLength)
	{
		super(context);
		this.contextPending = false;
		this.popup = null;
		// Initial capacity is the text length, or 512 for null text, capped at maxLength; 20
		// characters with maxLength 10 give 10. It sizes the buffer and the line breaker, not the
		// limit.
		int length = text != null
					 ? text.length()
					 : 512;
		if(length > maxLength)
		{
			length = maxLength;
		}
		
		this.formatText = false;
		this.direction = FitMode.NATURAL;
		this.buffer = new CsvWriter(length);
		this.textParser = new CallbackAdapter((byte)11);
		TextMeasurer font = context.font;
		this.layoutBuilder = new TaggedHolder(font);
		this.layoutFactory = LineBreaker.create(length, false);
		// A raw layout of the still-empty buffer, so the layout field is set before setText runs.
		this.layout = this.layoutFactory.layoutRaw(this.buffer, this.direction);
		this.maxLength = maxLength;
		this.empty = text == null;
		this.hint = null;
		this.maskChar = '\0';
		
		// setText reads the current caret to decide where to put it, so the caret starts at 0.
		this.setCursor(0);
		
		this.setText(text);
	}
	
	public final int getAnchorIndex()
	{
		// Adding 1 before halving rounds odd half-steps up: anchor 7 gives index 4.
		return (this.getAnchor() + 1) / 2;
	}
	
	public int getAnchor()
	{
		return this.anchor;
	}
	
	/**
	 * Orders the two indices, since either may come first, and returns that substring; null when
	 * the field is empty or nothing is selected. Masked fields give the mask character repeated to
	 * the same length, so copy and cut put mask characters on the clipboard.
	 */
	public final String getSelectedText()
	{
		String text = this.getRawText();
		boolean selected = text != null && this.hasSelection();
		
		if(!selected)
		{
			return null;
		}
		int
		start = this.getCaretIndex(),
		end = this.getAnchorIndex();
		int
		first = start > end
				? end
				: start,
		last = this.getCaretIndex() < this.getAnchorIndex()
			   ? this.getAnchorIndex()
			   : this.getCaretIndex();
		String
		range = text.substring(first, last);
			return this.maskChar != '\0'
				   ? StringUtils.repeatChar(this.maskChar, range.length())
				   : range;
	}
	
	public IndexedSource getLayout()
	{
		return this.layout;
	}
	
	public CharSequence getBuffer()
	{
		return this.buffer;
	}
	
	/**
	 * Returns null both for null text and for an empty buffer, unlike getText.
	 */
	public String getRawText()
	{
		if(!this.empty)
		{
			String text = this.buffer.toString();
			if(text.length() != 0)
			{
				return text;
			}
		}
		return null;
	}
	
	/**
	 * Fires once per long press: a touch held over 500 ms that stayed within 20 pixels on each
	 * axis. Clearing clickPending keeps the later release from acting as a tap, and resetting
	 * pressTime disarms the check.
	 */
	@Override
	public void onInput(Canvas event)
	{
		// long press without moving opens the edit menu
		if(mouseState == Alignment.PUSH && pressTime != Long.MAX_VALUE && GameContext.getPlatform().getElapsedRealtime() - pressTime > 500L && Math.abs(lastX - pressX) <= 20 && Math.abs(lastY - pressY) <= 20)
		{
			clickPending = false;
			pressTime = Long.MAX_VALUE;
			if(getListener() != null)
			{
				getListener().getClass();
			}
			if(!focused) detachChild();
			EditPopupMenu.showEditMenu(this, lastX, lastY);
			dismissPopup();
		}
	}
	
	/**
	 * The frame's update as the parent passes it (Content.onUpdate, then onLayout): it goes to
	 * update, the hook that a field showing a live value (PercentLabel) extends.
	 */
	@Override
	public void onLayout(Canvas event)
	{
		update(event);
	}
	
	/** The editor's per-frame work (onInput: the long press that opens the edit menu). */
	public void update(Canvas event)
	{
		onInput(event);
	}
	
	public int getMaxLength()
	{
		return this.maxLength;
	}
	
	/** Character index where the selection starts: the anchor, as setSelection takes it. */
	public final int getSelectionStart()
	{
		return this.getAnchorIndex();
	}
	
	/** Character index where the selection ends: the caret. */
	public final int getSelectionEnd()
	{
		return this.getCaretIndex();
	}
	
	/**
	 * Compares character indices, so raw offsets 3 and 4, both index 2, count as no selection.
	 */
	public final boolean hasSelection()
	{
		return this.getAnchorIndex() != this.getCaretIndex();
	}
	
	public TextEditBase getOwner()
	{
		return (GameSettingsHolder)(TextEditBase)this.layoutRoot;
	}
	
	/**
	 * Only display and copied text change; the buffer keeps the real characters.
	 */
	public final void enableMasking()
	{
		this.maskChar = '×';
		this.requestLayout();
	}
	
	public final void setMasked()
	{
		this.enableMasking();
	}
	
	public final void setFitMode(FitMode dir)
	{
		this.setDirection(dir);
	}
	
	public final void setValue(String text)
	{
		this.setText(text);
	}
	
	/**
	 * Rebuilds the layout at once because the direction is an input to layoutFactory.layout.
	 */
	public final void setDirection(FitMode dir)
	{
		this.direction = dir;
		this.updateLayout();
	}
	
	public final void setHint(String hint)
	{
		this.hint = hint;
		this.requestLayout();
	}
	
	/** The text shown while the field is empty, as setHint sets it. */
	public void setPlaceholder(String hint)
	{
		this.setHint(hint);
	}
	
	/**
	 * Doubles the character index: setCursor(3) puts both caret and anchor at 6.
	 */
	public final void setCursor(int position)
	{
		int offset = position << 1;
		this.setSelectionRange(offset, offset);
	}
	
	public final void setSelection(int start, int end)
	{
		this.setSelectionRange(start << 1, end << 1);
	}
	
	/**
	 * Takes half-character offsets. Each is clamped to 0..2*length, and when
	 * GameUtils.bidiInputCursor is set and false, an odd offset is rounded up to the next even one
	 * (5 becomes 6, 4 stays 4), so the caret rests only on whole characters. Null or true keeps
	 * half-steps.
	 */
	public void setSelectionRange(int anchor, int caret)
	{
		if(anchor < 0)
		{
			anchor = 0;
		}
		else if(anchor > this.getBuffer().length() << 1)
		{
			anchor = this.getBuffer().length() << 1;
		}
		Boolean
		mode = GameUtils.bidiInputCursor;

		if(mode == null ? false : !mode.booleanValue())
		{
			// round up to a whole character position
			anchor++;
			anchor = anchor / 2 << 1;
		}
		this.anchor = anchor;
		
		if(caret < 0)
		{
			caret = 0;
		}
		else if(caret > this.getBuffer().length() << 1)
		{
			caret = this.getBuffer().length() << 1;
		}
		Boolean
		mode2 = GameUtils.bidiInputCursor;

		if(mode2 == null ? false : !mode2.booleanValue())
		{
			caret++;
			caret = caret / 2 << 1;
		}
		this.caret = caret;
	}
	
	/**
	 * Keeps the caret only when the new text matches the buffer; otherwise it goes to the end, and
	 * null text puts it at 0. The match skips tab, newline and carriage return in single-line
	 * fields, as insertChar drops them. Replacing "ab" with "xyz" sets position 6, index 3.
	 */
	public void setText(CharSequence text)
	{
		int position = this.getCaret();
		CsvWriter current = this.buffer;
		if(text != null)
		{
			// keep the caret when the new text equals the current contents
			boolean same = text.length() == current.length;
			if(same)
			{
				int o = 0;
				for(int n = 0; n < text.length(); n++)
				{
					char ch = text.charAt(n);
					if(this.isMultiLine() || ch != '\n' && ch != '\t' && ch != '\r')
					{
						if(o >= current.length || ch != current.chars[o])
						{
							same = false;
							break;
						}
						o++;
					}
				}
			}
			if(!same)
			{
				position = text.length() << 1;
			}
		}
		else
		{
			position = 0;
		}
		// The contents are rebuilt through insertText, so maxLength, the key filter and the
		// single-line rule apply to set text too; the saved position is then clamped to what
		// remained.
		current.clear();

		this.setCursor(0);
		if(text != null)
		{
			this.insertText(text);

			this.empty = false;
		}
		else
		{
			this.empty = true;
		}
		this.setSelectionRange(position, position);
		this.requestLayout();
	}
	
	@Override
	public void onFocusChanged(boolean focused)
	{
		// On focus loss, releases the owner's highlight cursor before removing the field.
		if(!focused)
		{
			TextEditBase context = this.getOwner();
			if(context.highlight != null)
			{
				context.highlight.popCursor(context.highlightKey);
				context.highlight = null;
			}
			if(this.focused)
			{
				this.removeFromParent();
			}
		}
	}
	
	@Override
	public boolean onKeyChar(ActionRecorder recorder, char character)
	{
		boolean handled = false;
		
		// Only a focused field takes characters; codes below 32 and DEL (127) are refused, and the
		// key filter sees the caret index before insertion.
		if(this.focused)
		{
			boolean accepted = true;
			if(getKeyFilter() != null && !getKeyFilter().accept(getBuffer(),
																character,
																getCaretIndex()))
			{
				accepted = false;
			}
			if(accepted && (character < 32 || character == 127))
			{
				accepted = false;
			}
			if(accepted)
			{
				// Ctrl with a, c, v or x is reported handled without inserting, leaving select
				// all, copy, paste and cut to onKeyEvent.
				boolean isCutCopyPaste = recorder.isCtrlDown() && (character == 'a' || character == 'A'
						|| character == 'c' || character == 'C'
						|| character == 'v' || character == 'V'
						|| character == 'x' || character == 'X');
				if(!isCutCopyPaste)
				{
					// A typed character replaces the selection.
					deleteSelection();
					insertChar(character);
				}
				handled = true;
			}
			
			if(handled && getListener() != null)
			{
				getListener().onFinish();
			}
		}
		
		return handled;
	}
	
	@Override
	public final void onDetach()
	{
		this.mouseState = Alignment.NORM;
	}
	
	@Override
	public final boolean canFocus()
	{
		return this.enabledState != Enabled.DISABLED;
	}
	
	@Override
	public boolean onKeyEvent(ActionRecorder recorder, KeyCode key, boolean down)
	{
		boolean handled = false;
		
		// Escape removes the field and returns without notifying the listener. Other keys reach
		// the switch only if the key filter accepts them; actions run on key down, but the key
		// counts as handled on both down and up.
		if(this.focused)
		{
			boolean result = true;
			if(KeyCode.isEscapeKey(key, recorder))
			{
				this.removeFromParent();
				return true;
			}
			if(getKeyFilter() == null ||
			   getKeyFilter().acceptKey(getBuffer(), getCaretIndex(),
										recorder, key, down))
			{
				switch(key.ordinal())
				{
					case 2: // select all
						if(recorder.isCtrlDown())
						{
							if(down)
							{
								this.setSelection(0, this.getBuffer().length());
							}
							handled = true;
						}
						break;
					case 4: // copy
						if(recorder.isCtrlDown())
						{
							if(down)
							{
								String selection = getSelectedText();
								if(selection != null)
								{
									GameContext.getPlatform().getFileSystem().setClipboardText(
											selection.toString());
								}
							}
							handled = true;
						}
						break;
					// Paste is claimed only when the clipboard holds text.
					case 23: // paste
						if(recorder.isCtrlDown() && GameContext.getPlatform().getFileSystem().has(Constants.CLIPBOARD_TEXT))
						{
							if(down) pasteFromClipboard();
							
							handled = true;
						}
						break;
					case 25: // cut
						if(recorder.isCtrlDown())
						{
							if(down)
							{
								String selection = getSelectedText();
								if(selection != null)
								{
									GameContext.getPlatform().getFileSystem().setClipboardText(
											selection.toString());
								}
								this.deleteSelection();
							}
							handled = true;
						}
						break;
					// Deletes the selection or the character after the caret.
					case 85:
						if(down)
						{
							this.deleteForward();
						}
						handled = true;
						break;
					// Deletes the selection, or steps back one character and deletes it: caret
					// index 3 moves to 2 and the character at 2 is removed.
					case 86:
						if(down)
						{
							if(this.hasSelection())
							{
								this.deleteForward();
							}
							else if(this.getCaretIndex() > 0)
							{
								this.setCursor(this.getCaretIndex() - 1);
								this.deleteChar();
							}
						}
						handled = true;
						break;
					// 87 and 88 move the caret through the owner's moveVertically, 89 and 90
					// through pageVertically; with shift the anchor stays and the selection grows.
					case 87:
						if(down)
						{
							int up = this.getOwner().moveVertically(this.getCaret(), true);
							if(recorder.isShiftDown())
							{
								this.setSelectionRange(this.getAnchor(), up);
							}
							else
							{
								this.setSelectionRange(up, up);
							}
						}
						handled = true;
						break;
					case 88:
						if(down)
						{
							int down1 = this.getOwner().moveVertically(this.getCaret(), false);
							if(recorder.isShiftDown())
							{
								this.setSelectionRange(this.getAnchor(), down1);
							}
							else
							{
								this.setSelectionRange(down1, down1);
							}
						}
						handled = true;
						break;
					case 89:
						if(down)
						{
							int up = this.getOwner().pageVertically(this.getCaret(), true);
							if(recorder.isShiftDown())
							{
								this.setSelectionRange(this.getAnchor(), up);
							}
							else
							{
								this.setSelectionRange(up, up);
							}
						}
						handled = true;
						break;
					case 90:
						if(down)
						{
							int down2 = this.getOwner().pageVertically(this.getCaret(), false);
							if(recorder.isShiftDown())
							{
								this.setSelectionRange(this.getAnchor(), down2);
							}
							else
							{
								this.setSelectionRange(down2, down2);
							}
						}
						handled = true;
						break;
					default:
						break;
				}
				// Newline acts on key release: it collapses any selection to the caret, then
				// inserts '\n' in a multi-line field when there is no listener or shift is held,
				// and otherwise dismisses the keyboard popup.
				if(KeyCode.isNewline(key))
				{
					if(!down)
					{
						if(this.hasSelection())
						{
							this.setSelection(this.getCaretIndex(), this.getCaretIndex());
						}
						if(this.isMultiLine() && (getListener() == null || recorder.isShiftDown()))
						{
							this.insertChar('\n');
						}
						else
						{
							dismissPopup();
						}
					}
					handled = true;
				}
			}
			// The listener hears newline even when the key filter refused it.
			if((handled || KeyCode.isNewline(key)) && getListener() != null)
			{
				getListener().onEvent(recorder, key, down);
			}
			
			// unhandled navigation and newline keys are still consumed while focused
			if(!handled && this.focused)
			{
				if(!KeyCode.isNewline(key))
				{
					switch(key.ordinal())
					{
						case 87:
						case 88:
						case 89:
						case 90:
							break;
						default:
							result = handled;
							break;
					}
				}
			}
			else
			{
				result = handled;
			}
			
			// Unclaimed keys pressed without ctrl or alt fall back to the key's consumed flag.
			if(!result && !recorder.isCtrlDown() && !recorder.isAltDown())
			{
				return key.consumed;
			}
			return result;
		}
		
		return false;
	}
	
	@Override
	public CharSequence getText()
	{
		return this.empty
			   ? null
			   : this.buffer;
	}
	
	/**
	 * Refused at maxLength, for tab, newline or carriage return in a single-line field, and by the
	 * key filter. Inserting 'b' at index 1 of "ac" shifts "c" right one slot, raises length to 3
	 * and writes 'b', giving "abc".
	 */
	public void insertChar(char c)
	{
		CsvWriter
		data = this.buffer;
		
		boolean addChar = true;
		
		if(data.length >= this.maxLength)
		{
			addChar = false;
		}
		if(addChar && !isMultiLine() && (c == '\n' || c == '\t' || c == '\r'))
		{
			addChar = false;
		}
		if(addChar && getKeyFilter() != null
		   && !getKeyFilter().accept(data, c, this.getCaretIndex()))
		{
			addChar = false;
		}
		if(addChar)
		{
			int
			carIndex = this.getCaretIndex();
			data.prepareInsertAt(carIndex);
			
			data.ensureCapacity(1);
			char[] contents = data.chars;

			System.arraycopy(contents, carIndex, contents, carIndex + 1,
							  data.length - carIndex);
			
			++data.length;
			
			contents[carIndex] = c;
			
			// The layout is rebuilt before the caret is placed because the choice below reads the
			// new layout.
			this.updateLayout();
			// Both branches give character index i+1. The odd offset 2i+1 is chosen when the
			// layout item at i differs from the next one, or, at the end, from the layout's cursor
			// item; otherwise the even offset 2i+2.
			if(this.getCaretIndex() + 1 < this.layout.length()
			   && this.layout.getItem(this.getCaretIndex())
				  != this.layout.getItem(this.getCaretIndex() + 1)
			   || this.getCaretIndex() + 1
				  >= this.layout.length()
				  && (this.layout.getItem(this.getCaretIndex())
					  != this.layout.getCursor()))
			{
				int
				pos = (this.getCaretIndex() << 1) + 1;
				this.setSelectionRange(pos, pos);
			}
			else
			{
				int
				pos = (this.getCaretIndex() << 1) + 2;
				this.setSelectionRange(pos, pos);
			}
			
			this.requestLayout();
		}
	}
	
	/**
	 * Inserts one character at a time, so each passes the limit and the filter; characters
	 * arriving once maxLength is reached are dropped.
	 */
	public final void insertText(CharSequence text)
	{
		if(text != null)
		{
			for(int loop = 0; loop < text.length(); loop ++)
			{
				this.insertChar(text.charAt(loop));
			}
		}
	}
	
	/**
	 * Only TextBuffer instances are single-line.
	 */
	public boolean isMultiLine()
	{
		return !(this instanceof TextBuffer);
	}
	
	/**
	 * Removes the character at the caret index without moving the caret, then rebuilds the layout.
	 */
	public void deleteChar()
	{
		this.buffer.deleteAt(this.getCaretIndex());
		this.updateLayout();
		this.requestLayout();
	}
	
	@Override
	public void setFocused(boolean focused)
	{
		// Losing focus also hides the on-screen keyboard.
		this.focused = focused;
		if(!focused)
		{
			this.dismissPopup();
		}
		if(getListener() != null)
		{
			getListener().getClass();
		}
	}
	
	/**
	 * Deletes from the last selected character down to the first so lower indices stay valid:
	 * anchor 2 and caret 5 delete indices 4, 3 and 2, and the caret ends at 2. Each deletion
	 * rebuilds the layout, so cost grows with the selection's length.
	 */
	public final void deleteSelection()
	{
		if(this.hasSelection())
		{

			int
			start = this.getAnchorIndex() < this.getCaretIndex()
					? this.getAnchorIndex()
					: this.getCaretIndex();
			int
			index = (this.getAnchorIndex() < this.getCaretIndex()
					 ? this.getCaretIndex()
					 : this.getAnchorIndex()) - 1;
			for(; index >= start; --index)
			{
				this.setCursor(index);
				this.deleteChar();
			}
			this.setCursor(start);
		}
	}
	
	/**
	 * At the end of the buffer with no selection it does nothing.
	 */
	public final void deleteForward()
	{
		if(this.hasSelection())
		{
			this.deleteSelection();
			return;
		}
		if(this.getCaretIndex() < this.getBuffer().length())
		{
			this.deleteChar();
		}
	}
	
	/**
	 * Always asks the platform to hide its keyboard, then hides the popup's keyboard panel if
	 * showSuggestions opened one.
	 */
	public void dismissPopup()
	{
		GameContext.getPlatform().getInputState().hideKeyboard();
		DelegatingWrapper
		testPopup = this.popup;
		if(testPopup != null)
		{
			((KeyboardScreen)testPopup.delegate).panel.hide();
			this.popup = null;
		}
	}
	
	@Override
	public final void setVisibility(Visibility vis)
	{
		// Checked before super changes the field, so removal happens only on the switch away from
		// VISIBLE.
		if(vis != Visibility.VISIBLE
		   && this.visibility == Visibility.VISIBLE)
		{
			this.removeFromParent();
		}
		
		super.setVisibility(vis);
	}
	
	/**
	 * Needs a host window. With debugEnabled and a ready input state it shows the platform
	 * keyboard and stops. Otherwise it builds a popup around the cached keyboard screen, points
	 * the screen at this editor, copies the text and maxLength into its input view, and keeps the
	 * popup so dismissPopup can close it.
	 */
	public void showSuggestions()
	{
		CompositeWidget
		base = this.getHost();
		if(base != null && (!GameContext.getPlatform().getInputState().isBlocking()
							|| ((ScaledViewport)GameContext.getPlatform().getDisplay()).host.isAttached()
							|| GdxUtils.initialized))
		{
			if(GdxUtils.debugEnabled && GameContext.getPlatform().getInputState().isReady())
			{
				CompositeKeyboard manager = GameContext.getPlatform().getInputState();
				this.isMultiLine();
				this.getMaskChar();
				manager.showKeyboard(new ActionRecorder((byte)17));
				return;
			}
			EditorActionHandler action = new EditorActionHandler(this, (byte)0);
			KeyboardScreen screen = (KeyboardScreen)MarkupText.dictionary.getCachedFont(KeyboardScreen.FACTORY);
			PopupScreen popup = new PopupScreen(screen, (byte)25);
			screen.activeSkin = new KeyboardSkin(popup, (byte)13);
			screen.editor = this;
			DelegatingInputView textView = screen.mouseListener;
			textView.setText(this.getText());
			textView.maxLength = this.getMaxLength();
			textView.requestLayout();
			popup.callback = action;
			
			UiFactory.app.showScreen(popup);
			this.popup = popup;
		}
	}
	
	/**
	 * Replaces the selection; single-line fields paste the trimmed text, and the usual insert
	 * limits apply to each character.
	 */
	public void pasteFromClipboard()
	{
		Resolver resolver = GameContext.getPlatform().getFileSystem().getResolver();
		String
		contents = resolver != null
				   ? (String)resolver.resolve(Constants.CLIPBOARD_TEXT)
				   : null;
		if(contents != null)
		{
			this.deleteSelection();
			this.insertText(!this.isMultiLine() ? contents.trim() : contents);
		}
	}
	
	/**
	 * Builds the layout in three stages: wrapText, adapt, then layoutFactory.layout with the
	 * current direction. With formatText, the raw text is first appended to an
	 * AnnotatedTextBuilder with a checked MenuItemState template.
	 */
	public final void updateLayout()
	{
		CharSequence
		sequence = this.buffer;
		if(this.formatText)
		{
			String raw = this.buffer.toString();
			IconLinkResolver resolver = MarkupText.dictionary;
			AnnotatedTextBuilder builder = new AnnotatedTextBuilder(raw.length());
			sequence = builder;
			MenuItemState
			template = new MenuItemState();
			template.checked = true;
			builder.appendString(raw, template);
		}
		Text
		parsed = this.textParser.wrapText(sequence);
		SafeCharSequence
		adapted = this.layoutBuilder.adapt(parsed);
		this.layout = this.layoutFactory.layout(adapted, this.direction);
	}

	/** The window that the field sits in, as getHost gives it. */
	public CompositeWidget getSize()
	{
		return this.getHost();
	}

	/** The text, or null when the field is empty, as getRawText gives it. */
	public String textValue()
	{
		return this.getRawText();
	}
	
	public char getMaskChar()
	{
		return this.maskChar;
	}
	
	public FitMode getDirection()
	{
		return this.direction;
	}
	
	public CharSequence getHint()
	{
		return this.hint;
	}
	
	public StateListener getListener()
	{
		return this.listener;
	}
	
	public TextMatcher getKeyFilter()
	{
		return this.keyFilter;
	}
	
	/**
	 * Integer division after adding 1 maps offsets 2i-1 and 2i to index i, so caret 5 and 6 both
	 * give 3.
	 */
	public final int getCaretIndex()
	{
		return (this.getCaret() + 1) / 2;
	}
	
	public int getCaret()
	{
		return this.caret;
	}
	
	/**
	 * Mouse path. A press records the offset under the pointer and counts clicks, later events
	 * while pressed extend the selection from the anchor, and the release decides the click
	 * action. Presses 0, 300 and 600 ms apart count 1, 2, 3; a gap over 400 ms resets to 1.
	 */
	@Override
	public final boolean onDragEvent(boolean leftButton, boolean rightButton, int x, int y, GestureTracker event)
	{
		if(this.enabledState != Enabled.DISABLED)
		{
			// Outside the field and not pressed, the event is swallowed without a state change.
			if(!hitTestSelf(x, y))
			{
				if(this.mouseState != Alignment.PUSH)
				{
					if(this.mouseState == Alignment.PUSH)
					{
						this.mouseState = Alignment.NORM;
						this.clickPending = true;
						this.pressTime = Long.MAX_VALUE;
						if(this.getListener() != null)
						{
							this.getListener().getClass();
							return true;
						}
					}
					return true;
				}
			}
			ActionRecorder modifiers = GameContext.getPlatform().getInputState().stage;
			if(this.mouseState != Alignment.PUSH)
			{
				if(!leftButton && !rightButton)
				{
					this.mouseState = Alignment.ROLL;
					return true;
				}
				long
				now = GameContext.getPlatform().getElapsedRealtime();
				this.mouseState = Alignment.PUSH;
				this.pressOffset = this.getOwner().getOffsetAt(x, y);
				// Only a plain left press can become a click; right or ctrl presses open the edit
				// menu on release instead.
				this.clickPending = leftButton
									&& !modifiers.isCtrlDown();
				this.pressTime = Long.MAX_VALUE;
				if(this.lastClickTime < now - 400L)
				{
					this.clickCount = 1;
				}
				else this.clickCount++;
				this.lastClickTime = now;
				if(!this.focused)
				{
					this.detachChild();
				}
				// Shift-click selects from the current caret to the press point; a fourth or later
				// quick click leaves the selection alone.
				if(leftButton
				   && !modifiers.isCtrlDown()
				   && this.clickCount <= 3)
				{
					if(modifiers.isShiftDown())
					{
						this.setSelectionRange(this.getCaret(),
													this.pressOffset);
					}
					else
					{
						this.setSelectionRange(this.pressOffset,
													this.pressOffset);
					}
				}

				if(this.getListener() != null)
				{
					this.getListener().getClass();
					return true;
				}
			} else
			{
				if(leftButton
				   && !modifiers.isCtrlDown()
				   && this.clickCount <= 3)
				{
					this.setSelectionRange(this.getAnchor(),
												this.getOwner()
														.getOffsetAt(
																x,
																y));
				}

				if(!leftButton && !rightButton)
				{
					this.mouseState = Alignment.ROLL;

					// On release, a non-click press opens the edit menu; one click with no
					// selection opens the keyboard popup; two select the word bounded by the
					// nearest separator characters on each side; three or more select everything.
					if(!this.clickPending)
					{
						if(this.getListener() != null)
						{
							this.getListener().getClass();
						}

						EditPopupMenu.showEditMenu(this, x, y);
					} else
					{
						int clicks = this.clickCount;
						if(clicks <= 1)
						{
							if(this.getCaretIndex()
									   == this.getAnchorIndex())
							{
								this.showSuggestions();
							}
						} else if(clicks == 2)
						{
							// double click selects the word around the caret
							int caretIndex = this.getCaretIndex();
							this.setSelection(StringUtils.lastIndexOfAny(caretIndex,
																		 this.getBuffer(),
																		 " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.,:;!?()[]<=>+-*/|\\_^#$%&@~\"'`")
											  + 1,
											  StringUtils.indexOfAny(caretIndex,
																	 this.getBuffer(),
																	 " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.,:;!?()[]<=>+-*/|\\_^#$%&@~\"'`"));
						} else
						{
							this.setSelection(0,
											  this.getBuffer()
													  .length());
						}
					}
					if(this.getListener() != null)
					{
						this.getListener().getClass();
					}
					this.clickPending = true;
					this.pressTime = Long.MAX_VALUE;
				}
			}
			return true;
		}
		
		// While disabled, a right-button event only arms contextPending; the next event without it
		// opens a one-item menu whose entry copies to the clipboard, drawn at the pointer's
		// absolute position.
		this.mouseState = Alignment.NORM;
		this.clickPending = true;
		this.pressTime = Long.MAX_VALUE;
		if(rightButton)
		{
			this.contextPending = true;
			return true;
		}
		
		if(this.contextPending)
		{
			this.contextPending = false;
			this.getOwner().getClass();

			ExpandTransition backup = ThemeFactory.linearTransition;
			ThemeFactory theme = AppContext.theme;
			StyledTextRenderer themeContext = new StyledTextRenderer(theme);
			EditPopupMenu pp = new EditPopupMenu(themeContext, (byte)1);
			pp.suppressed = true;
			MenuModel actions = new MenuModel(1);
			String
			label = Localizer.logger.translate(
					"CopyToClipboard[i18n]: Copy to Clipboard");
			ActionItem item = new TextCheckRule(label, this, (byte)4, false);
			item.setAction(new EditorActionHandler(this, (byte)6), null);
			actions.add(item);
			pp.setActiveChild(actions);

			this.drawAt(pp, this.getAbsoluteX() + x, this.getAbsoluteY() + y);
			return true;
		}
		this.contextPending = false;
		return false;
	}
	
	/**
	 * Touch path, like onDragEvent but with a 20-pixel slop. The press arms the long-press timer
	 * that onInput reads, movement past 20 pixels on either axis selects from the press offset,
	 * and a release with no pointers left acts as a tap unless a long press already fired.
	 */
	@Override
	public final boolean onScroll(int kind, boolean control, float delta, int x, int y, GestureTracker e)
	{
		if(this.enabledState != Enabled.DISABLED)
		{
			if(!hitTestSelf(x, y))
			{
				if(this.mouseState != Alignment.PUSH)
				{
					if(this.mouseState == Alignment.PUSH)
					{
						this.mouseState = Alignment.NORM;
						this.clickPending = true;
						this.pressTime = Long.MAX_VALUE;
						if(this.getListener() != null)
						{
							this.getListener().getClass();
							return true;
						}
					}
					return true;
				}
			}
			if(this.mouseState != Alignment.PUSH)
			{
				if(e.pointerCount <= 0)
				{
					this.mouseState = Alignment.NORM;
					return true;
				}
				long
				now = GameContext.getPlatform().getElapsedRealtime();
				this.mouseState = Alignment.PUSH;
				this.pressOffset = this.getOwner().getOffsetAt(x, y);
				this.pressX = x;
				this.pressY = y;
				this.lastX = x;
				this.lastY = y;
				this.clickPending = true;
				this.pressTime = now;
				if(this.lastClickTime < now - 400L)
				{
					this.clickCount = 1;
				} else
				{
					this.clickCount++;
				}
				this.lastClickTime = now;
				
				if(this.getListener() != null)
				{
					this.getListener().getClass();
					return true;
				}
			} else
			{
				if(Math.abs(x - this.pressX) > 20
				   || Math.abs(y - this.pressY) > 20)
				{
					this.setSelectionRange(this.pressOffset,
												this.getOwner()
														.getOffsetAt(x, y));
					if(!this.focused)
					{
						this.detachChild();
					}
				}
				
				this.lastX = x;
				this.lastY = y;
				
				if(e.pointerCount == 0)  // released
				{
					this.mouseState = Alignment.NORM;
					if(!this.focused)
					{
						this.detachChild();
					}
					
					if(this.clickPending)
					{
						// A release near the press point collapses the caret onto the press offset
						// before the click count is applied.
						if(Math.abs(x - this.pressX) <= 20
						   && Math.abs(y - this.pressY) <= 20)
						{
							this.setSelectionRange(this.pressOffset, this.pressOffset);
						}
						
						int clicks = this.clickCount;
						if(clicks <= 1)
						{
							if(this.getCaretIndex() == this.getAnchorIndex())
							{
								this.showSuggestions();
							}
						}
						else if(clicks == 2)
						{
							// double tap selects the word around the caret
							int caretIndex = this.getCaretIndex();
							this.setSelection(StringUtils.lastIndexOfAny(caretIndex,
																		 this.getBuffer(),
																		 " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.,:;!?()[]<=>+-*/|\\_^#$%&@~\"'`")
											  + 1,
											  StringUtils.indexOfAny(caretIndex,
																	 this.getBuffer(),
																	 " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n.,:;!?()[]<=>+-*/|\\_^#$%&@~\"'`"));
						}
						else
						{
							this.setSelection(0,
											  this.getBuffer()
													  .length());
						}
					}
					
					if(this.getListener() != null)
					{
						this.getListener().getClass();
					}
					this.clickPending = true;
					this.pressTime = Long.MAX_VALUE;
				}
			}
			return true;
		}
		this.mouseState = Alignment.NORM;
		this.clickPending = true;
		this.pressTime = Long.MAX_VALUE;
		return false;
	}
}
