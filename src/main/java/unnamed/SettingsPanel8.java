package unnamed;

/**
 * Panel with two tint pickers around a button showing the selected angle.
 */
public final class SettingsPanel8 extends BaseAction {
   public static final ComponentFactory3 DEFAULT_KEY = new ComponentFactory3((byte) 15);

   public final MapItemView contentView;

   public final WidgetBinder sliderA;

   public final WidgetBinder sliderB;

   public final Button valueView;

   /**
    * Integer.MIN_VALUE marks no selection yet, so the first setSelectedIndex call always updates
    * the text.
    */
   public int selectedIndex = Integer.MIN_VALUE;

   public boolean enabledA = true;

   public boolean enabledB = true;

   public PresenterRef owner;

   /**
    * Set by the presenter's enableEditing (GamePanelPresenter): editing on, the lock off.
    */
   public boolean editable;

   public boolean locked;

   /**
    * The panel's state, read by enableEditing: the angle button is enabled unless the value is
    * Enabled.DISABLED; an empty slot counts as not disabled.
    */
   public final ValueSlot state = new ValueSlot();

   /** The angle button (valueView), under the name enableEditing enables it by. */
   public final Button button;

   public SettingsPanel8(Context4 context) {
      super(context, (byte) 9);
      this.sliderA = new WidgetBinder((MapScreen) context.getCachedFont(MapScreen.FACTORY), 0);
      this.sliderA.target = new Panel5(this, (byte) 0);
      this.sliderB = new WidgetBinder((MapScreen) context.getCachedFont(MapScreen.FACTORY), 0);
      this.sliderB.target = new Panel5(this, (byte) 1);
      this.valueView = new Button(ActionHandler.colors.getButtonStyle(), null, null, null);
      this.valueView.action = new Listener2(this, (byte) 29);
      this.button = this.valueView;
      this.contentView = new MapItemView(this, new Element2[]{this.sliderA, this.valueView, this.sliderB});
   }

   @Override
   public final Content getContent() {
      return this.contentView;
   }

   /**
    * Does nothing without an owner; the owner's presenter target runs only when it is non-null.
    */
   public final void applyValues() {
      PresenterRef owner = this.owner;
      if (owner != null) {
         int first = this.sliderA.getCount();
         int second = this.sliderB.getCount();
         AngleSpan.of(first, (short) this.selectedIndex, second);
         DeferredAction7 action = (DeferredAction7) ((GamePanelPresenter) owner.presenter).target;
         if (action != null) {
            action.execute3();
         }
      }

   }

   public final void setSelectedIndex(int index) {
      // Skips reformatting when the index is unchanged.
      if (this.selectedIndex != index) {
         this.selectedIndex = index;
         this.valueView.setText(AngleSpan.formatDegrees(index));
      }
   }
}
