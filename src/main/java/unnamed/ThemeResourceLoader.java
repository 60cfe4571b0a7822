/*
 * Publishes loaded theme resources into static fields of ModMusicAssets when doUpdate runs. The
 * constructor only stores fifty holders. doUpdate reads each holder's value once and either casts
 * it to a font, texture or font interface or resolves it to a style through the current session's
 * store; it also takes the large and small fonts from AppContext.theme. It changes entry 4 of the
 * italic font's style before publishing that font. The four loop fields are copied from styles
 * resolved earlier in the same call, so those lookups must stay ahead of the copies.
 */
package unnamed;

public final class ThemeResourceLoader extends ThreadedUpdateTask {
   /**
    * doUpdate casts this holder's single value to two types: a TextLayout whose style it edits,
    * and the TextMeasurer it publishes as the italic font.
    */
   public final ValueHolder3 fontItalicHolder;
   /**
    * The nineteen holders from here through footerStyleHolder hold Looper2 keys, which doUpdate
    * resolves through the session store rather than publishing directly.
    */
   public final ValueHolder3 titleStyleHolder;
   public final ValueHolder3 subtitleStyleHolder;
   public final ValueHolder3 bodyStyleHolder;
   public final ValueHolder3 accentStyleHolder;
   public final ValueHolder3 labelStyleHolder;
   public final ValueHolder3 valueStyleHolder;
   public final ValueHolder3 errorStyleHolder;
   public final ValueHolder3 successStyleHolder;
   public final ValueHolder3 warningStyleHolder;
   public final ValueHolder3 linkStyleHolder;
   public final ValueHolder3 hintStyleHolder;
   public final ValueHolder3 emphasisStyleHolder;
   public final ValueHolder3 quoteStyleHolder;
   public final ValueHolder3 codeStyleHolder;
   public final ValueHolder3 listStyleHolder;
   public final ValueHolder3 tableStyleHolder;
   public final ValueHolder3 buttonStyleHolder;
   public final ValueHolder3 inputStyleHolder;
   public final ValueHolder3 footerStyleHolder;
   /**
    * The holders from here on hold finished values that doUpdate only casts. All are cast to
    * textures except the three font holders, which are cast to ExtendedInterface.
    */
   public final ValueHolder3 overlayViewHolder;
   public final ValueHolder3 sidebarViewHolder;
   public final ValueHolder3 tabViewHolder;
   public final ValueHolder3 progressViewHolder;
   public final ValueHolder3 sliderViewHolder;
   public final ValueHolder3 listViewHolder;
   public final ValueHolder3 scrollViewHolder;
   public final ValueHolder3 menuViewHolder;
   public final ValueHolder3 dialogViewHolder;
   public final ValueHolder3 statusViewHolder;
   public final ValueHolder3 toolbarViewHolder;
   public final ValueHolder3 checkViewHolder;
   public final ValueHolder3 radioViewHolder;
   public final ValueHolder3 inputViewHolder;
   public final ValueHolder3 labelViewHolder;
   public final ValueHolder3 cellViewHolder;
   public final ValueHolder3 gridViewHolder;
   public final ValueHolder3 popupViewHolder;
   public final ValueHolder3 panelViewHolder;
   /**
    * Published as ModMusicAssets.largeFont and smallFont. These are separate from fontLarge and
    * fontSmall, which doUpdate takes from the theme instead.
    */
   public final ValueHolder3 largeFontHolder;
   public final ValueHolder3 smallFontHolder;
   public final ValueHolder3 iconFontHolder;
   public final ValueHolder3 bgViewHolder;
   public final ValueHolder3 iconViewHolder;
   public final ValueHolder3 frameViewHolder;
   public final ValueHolder3 cursorViewHolder;
   public final ValueHolder3 headerViewHolder;
   public final ValueHolder3 footerViewHolder;
   public final ValueHolder3 buttonViewHolder;
   public final ValueHolder3 tooltipViewHolder;

