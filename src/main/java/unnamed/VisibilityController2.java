package unnamed;

/**
 * A {@link LayoutWrapper2} that shows or hides several views of a {@link GameListScreen}
 * depending on the state of a toggle button and an optional flag.
 */
public final class VisibilityController2 extends LayoutWrapper2 {
  /**
   * Hidden while the button is toggled, visible otherwise.
   */
  public final GameDisplayOptionsPanel primaryView;
  /**
   * If the flag is true, always INVISIBLE_GONE. Otherwise INVISIBLE_GONE while
   * toggled on and VISIBLE while toggled off.
   */
  public final LayoutWrapper secondaryView;
  /**
   * If the flag is true, always VISIBLE. Otherwise VISIBLE while toggled on and
   * INVISIBLE_GONE while toggled off.
   */
  public final AlignedLayout tertiaryView;
  /**
   * The screen holding the views; it is laid out again after every change.
   */
  public final GameListScreen mainPanel;
  /**
   * The button whose toggle state decides the visibilities.
   */
  public final PressableButton toggleButton;
  /**
   * If {@link Boolean#TRUE}, the secondary and tertiary views ignore the toggle state.
   */
  public final Boolean expectedFlag;

  /**
   * The alternate panel is always shown the opposite way to the primary view.
   */
  @Override
  public final void applyState() {
    primaryView.setVisibility(toggleButton.toggled ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
    mainPanel.alternatePanel.setVisibility(toggleButton.toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    // This is a reference comparison, so only the Boolean.TRUE instance counts; null or any other
    // value follows the toggle.
    if (expectedFlag == Boolean.TRUE) {
      secondaryView.setVisibility(Visibility.INVISIBLE_GONE);
      tertiaryView.setVisibility(Visibility.VISIBLE);
    } else {
      if (toggleButton.toggled) {
        // The alternate content is reloaded only when the button is toggled on and the flag is not
        // TRUE.
        mainPanel.alternateContent.reload();
      }
      secondaryView.setVisibility(toggleButton.toggled ? Visibility.INVISIBLE_GONE : Visibility.VISIBLE);
      tertiaryView.setVisibility(toggleButton.toggled ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
    }
    // Relayout runs after every change so that the new visibilities take effect.
    mainPanel.relayout();
  }

  public VisibilityController2(GameListScreen mainPanel, GameDisplayOptionsPanel primaryView, PressableButton toggleButton, Boolean expectedFlag, LayoutWrapper secondaryView, AlignedLayout tertiaryView) {
    this.mainPanel = mainPanel;
    this.primaryView = primaryView;
    this.toggleButton = toggleButton;
    this.expectedFlag = expectedFlag;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }
}
