package unnamed;

import java.util.Objects;

/**
 * Text label whose state object is its host; the hand cursor is pushed on hover enter and popped
 * on hover exit when the cursor is enabled.
 */
public final class TextLabel extends AbstractRenderPanel implements TextProvider, StatusMessage, ProgressDialog, ProgressMessage {
  public CharSequence text;

  public TextLabel(CharSequence text) {
    // Fails fast if no theme is set.
    super(new LabelState(Objects.requireNonNull(AppContext.theme)));
    this.text = text;
  }

  public final LabelState getBoundState() {
    return (LabelState) super.getHost();
  }

  /** The label's state; its markup flag says whether the text is read as markup. */
  public final LabelState labelStyle() {
    return (LabelState) super.getHost();
  }

  @Override
  public final CharSequence getText() {
    return labelStyle().markup ? text : TextMarkup.escape(String.valueOf(text));
  }

  /** The label that shows the text; made when the panel opens. */
  private Label shown;

  /** Shows the text in the theme's text style; onFrame keeps it in step with text. */
  @Override
  public final Content createContent() {
    shown = new Label(getText());
    return shown;
  }

  @Override
  public final void onFrame(Canvas frame) {
    CharSequence current = getText();
    if (shown != null && !String.valueOf(current).equals(String.valueOf(shown.getText()))) {
      shown.setText(current);
    }
    super.onFrame(frame);
  }

  // Takes the label off the UI root that GdxUtils.createMarkupLabel added it to: ModalPanel.close
  // ends it and the root's update drops it. hide, dismiss and the names below do the same.

  /** As close: a purchase's status label goes when the purchase fails. */
  public void clearClicked() {
    close();
  }

  /** As close: the status text goes before an error popup takes its place. */
  public void clearText() {
    close();
  }

  public void hide() {
    close();
  }

  public void dismiss() {
    close();
  }

  public void reset() {
    close();
  }

  /** Whether the pointer is over the label; set on hover enter and cleared on hover exit. */
  public boolean hovered;

  public void setHovered(boolean hovered) {
    this.hovered = hovered;
  }

  /** The text the label showed before its first progress; the percentage follows it. */
  private CharSequence progressBase;

  /** How far the announced job has come, 0 to 1; the label shows it as a percentage. */
  public float progress;

  @Override
  public void setProgress(float progress) {
    if (progressBase == null) progressBase = text;
    this.progress = progress;
    this.text = progressBase + " " + (int) (progress * 100f) + "%";
  }

  @Override
  public final void onHoverExit() {
    // The pop must mirror the push in onHoverEnter, or the cursor stack stays unbalanced.
    if (((LabelState) super.getHost()).cursorEnabled) {
      MouseInput controller = AppContext.getMouseInput();
      if (controller != null) controller.popCursor(AppContext.theme.getHandCursor());
    }
    setHovered(false);
  }

  @Override
  public final InputState getInputState() {
    return (LabelState) super.getHost();
  }

  @Override
  public final void onHoverEnter() {
    super.onHoverEnter();
    if (((LabelState) super.getHost()).cursorEnabled) {
      MouseInput controller = AppContext.getMouseInput();
      if (controller != null) controller.pushCursor2(AppContext.theme.getHandCursor());
    }
  }

  @Override
  public final ViewState getViewState() {
    return (LabelState) super.getHost();
  }

  @Override
  public final HostState getHost() {
    return (LabelState) super.getHost();
  }
}
