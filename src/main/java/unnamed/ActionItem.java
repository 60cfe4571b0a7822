package unnamed;

public class ActionItem implements ViewProvider, Lifecycle2
{
	public static final ComparableHolder Companion=new ComparableHolder((byte)3);
	
	public Enabled state;
	public MapTexture key;
	public boolean marked;
	public ButtonModel model;
	
	@Override
	public final MapTexture getKey()
	{
		return this.key;
	}
	
	/**
	 * Exposes the state as its ordinal, so reordering Enabled constants changes stored or
	 * compared values.
	 */
	@Override
	public final Object getValue()
	{
		return ShortPair.of(this.state.ordinal());
	}
	
	/** The key is the reader the update callbacks work on, as a player's key is (PlayerState.getContent). */
	@Override
	public final MapTexture getContent()
	{
		return this.key;
	}
	
	public final boolean isRegular()
	{
		boolean ret=!Utils.isSpecial(this.key);
		return ret;
	}

   /*
    * As a menu item it shares its icon resources across views: visibleCount counts retain calls
    * not yet matched by release.
    */
   public final CharSequence text;
   public final SizeBoundsWrapper icon;
   public final OffsetWrapper cache;
   public CompletionCallback action;
   public KeyShortcut callback;
   public MenuModel parent;
   public int visibleCount;

   public ActionItem(CharSequence text, char glyph) {
      this(text, createIcon(glyph));
   }

   public ActionItem(CharSequence text, SizeBoundsWrapper icon) {
      this.visibleCount = 0;
      this.text = text;
      this.icon = icon;
      // The cache wraps the same icon, so both must be retained and released together.
      this.cache = new OffsetWrapper(icon, -2139062144);
      this.action = null;
      this.callback = null;
      this.parent = null;
   }

   public static SizeBoundsWrapper createIcon(char glyph) {
      // A glyph of 0 means no icon, and the constructors then keep a null icon and cache.
      if(glyph > 0) {
         AbstractLayoutSpec shape = UiFactory.createGlyphShape(glyph, 16.0F, 16.0F);
         ScaledImageDrawable drawable = new ScaledImageDrawable(shape, -4144960);
         // Only glyphs 9733 and 9205 are drawn filled; glyph 10003 is offset by -2.
         drawable.tint = glyph == 9733 || glyph == 9205;
         return new SizeBoundsWrapper(16, 16, GameUtils.centerWrap(GameUtils.createOutlineAtOffset(drawable, glyph == 10003?-2:0)));
      } else {
         return null;
      }
   }

   @Override
   public final void release() {
      --this.visibleCount;
      // Resources are freed only on the last release; an extra release drives the count negative
      // and they are never freed again.
      if(this.visibleCount == 0) {
         if(this.icon != null) {
            this.icon.release();
         }

         if(this.cache != null) {
            this.cache.release();
         }
      }

   }

   @Override
   public final void retain() {
      // Resources load only on the first retain; later calls just count.
      if(this.visibleCount == 0) {
         if(this.icon != null) {
            this.icon.retain();
         }

         if(this.cache != null) {
            this.cache.retain();
         }
      }

      ++this.visibleCount;
   }

   /** Takes a hold of the icon resources, the same as retain. */
   @Override
   public final void refresh() {
      retain();
   }

   public boolean isInteractive() {
      // Boolean preferences are the one subtype reported as not interactive.
      return !(this instanceof BooleanPreference);
   }

   public boolean isEnabled() {
      return true;
   }

   public final void performAction() {
      if(this.action != null) {
         this.action.onComplete();
      } else {
         UiFactory.logUnknownError("No action defined for " + this);
      }

   }

   public Boolean getState() {
      return null;
   }

   public final void setAction(CompletionCallback action, KeyShortcut callback) {
      this.action = action;
      this.callback = callback;
      // Setting an action detaches the item from its parent; setParent does the reverse, so the
      // item holds only one of the two.
      this.parent = null;
   }

   public final void setParent(MenuModel parent) {
      if(parent != this.parent) {
         this.action = null;
         this.callback = null;
         this.parent = parent;
      }

   }

   /** The same as setParent, under the name the menu bars use: the submenu this item opens. */
   public final void setSubmenu(MenuModel submenu) {
      setParent(submenu);
   }

   @Override
   public final String toString() {
      return this.text != null?this.text.toString():"<null>";
   }
}