   /**
    * Every parameter has the same type, so swapped arguments still compile and silently publish a
    * resource under the wrong field. Call sites must pass the holders in exactly this order.
    */
   public ThemeResourceLoader(ValueHolder3 fontItalicHolder, ValueHolder3 titleStyleHolder, ValueHolder3 subtitleStyleHolder, ValueHolder3 bodyStyleHolder, ValueHolder3 accentStyleHolder, ValueHolder3 labelStyleHolder, ValueHolder3 valueStyleHolder, ValueHolder3 errorStyleHolder, ValueHolder3 successStyleHolder, ValueHolder3 warningStyleHolder, ValueHolder3 linkStyleHolder, ValueHolder3 hintStyleHolder, ValueHolder3 emphasisStyleHolder, ValueHolder3 quoteStyleHolder, ValueHolder3 codeStyleHolder, ValueHolder3 listStyleHolder, ValueHolder3 tableStyleHolder, ValueHolder3 buttonStyleHolder, ValueHolder3 inputStyleHolder, ValueHolder3 footerStyleHolder, ValueHolder3 overlayViewHolder, ValueHolder3 sidebarViewHolder, ValueHolder3 tabViewHolder, ValueHolder3 progressViewHolder, ValueHolder3 sliderViewHolder, ValueHolder3 listViewHolder, ValueHolder3 scrollViewHolder, ValueHolder3 menuViewHolder, ValueHolder3 dialogViewHolder, ValueHolder3 statusViewHolder, ValueHolder3 toolbarViewHolder, ValueHolder3 checkViewHolder, ValueHolder3 radioViewHolder, ValueHolder3 inputViewHolder, ValueHolder3 labelViewHolder, ValueHolder3 cellViewHolder, ValueHolder3 gridViewHolder, ValueHolder3 popupViewHolder, ValueHolder3 panelViewHolder, ValueHolder3 largeFontHolder, ValueHolder3 smallFontHolder, ValueHolder3 iconFontHolder, ValueHolder3 bgViewHolder, ValueHolder3 iconViewHolder, ValueHolder3 frameViewHolder, ValueHolder3 cursorViewHolder, ValueHolder3 headerViewHolder, ValueHolder3 footerViewHolder, ValueHolder3 buttonViewHolder, ValueHolder3 tooltipViewHolder) {
      super();
      this.fontItalicHolder = fontItalicHolder;
      this.titleStyleHolder = titleStyleHolder;
      this.subtitleStyleHolder = subtitleStyleHolder;
      this.bodyStyleHolder = bodyStyleHolder;
      this.accentStyleHolder = accentStyleHolder;
      this.labelStyleHolder = labelStyleHolder;
      this.valueStyleHolder = valueStyleHolder;
      this.errorStyleHolder = errorStyleHolder;
      this.successStyleHolder = successStyleHolder;
      this.warningStyleHolder = warningStyleHolder;
      this.linkStyleHolder = linkStyleHolder;
      this.hintStyleHolder = hintStyleHolder;
      this.emphasisStyleHolder = emphasisStyleHolder;
      this.quoteStyleHolder = quoteStyleHolder;
      this.codeStyleHolder = codeStyleHolder;
      this.listStyleHolder = listStyleHolder;
      this.tableStyleHolder = tableStyleHolder;
      this.buttonStyleHolder = buttonStyleHolder;
      this.inputStyleHolder = inputStyleHolder;
      this.footerStyleHolder = footerStyleHolder;
      this.overlayViewHolder = overlayViewHolder;
      this.sidebarViewHolder = sidebarViewHolder;
      this.tabViewHolder = tabViewHolder;
      this.progressViewHolder = progressViewHolder;
      this.sliderViewHolder = sliderViewHolder;
      this.listViewHolder = listViewHolder;
      this.scrollViewHolder = scrollViewHolder;
      this.menuViewHolder = menuViewHolder;
      this.dialogViewHolder = dialogViewHolder;
      this.statusViewHolder = statusViewHolder;
      this.toolbarViewHolder = toolbarViewHolder;
      this.checkViewHolder = checkViewHolder;
      this.radioViewHolder = radioViewHolder;
      this.inputViewHolder = inputViewHolder;
      this.labelViewHolder = labelViewHolder;
      this.cellViewHolder = cellViewHolder;
      this.gridViewHolder = gridViewHolder;
      this.popupViewHolder = popupViewHolder;
      this.panelViewHolder = panelViewHolder;
      this.largeFontHolder = largeFontHolder;
      this.smallFontHolder = smallFontHolder;
      this.iconFontHolder = iconFontHolder;
      this.bgViewHolder = bgViewHolder;
      this.iconViewHolder = iconViewHolder;
      this.frameViewHolder = frameViewHolder;
      this.cursorViewHolder = cursorViewHolder;
      this.headerViewHolder = headerViewHolder;
      this.footerViewHolder = footerViewHolder;
      this.buttonViewHolder = buttonViewHolder;
      this.tooltipViewHolder = tooltipViewHolder;
   }

