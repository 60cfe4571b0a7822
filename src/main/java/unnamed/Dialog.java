package unnamed;

public class Dialog extends ParentPanel
{
    public final ObjectList children;
    public LayoutPanel selectedChild;
    public CharSequence[] texts;
    /** Hears the index of the pressed button (IndexedCallback), and refresh when the dialog is cancelled. */
    public ValueListener3 listener;
    /** A modal dialog waits for a button; a non-modal one also closes on the escape or back key. */
    public boolean modal = true;
    
    public Dialog(final DialogNode dialogNode, final MessageType messageType, final CharSequence charSequence, final CharSequence[] array, final SizedContainer sizedContainer) {
        super(dialogNode);
        // With no texts the child list starts with room for four buttons; otherwise it is sized to
        // the text count.
        children = new ObjectList((array != null) ? array.length : 4, 0);
        this.messageType = messageType;
        this.title = charSequence;
        this.setClosable(false);
        if (sizedContainer != null) {
            this.setContent(sizedContainer);
        }
        // Runs after the title and content are set, so the buttons are added to the group after
        // the content.
        this.setTexts(array);
        // Cleared last so no result is left over from building the buttons.
        this.result = null;
    }
    
    @Override
    public final AbstractBuilderNode getNode() {
        return (DialogNode) super.getNode();
    }
    
    public final DialogNode getOwner() {
        return (DialogNode)super.getNode();
    }
    
    public final void setModal(final boolean modal) {
        this.modal = modal;
    }
    
    /** The row of buttons, which the dialog's node lays out (GroupLayoutItem). */
    public final DialogNode buttonBar() {
        return this.getOwner();
    }
    
    @Override
    public boolean handleInput(final ActionRecorder recorder, final KeyCode keyCode, final boolean down) {
        if (super.handleInput(recorder, keyCode, down)) {
            return true;
        }
        if (!this.modal && down && KeyCode.isEscape(keyCode)) {
            this.close();
            if (this.listener != null) {
                this.listener.refresh();
            }
            return true;
        }
        return false;
    }
    
    /**
     * The index must name an existing button; children holds only the buttons built by setTexts.
     */
    public final void setChildState(final int index, final Enabled enabled) {
        ((NoLayoutTextRun) children.get(index)).setState(enabled);
    }

    /** The state of the button at index, under the name that the dialog handlers set it by. */
    public final void setButtonState(final int index, final Enabled enabled) {
        setChildState(index, enabled);
    }

    public final void setItemState(final int index, final Enabled enabled) {
        setChildState(index, enabled);
    }

    /** The state of the button at index, under the name that the tween editor highlights its first button by. */
    public final void setState(final int index, final Enabled enabled) {
        setChildState(index, enabled);
    }
    
    public Dialog(final DialogNode dialogNode, final String s, final CharSequence[] array) {
        this(dialogNode, null, s, array, null);
    }
    
    public Dialog(final DialogNode dialogNode) {
        this(dialogNode, null, null, null, null);
    }
    
    public Dialog(final String s, final CharSequence[] array) {
        this(UiUtils.createStack(AppContext.defaultTheme, AppContext.defaultTheme), null, s, array, null);
    }
    
    @Override
    public final Content getContent() {
        return this.selectedChild;
    }
    
    @Override
    public final SettingsListener getSettingsListener() {
        return this.getOwner();
    }
    
    @Override
    public final void setContent(final Content selectedChild) {
        final LayoutPanel selectedChild2 = this.selectedChild;
        final GuiGroup group = this.textureRegion;
        if (selectedChild2 != null) {
            group.removeChild2(selectedChild2);
        }
        // The previous content is removed before the new one is added, so the group never holds
        // two content panels.
        group.addChild(this.selectedChild = (LayoutPanel)selectedChild);
    }
    
    @Override
    public final void show() {
        super.show();
        final ObjectList children = this.children;
        // Focus goes to the first button only when at least one exists; an empty dialog focuses
        // nothing.
        if (children.size >= 1) {
            ((NoLayoutTextRun)children.get(0)).focus();
        }
    }
    
    @Override
    public final DialogNode getNodeView() {
        return this.getOwner();
    }
    
    @Override
    public final DialogNode getNodeStyle() {
        return this.getOwner();
    }
    
    /**
     * Passing the same array instance is a no-op, so editing that array in place and setting it
     * again does not rebuild the buttons.
     */
    /** The buttons' texts, as setTexts takes them. */
    public final void setButtons(final CharSequence[] texts) {
        setTexts(texts);
    }

    public final void setOptions(final CharSequence[] texts) {
        setTexts(texts);
    }

    /** The body below the title, as setContent takes it. */
    public final void setBody(final Content body) {
        setContent(body);
    }

    public final void setTexts(final CharSequence[] texts) {
        if (texts == this.texts) {
            return;
        }
        this.texts = texts;
        // Old buttons are taken out of the group before the list is cleared, or they would stay
        // drawn with no entry in children.
        for (int i = 0; i < this.children.size; ++i) {
            this.textureRegion.removeChild2((Content)this.children.get(i));
        }
        this.children.clear();
        if (texts != null) {
            for (int j = 0; j < texts.length; ++j) {
                final CharSequence charSequence = texts[j];
                final DialogNode owner = this.getOwner();
                // Each button's label layout is built from the owner's style tables, using state
                // values 0 to 6 and three entries each of styles, effects and alternate styles and
                // effects.
                final IconLabelView layoutable = new IconLabelView(new LabelLayout(owner.buttonPadding, owner.buttonSize, IntOption.of(0), owner.context, owner.buttonFont, owner.padding, LabelPosition.TEXT_C_VIEW_L, owner.stateValues[0], owner.styles[0], owner.effects[0], owner.stateValues[1], owner.altStyles[0], owner.altEffects[0], owner.stateValues[2], owner.styles[1], owner.effects[1], owner.stateValues[3], owner.altStyles[1], owner.altEffects[1], owner.stateValues[4], owner.styles[2], owner.effects[2], owner.stateValues[5], owner.altStyles[2], owner.altEffects[2], owner.stateValues[6], owner.lastStyle, owner.lastEffect));
                final Button button = new NoLayoutTextRun(layoutable, charSequence, null, null);
                // The callback carries the button's position j, so its index matches its place in
                // children and in texts.
                button.action = new IndexedCallback(this, j);
                this.children.add(button);
                this.textureRegion.addChild(button);
            }
        }
        // The first button starts highlighted; setChildState changes that afterwards.
        if (this.children.size >= 1) {
            ((NoLayoutTextRun) this.children.get(0)).setState(Enabled.ENABLED_HIGHLIGHTED);
        }
    }

    /**
     * Shows the dialog's data again after it changed elsewhere: the content is set anew, so the
     * group lays it out from its current state. Dialogs that load their data override this.
     */
    public void reload() {
        final LayoutPanel content = this.selectedChild;
        if (content != null) {
            this.setContent(content);
            content.invalidate();
        }
    }

    /**
     * The per-frame update, under the name that a dialog whose buttons follow its fields overrides
     * (BalloonOkButton sets its OK button's state, then calls this): the panel's own update.
     */
    public void updateState(Canvas canvas) {
        super.update(canvas);
    }

    @Override
    public void update(Canvas canvas) {
        updateState(canvas);
    }
}
