/*
 * Builds a fallback theme from three fonts scaled 3x, 2x and 1x out of the shared font cache, plus
 * style providers made of fixed insets, sizes, no-op views and solid ModeRenderer fills. The
 * constructor registers the providers one after another. Two of the last three registrations read
 * fields of the LabelLayout and ButtonStyle2 registered earlier, so those must come first. The
 * font getters expose the 2x font as the default, and refresh and release both release all three
 * fonts.
 */
package unnamed;

public final class DefaultTheme extends ThemeFactory {
   /**
    * Four slots, each set to NoOpListener3.INSTANCE by the constructor, so none is null after
    * construction.
    */
   public final Drawable[] cells = new Drawable[4];
   public final ScaledFont largeFont = ScaledFont.scaled(GameUtils.getFontCache(), 3.0F);
   public final ScaledFont mediumFont = ScaledFont.scaled(GameUtils.getFontCache(), 2.0F);
   public final ScaledFont smallFont = ScaledFont.scaled(GameUtils.getFontCache(), 1.0F);

   public DefaultTheme() {
      for(int i = 0; i < this.cells.length; ++i) {
         this.cells[i] = NoOpListener3.INSTANCE;
      }

      // One zero-insets object shared by the progress style, the dialog frame and the text
      // document metrics.
      Insets2 noInsets = Insets2.of(0, 0, 0, 0);
      // The progress style gets default entry and exit effects, the large font, three float
      // parameters and a no-op view.
      this.registerProvider(
         new ProgressStyle(
            AbstractEffect.DEFAULT_EFFECT,
            AbstractEffect.DEFAULT_EFFECT,
            null,
            noInsets,
            this.largeFont,
            -65536,
            0.25F,
            0.4F,
            2.1F,
            NoOpListener3.INSTANCE
         )
      );
      // SaveAsCommand gets 16-unit insets, a 32x32 size and eight solid ModeRenderer views;
      // ThemeDefinition below has the same shape with zero sizes and eight no-op views.
      this.registerProvider(
         new SaveAsCommand(
            Insets2.of(16, 16, 16, 16),
            BoxSize.of(32, 32),
            null,
            true,
            new ModeRenderer(-2147483648),
            new ModeRenderer(-2147483648),
            new ModeRenderer(-1),
            new ModeRenderer(-256),
            new ModeRenderer(-65536),
            new ModeRenderer(-1),
            new ModeRenderer(-256),
            new ModeRenderer(-65536)
         )
      );
      this.registerProvider(
         new ThemeDefinition(
            Insets2.of(0, 0, 0, 0),
            BoxSize.of(0, 0),
            null,
            true,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE,
            NoOpListener3.INSTANCE
         )
      );
      this.registerProvider(new ServiceBinding(Insets2.of(8, 8, 8, 8), BoxSize.of(0, 0), null));
      // ExtendedSelectionStyle and StyledPanel share the fill value -8355712, which the dialog
      // frame below reuses.
      this.registerProvider(new ExtendedSelectionStyle(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), new ModeRenderer(-8355712)));
      this.registerProvider(new StyledPanel(Insets2.of(0, 0, 0, 0), BoxSize.of(0, 0), new ModeRenderer(-8355712)));
      this.registerProvider(new FixedStyleProvider(IntOption.DEFAULT));
      // Takes five zero ints, insets and a 140x40 size, the large font, then four triples of an
      // int, a BoxSize.ofFlags value and a ModeRenderer view, followed by one more view.
      this.registerProvider(
         new CanvasLayerProvider(
            0,
            0,
            0,
            0,
            0,
            Insets2.of(2, 2, 8, 5),
            BoxSize.of(140, 40),
            IntOption.of(3),
            SoundPlayer.DEFAULT_PLAYER,
            this.largeFont,
            null,
            null,
            LabelPosition.TEXT_L_VIEW_L,
            -16777056,
            BoxSize.ofFlags(0, 0),
            new ModeRenderer(-16777152),
            -16777056,
            BoxSize.ofFlags(0, 0),
            new ModeRenderer(-16777120),
            -16777056,
            BoxSize.ofFlags(0, 0),
            new ModeRenderer(-16777088),
            -1,
            BoxSize.ofFlags(0, 0),
            new ModeRenderer(-16777056),
            new ModeRenderer(-16777184)
         )
      );
      Insets2 insets = Insets2.of(0, 0, 0, 0);
      // The image layer and the two text providers after it use the medium, medium and small
      // fonts, and both text providers are given false as their last flag.
      this.registerProvider(
         new ImageLayerSpec(insets, this.mediumFont, -1, FitMode.POPULAR, FitMode.POPULAR, new ModeRenderer(-8355712))
      );
      this.registerProvider(
         new TextStyleLoader(Insets2.of(0, 0, 0, 0), this.mediumFont, -1, FitMode.POPULAR, FitMode.POPULAR, false)
      );
      this.registerProvider(
         new TextAlignWidget(Insets2.of(0, 0, 0, 0), this.smallFont, -3092272, FitMode.POPULAR, FitMode.POPULAR, false)
      );
      // Two AspectRatioLimiter wrappers around the same fill value, one built with (0, 1) and one
      // with (1, 0), each paired with zero insets.
      this.registerProvider(
         new PanelStyle(
            new AspectRatioLimiter(0, 1, new ModeRenderer(-16777120)),
            Insets2.of(0, 0, 0, 0),
            new AspectRatioLimiter(1, 0, new ModeRenderer(-16777120)),
            Insets2.of(0, 0, 0, 0)
         )
      );
      // Seven triples of an int, a BoxSize.ofFlags value and a view wrapped in a MarginWrapper
      // with 1 on each side, where the fifth and sixth use flags (0, 1); the dialog frame below
      // copies these fields, so this registration must stay before it.
      this.registerProvider(
         new LabelLayout(
            Insets2.of(2, 2, 4, 0),
            BoxSize.of(0, 0),
            IntOption.of(3),
            SoundPlayer.DEFAULT_PLAYER,
            this.mediumFont,
            this.mediumFont,
            LabelPosition.TEXT_C_VIEW_L,
            -3092272,
            BoxSize.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -3092272,
            BoxSize.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -3092272,
            BoxSize.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777088), 1, 1, 1, 1),
            -3092272,
            BoxSize.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777088), 1, 1, 1, 1),
            -3092272,
            BoxSize.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777056), 1, 1, 1, 1),
            -3092272,
            BoxSize.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777056), 1, 1, 1, 1),
            -11513776,
            BoxSize.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-14671840), 1, 1, 1, 1)
         )
      );
      // Fourteen triples in the same form but with Dimension.ofFlags; the toggle icon set at the
      // end reads its views from this provider once it is registered.
      this.registerProvider(
         new ButtonStyle2(
            Insets2.of(2, 2, 4, 0),
            BoxSize.of(0, 0),
            IntOption.of(3),
            SoundPlayer.DEFAULT_PLAYER,
            this.mediumFont,
            LabelPosition.TEXT_C_VIEW_L,
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777152), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777152), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777088), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777088), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777056), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777056), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777024), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777024), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -3092272,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1),
            -11513776,
            Dimension.ofFlags(0, 0),
            new MarginWrapper(new ModeRenderer(-16777184), 1, 1, 1, 1),
            -11513776,
            Dimension.ofFlags(0, 1),
            new MarginWrapper(new ModeRenderer(-16777120), 1, 1, 1, 1)
         )
      );
      // The dialog frame: the panels' grey fill, the default font and colour for its message,
      // placements centred (CellPlacement.parse(null)), no icons, and its buttons in the labelled
      // button look above.
      LabelLayout button = (LabelLayout)this.lookupProvider(IconLabelView.DEFAULT_MODE);
      // The first 24 arguments describe the frame itself and take button.context in the eighth
      // slot; the rest come from the LabelLayout in order: padding, minimum size, a placement
      // parsed from null, gap, normal and focused fonts, then seven colour, offset and view
      // triples ending with the disabled one.
      this.registerProvider(
         new TableRowLayout(
            AbstractEffect.DEFAULT_EFFECT, AbstractEffect.DEFAULT_EFFECT, new ModeRenderer(-8355712), noInsets, BoxSize.of(0, 0), BoxSize.NONE,
            NoOpListener3.INSTANCE, button.context, CellPlacement.parse(null),
            NoOpListener3.INSTANCE, NoOpListener3.INSTANCE, NoOpListener3.INSTANCE, NoOpListener3.INSTANCE,
            CellPlacement.parse(null), CellPlacement.parse(null), 0, this.mediumFont, -1, CellPlacement.parse(null),
            NoOpListener3.INSTANCE, NoOpListener3.INSTANCE, NoOpListener3.INSTANCE, NoOpListener3.INSTANCE, NoOpListener3.INSTANCE,
            button.padding, button.minimum, CellPlacement.parse(null), button.gapping, button.fontNormal, button.fontFocused,
            button.colorNormal, button.offsetNormal, button.viewNormal,
            button.colorNormalFocus, button.offsetNormalFocus, button.viewNormalFocus,
            button.colorRead, button.offsetRead, button.viewRead,
            button.colorReadFocus, button.offsetReadFocus, button.viewReadFocus,
            button.colorPressed, button.offsetPressed, button.viewPressed,
            button.colorPressedFocus, button.offsetPressedFocus, button.viewPressedFocus,
            button.colorDisabled, button.offsetDisabled, button.viewDisabled
         )
      );
      // The text document's metrics: no insets or least size, the default font and colour for
      // every kind of block and link, no band behind centred text, the hand cursor over links.
      this.registerProvider(
         new LayoutConfig(
            noInsets, BoxSize.of(0, 0), this.getHandCursor(), this.getHandCursor(),
            noInsets, this.mediumFont, -1, noInsets, this.mediumFont, -1, noInsets, this.mediumFont, -1,
            noInsets, this.mediumFont, -1, noInsets, this.mediumFont, -1, 0, noInsets, this.mediumFont, -1,
            noInsets, this.mediumFont, -1, noInsets, noInsets, this.mediumFont, -1, -1, -1, -1
         )
      );
      // The toggle button: the click sound and the 14 state views of the button look above, its
      // untoggled and toggled normal, rollover and pressed views, each without and with focus,
      // then the two disabled ones.
      ButtonStyle2 toggle = (ButtonStyle2)this.lookupProvider(TextButtonLayout.KEY);
      // The ButtonStyle2 cast just above has the same ordering requirement as the LabelLayout one,
      // and its fields are passed in the order the comment above lists.
      this.registerProvider(
         new ButtonIconSet(
            toggle.paint,
            toggle.normalView, toggle.rolloverView, toggle.pressedView,
            toggle.toggledNormalView, toggle.toggledRolloverView, toggle.toggledPressedView,
            toggle.normalFocusView, toggle.rolloverFocusView, toggle.pressedFocusView,
            toggle.toggledNormalFocusView, toggle.toggledRolloverFocusView, toggle.toggledPressedFocusView,
            toggle.disabledView, toggle.toggledDisabledView
         )
      );
   }

   /**
    * The medium (2x) font is the default; the small and large getters below return the 1x and 3x
    * fonts.
    */
   @Override
   public TextMeasurer getDefaultFont() {
      return this.mediumFont;
   }

   @Override
   public TextMeasurer getSmallFont() {
      return this.smallFont;
   }

   @Override
   public TextMeasurer getLargeFont() {
      return this.largeFont;
   }

   @Override
   public void refresh() {
      this.largeFont.release();
      this.mediumFont.release();
      this.smallFont.release();
   }

   /** Letting the theme go releases its fonts, as refresh does. */
   @Override
   public void release() {
      refresh();
   }
}