   /**
    * Every holder's value must already be set and of the expected type when this runs. A wrong
    * type throws ClassCastException partway through, and the fields assigned before that point
    * stay replaced.
    */
   @Override
   public final void doUpdate() {
      ValueHolder3 fontHolder = this.fontItalicHolder;
      TextLayout fontLayout = (TextLayout)fontHolder.value;
      // This edits the style map of the same object that is published just below, so the published
      // italic font carries this entry 4 value.
      fontLayout.style.put(4, ".");
      ModMusicAssets.fontItalic = (TextMeasurer)fontHolder.value;
      // The play screen's large (title), small and smallest (mono: bar captions) fonts are the theme's.
      ModMusicAssets.TITLE_FONT = ModMusicAssets.fontLarge = AppContext.theme.getLargeFont();
      ModMusicAssets.SMALL_FONT = ModMusicAssets.fontSmall = ModMusicAssets.fontMono = AppContext.theme.getSmallFont();
      // Each line fetches the session again and uses the holder's Looper2 key to pick a style from
      // that session's store.
      ModMusicAssets.titleStyle = NavigationController.getSession().store.lookup((Looper2)this.titleStyleHolder.value);
      ModMusicAssets.subtitleStyle = NavigationController.getSession().store.lookup((Looper2)this.subtitleStyleHolder.value);
      ModMusicAssets.bodyStyle = NavigationController.getSession().store.lookup((Looper2)this.bodyStyleHolder.value);
      ModMusicAssets.accentStyle = NavigationController.getSession().store.lookup((Looper2)this.accentStyleHolder.value);
      ModMusicAssets.labelStyle = NavigationController.getSession().store.lookup((Looper2)this.labelStyleHolder.value);
      ModMusicAssets.valueStyle = NavigationController.getSession().store.lookup((Looper2)this.valueStyleHolder.value);
      ModMusicAssets.errorStyle = NavigationController.getSession().store.lookup((Looper2)this.errorStyleHolder.value);
      ModMusicAssets.successStyle = NavigationController.getSession().store.lookup((Looper2)this.successStyleHolder.value);
      ModMusicAssets.warningStyle = NavigationController.getSession().store.lookup((Looper2)this.warningStyleHolder.value);
      ModMusicAssets.linkStyle = NavigationController.getSession().store.lookup((Looper2)this.linkStyleHolder.value);
      ModMusicAssets.hintStyle = NavigationController.getSession().store.lookup((Looper2)this.hintStyleHolder.value);
      ModMusicAssets.emphasisStyle = NavigationController.getSession().store.lookup((Looper2)this.emphasisStyleHolder.value);
      ModMusicAssets.quoteStyle = NavigationController.getSession().store.lookup((Looper2)this.quoteStyleHolder.value);
      ModMusicAssets.codeStyle = NavigationController.getSession().store.lookup((Looper2)this.codeStyleHolder.value);
      ModMusicAssets.listStyle = NavigationController.getSession().store.lookup((Looper2)this.listStyleHolder.value);
      ModMusicAssets.tableStyle = NavigationController.getSession().store.lookup((Looper2)this.tableStyleHolder.value);
      ModMusicAssets.buttonStyle = NavigationController.getSession().store.lookup((Looper2)this.buttonStyleHolder.value);
      // The four editor music loops are also the map's ambient loops, whose volumes the map
      // renderer sets from the share of visible provinces in each state.
      ModMusicAssets.activeLoop = ModMusicAssets.codeStyle;
      ModMusicAssets.pendingLoop = ModMusicAssets.listStyle;
      ModMusicAssets.retryLoop = ModMusicAssets.tableStyle;
      ModMusicAssets.waterLoop = ModMusicAssets.buttonStyle;
      // Neither of the two remaining style lookups feeds a loop field, so they can safely come
      // after the loop copies.
      ModMusicAssets.inputStyle = NavigationController.getSession().store.lookup((Looper2)this.inputStyleHolder.value);
      ModMusicAssets.footerStyle = NavigationController.getSession().store.lookup((Looper2)this.footerStyleHolder.value);
      // From here on each value is cast and stored as is; a null holder value is published as
      // null.
      ModMusicAssets.overlayView = (Texture)this.overlayViewHolder.value;
      ModMusicAssets.sidebarView = (Texture)this.sidebarViewHolder.value;
      ModMusicAssets.tabView = (Texture)this.tabViewHolder.value;
      ModMusicAssets.progressView = (Texture)this.progressViewHolder.value;
      ModMusicAssets.sliderView = (Texture)this.sliderViewHolder.value;
      ModMusicAssets.listView = (Texture)this.listViewHolder.value;
      ModMusicAssets.scrollView = (Texture)this.scrollViewHolder.value;
      ModMusicAssets.menuView = (Texture)this.menuViewHolder.value;
      ModMusicAssets.dialogView = (Texture)this.dialogViewHolder.value;
      ModMusicAssets.statusView = (Texture)this.statusViewHolder.value;
      ModMusicAssets.toolbarView = (Texture)this.toolbarViewHolder.value;
      ModMusicAssets.checkView = (Texture)this.checkViewHolder.value;
      ModMusicAssets.radioView = (Texture)this.radioViewHolder.value;
      ModMusicAssets.inputView = (Texture)this.inputViewHolder.value;
      ModMusicAssets.labelView = (Texture)this.labelViewHolder.value;
      ModMusicAssets.cellView = (Texture)this.cellViewHolder.value;
      ModMusicAssets.gridView = (Texture)this.gridViewHolder.value;
      ModMusicAssets.popupView = (Texture)this.popupViewHolder.value;
      ModMusicAssets.panelView = (Texture)this.panelViewHolder.value;
      ModMusicAssets.largeFont = (ExtendedInterface)this.largeFontHolder.value;
      ModMusicAssets.smallFont = (ExtendedInterface)this.smallFontHolder.value;
      ModMusicAssets.iconFont = (ExtendedInterface)this.iconFontHolder.value;
      // bgView through tooltipView are textures like the earlier group, published after the three
      // font interfaces.
      ModMusicAssets.bgView = (Texture)this.bgViewHolder.value;
      ModMusicAssets.iconView = (Texture)this.iconViewHolder.value;
      ModMusicAssets.frameView = (Texture)this.frameViewHolder.value;
      ModMusicAssets.cursorView = (Texture)this.cursorViewHolder.value;
      ModMusicAssets.headerView = (Texture)this.headerViewHolder.value;
      ModMusicAssets.footerView = (Texture)this.footerViewHolder.value;
      ModMusicAssets.buttonView = (Texture)this.buttonViewHolder.value;
      ModMusicAssets.tooltipView = (Texture)this.tooltipViewHolder.value;
   }
}
