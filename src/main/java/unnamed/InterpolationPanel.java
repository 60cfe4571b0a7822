/*
 * Builds a panel of frame settings once, in the constructor, and getContent hands back that
 * finished tree. The constructor first creates each interactive control and wires an action or
 * listener to it, carrying this panel and a small byte code. It then places labels and controls
 * into eleven rows of two or three columns, stacked inside a left-padded column. Because
 * everything is built up front, a control must be created before the row that places it. The four
 * percent fields and four percent toggles come from one loop and are shared out by index to the
 * transparency, red, green and blue rows.
 */
package unnamed;

public final class InterpolationPanel extends BaseAction {
   /**
    * STYLE and KEY point at one shared WidgetFactory3 instance, so the two names are
    * interchangeable and equal by identity.
    */
   public static final WidgetFactory3 STYLE = new WidgetFactory3((byte)13);
   public static final WidgetFactory3 KEY = STYLE;
   public MapHost editor;
   /**
    * Root of the widget tree built in the constructor; it is assigned once and returned unchanged
    * by every getContent call.
    */
   public final LayoutWrapper content;

   /**
    * Passes byte 9 to the base action along with the context; every control below gets this panel
    * as its owner.
    */
   public InterpolationPanel(IconLinkResolver context) {
      super(context, (byte)9);
      TextButtonLayout cropLayout = AppContext.current.createTextButton();
      String cropKey = Localizer.logger.translate("Crop[i18n]: Crop");
      // The crop toggle and its command task take separate byte codes (1 and 2), and the task also
      // holds a reference to the toggle it is attached to.
      ToggleButton2 crop = new ActionEnabler(this, cropLayout, cropKey, (byte)1);
      crop.action = new CommandTask2(this, crop, (byte)2);
      IconLabelView iconLabelView = AppContext.current.createIconLabel();
      // The rotate button is labelled with a single symbol character, not a translated string, and
      // it is placed only inside the help hover node of the interpolation row.
      String rotateSymbol = String.valueOf('\u21bb');
      Button rotateButton = new ToggleState(this, iconLabelView, rotateSymbol, (byte)1);
      // Each FrameAction repeats the byte of its ToggleState (1 rotate, 2 tween, 3 equal, 0
      // unscale), keeping button and action codes in step.
      rotateButton.action = new FrameAction(this, (byte)1);
      IconLabelView tweenLabelView = AppContext.current.createIconLabel();
      String tweenKey = Localizer.logger.translate("Tween[i18n]: Tween");
      Button tweenButton = new ToggleState(this, tweenLabelView, tweenKey, (byte)2);
      tweenButton.action = new FrameAction(this, (byte)2);
      IconLabelView equalLabelView = AppContext.current.createIconLabel();
      String equalKey = Localizer.logger.translate("Equal[i18n]: Equal");
      Button equalButton = new ToggleState(this, equalLabelView, equalKey, (byte)3);
      equalButton.action = new FrameAction(this, (byte)3);
      LabelPanel xPanel = AppContext.current.createLabelPanel();
      // Each ValueLabel gets a different byte from its TimeAdjustTask (x 4 and 3, y 0 and 4, w 1
      // and 5, h 2 and 6), so these are two separate code sets and must be changed independently.
      ValueLabel xInspect = new ValueLabel(this, xPanel, (byte)4);
      xInspect.action = new TimeAdjustTask(this, xInspect, (byte)3);
      LabelPanel yPanel = AppContext.current.createLabelPanel();
      ValueLabel yInspect = new ValueLabel(this, yPanel, (byte)0);
      yInspect.action = new TimeAdjustTask(this, yInspect, (byte)4);
      LabelPanel wPanel = AppContext.current.createLabelPanel();
      ValueLabel wInspect = new ValueLabel(this, wPanel, (byte)1);
      wInspect.action = new TimeAdjustTask(this, wInspect, (byte)5);
      LabelPanel hPanel = AppContext.current.createLabelPanel();
      ValueLabel hInspect = new ValueLabel(this, hPanel, (byte)2);
      hInspect.action = new TimeAdjustTask(this, hInspect, (byte)6);
      IconLabelView unscaleLabelView = AppContext.current.createIconLabel();
      String unscaleKey = Localizer.logger.translate("Unscale[i18n]: Unscale");
      Button unscaleButton = new ToggleState(this, unscaleLabelView, unscaleKey, (byte)0);
      unscaleButton.action = new FrameAction(this, (byte)0);
      GenericGroup blendGroup = AppContext.current.createBlendGroup();
      int blendMax = BlendMode.ALL.length;
      // The select box is sized to the number of blend modes and then gets one item per mode in
      // BlendMode.ALL order, with null for both item visuals, so an item's index equals the mode's
      // index in ALL.
      SelectBox blendingInspect = new BlendModeSelectBox(this, blendGroup, blendMax);

      for (int i = 0; i < BlendMode.ALL.length; i++) {
         String modeName = BlendMode.ALL[i].toString();
         blendingInspect.addItemWithActions(modeName, null, null);
      }

      blendingInspect.selectFirst();
      // The listener is attached only after the items are added and the first one is selected, so
      // that setup runs before this listener is in place.
      blendingInspect.listener = new MultiActionCallback(this, blendingInspect, (byte)3);
      // Four slots each: index 0 serves the transparency row, indices 1, 2 and 3 the red, green
      // and blue rows.
      TextBuffer[] percentInspects = new TextBuffer[4];
      PressableButton[] percentButtons = new PressableButton[4];

      for (int i = 0; i < 4; i++) {
         LabelPanel percentPanel = AppContext.current.createLabelPanel();
         percentInspects[i] = new PercentLabel(this, percentPanel, i);
         // ChannelUpdateTask and ColorToggleAction receive the whole array plus their index; since
         // Java passes the array reference, slots filled by later iterations are visible to
         // handlers made earlier.
         percentInspects[i].action = new ChannelUpdateTask(this, percentInspects, i);
         ThemeFactory theme = AppContext.current;
         SceneContext percentBox = UiUtils.createBox(theme, theme);
         percentButtons[i] = new FlagStateItem(this, percentBox, i);
         percentButtons[i].listener = new ColorToggleAction(this, i, percentButtons);
      }

      LabelPanel saturationPanel = AppContext.current.createLabelPanel();
      // Saturation uses the two-argument ValueLabel constructor, unlike the coordinate and size
      // fields, and its TimeAdjustTask takes code 7, continuing the 3 to 6 used above.
      ValueLabel saturationInspect = new ValueLabel(this, saturationPanel);
      saturationInspect.action = new TimeAdjustTask(this, saturationInspect, (byte)7);
      Object defaultOptionType = ColumnLayout.DEFAULT_OPTION_TYPE;

      // Crop row
      SelectionPanel keepInFramePanel = AppContext.current.createSelectionPanel();
      // Each caption is translated twice: once from its key, then the result of that call is
      // translated again.
      String keepInFrameKey = Localizer.logger.translate("KeepInFrame[i18n]: Keep in Frame");
      String keepInFrameText = Localizer.logger.translate(keepInFrameKey);
      // Every row caption is wrapped in a colour box with the same constant, so changing caption
      // colour means changing each call.
      ColorBox keepInFrameBox = UiFactory.createColorBox(-2130706433, new TextWidget2(keepInFramePanel, keepInFrameText));
      SettingsView cropOutsidePanel = AppContext.current.createSettingsView();
      String cropOutsideKey = Localizer.logger.translate("CropWhenOutside[i18n]: Crop when Outside");
      String cropOutsideText = Localizer.logger.translate(cropOutsideKey);
      // The crop caption stacks two texts: the main caption and an explanatory ShadowLabel beneath
      // it.
      Content[] cropLabels = new Content[]{
         keepInFrameBox, UiFactory.createColorBox(-2130706433, new ShadowLabel(cropOutsidePanel, cropOutsideText, (byte)0))
      };
      // Each ColumnLayout pattern has one character per child, here two for two children; keep
      // pattern length and child count in step when editing a row.
      Content[] cropRowContent = new Content[]{
         UiFactory.createLeftMiddleBox(new ColumnLayout("..", cropLabels, (byte)2)), UiFactory.createFixedWidthBox(150, crop)
      };
      // Every row wraps its control side in a fixed-width box of 150, so the right-hand columns of
      // all eleven rows share one width.
      ColumnLayout cropRow = new ColumnLayout("-.", cropRowContent, (byte)1);

      // Interpolation row
      SelectionPanel interpolatePanel = AppContext.current.createSelectionPanel();
      String interpolateKey = Localizer.logger.translate("Interpolate[i18n]: Interpolate");
      String interpolateText = Localizer.logger.translate(interpolateKey);
      ColorBox interpolateBox = UiFactory.createColorBox(-2130706433, new TextWidget2(interpolatePanel, interpolateText));
      SettingsView firstToLastPanel = AppContext.current.createSettingsView();
      String firstToLastKey = Localizer.logger.translate("First0ToLast[i18n]: First[0] to Last");
      String firstToLastText = Localizer.logger.translate(firstToLastKey);
      Content[] interpolateLabels = new Content[]{
         interpolateBox, UiFactory.createColorBox(-2130706433, new ShadowLabel(firstToLastPanel, firstToLastText, (byte)0))
      };
      // This row has three children, hence the three-character pattern below: the stacked
      // captions, the rotate button inside its help hover, and the equal and tween buttons.
      AlignedLayout interpolateLabel = UiFactory.createLeftMiddleBox(new ColumnLayout("..", interpolateLabels, (byte)2));
      ThemeFactory hoverTheme = AppContext.current;
      // The hover style is built from the current theme, passed in both argument positions.
      OverlayRenderer hoverStyle = GameUtils2.createHoverStyle(hoverTheme, hoverTheme);
      // Unlike the captions, the help text is translated only once.
      String ovalHelp = Localizer.logger
         .translate(
            "InterpolateOvalETC[i18n]: Interpolates all the selected frames so they form an oval (or circle). Transparency, colors and such are not interpolated.\n\nThe outermost frames denote the the bounding box of the oval. Best if a number of frames is a multiple of 4, e.g. 8, 12, 16, 20 etc."
         );
      // The hover node wraps rotateButton, so the help text attaches to that button, and the
      // button reaches the row only through this node.
      HoverTextNode ovalHelpNode = new HoverTextNode(hoverStyle, rotateButton, ovalHelp);
      // Equal is placed before Tween in the two-button column, the reverse of their creation
      // order.
      Content[] tweenButtons = new Content[]{equalButton, tweenButton};
      Content[] interpolateRowContent = new Content[]{
         interpolateLabel, ovalHelpNode, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", tweenButtons, (byte)1))
      };
      ColumnLayout interpolateRow = new ColumnLayout("-..", interpolateRowContent, (byte)1);

      // Coordinate row
      SelectionPanel coordinatePanel = AppContext.current.createSelectionPanel();
      String coordinateKey = Localizer.logger.translate("Coordinate[i18n]: Coordinate");
      String coordinateText = Localizer.logger.translate(coordinateKey);
      // Coordinate and size rows share one shape: a caption on the left and two value fields side
      // by side in the 150-wide column.
      AlignedLayout coordinateLabel = UiFactory.createLeftMiddleBox(
         UiFactory.createColorBox(-2130706433, new TextWidget2(coordinatePanel, coordinateText))
      );
      Content[] coordinateFields = new Content[]{xInspect, yInspect};
      Content[] coordinateRowContent = new Content[]{
         coordinateLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", coordinateFields, (byte)1))
      };
      ColumnLayout coordinateRow = new ColumnLayout("-.", coordinateRowContent, (byte)1);

      // Size row
      SelectionPanel sizePanel = AppContext.current.createSelectionPanel();
      String sizeKey = Localizer.logger.translate("Size[i18n]: Size");
      String sizeText = Localizer.logger.translate(sizeKey);
      AlignedLayout sizeLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextWidget2(sizePanel, sizeText)));
      Content[] sizeFields = new Content[]{wInspect, hInspect};
      Content[] sizeRowContent = new Content[]{sizeLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", sizeFields, (byte)1))};
      ColumnLayout sizeRow = new ColumnLayout("-.", sizeRowContent, (byte)1);

      // Size reset row
      SelectionPanel sizeResetPanel = AppContext.current.createSelectionPanel();
      StringBuilder sizeResetBuilder = new StringBuilder();
      // The size reset caption comes from LabelFormatter.formatMessage with a fresh StringBuilder
      // and the separator ": ", and the result is translated again below.
      String sizeResetKey = LabelFormatter.formatMessage(Localizer.logger, "SizeReset[i18n]: Size Reset", sizeResetBuilder, ": ");
      String sizeResetText = Localizer.logger.translate(sizeResetKey);
      ColorBox sizeResetBox = UiFactory.createColorBox(-2130706433, new TextWidget2(sizeResetPanel, sizeResetText));
      SettingsView resetOriginalPanel = AppContext.current.createSettingsView();
      String resetOriginalKey = Localizer.logger.translate("ResetToOriginal[i18n]: Reset to Original");
      String resetOriginalText = Localizer.logger.translate(resetOriginalKey);
      Content[] sizeResetLabels = new Content[]{
         sizeResetBox, UiFactory.createColorBox(-2130706433, new ShadowLabel(resetOriginalPanel, resetOriginalText, (byte)0))
      };
      // The unscale button built at the top of the constructor is placed here, next to the reset
      // captions.
      Content[] sizeResetRowContent = new Content[]{
         UiFactory.createLeftMiddleBox(new ColumnLayout("..", sizeResetLabels, (byte)2)), UiFactory.createFixedWidthBox(150, unscaleButton)
      };
      ColumnLayout sizeResetRow = new ColumnLayout("-.", sizeResetRowContent, (byte)1);

      // Blending row
      SelectionPanel blendingPanel = AppContext.current.createSelectionPanel();
      String blendingKey = Localizer.logger.translate("Blending[i18n]: Blending");
      String blendingText = Localizer.logger.translate(blendingKey);
      Content[] blendingRowContent = new Content[]{
         UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextWidget2(blendingPanel, blendingText))),
         UiFactory.createFixedWidthBox(150, blendingInspect)
      };
      ColumnLayout blendingRow = new ColumnLayout("-.", blendingRowContent, (byte)1);

      // Transparency row
      SelectionPanel transparencyPanel = AppContext.current.createSelectionPanel();
      String transparencyKey = Localizer.logger.translate("Transparency[i18n]: Transparency");
      String transparencyText = Localizer.logger.translate(transparencyKey);
      AlignedLayout transparencyLabel = UiFactory.createLeftMiddleBox(
         UiFactory.createColorBox(-2130706433, new TextWidget2(transparencyPanel, transparencyText))
      );
      // Transparency takes slot 0 of the shared percent fields; where the colour rows place their
      // percent toggle, this row places an empty spacer.
      TextBuffer transparencyInspect = percentInspects[0];
      SelectionPanel transparencyUnitPanel = AppContext.current.createSelectionPanel();
      Content[] transparencyUnit = new Content[]{
         UiFactory.createLeftMiddleBox(new TextWidget2(transparencyUnitPanel, " %")), UiFactory.createEmptySpacer()
      };
      Content[] transparencyFields = new Content[]{transparencyInspect, new ColumnLayout("-.", transparencyUnit, (byte)1)};
      Content[] transparencyRowContent = new Content[]{
         transparencyLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", transparencyFields, (byte)1))
      };
      ColumnLayout transparencyRow = new ColumnLayout("-.", transparencyRowContent, (byte)1);

      // Red row
      SelectionPanel redPanel = AppContext.current.createSelectionPanel();
      // The colour caption is a template whose {0} is filled with the translated channel name
      // through formatText, and the filled text is translated again.
      String redKey = GdxUtils.formatText("ColorX[i18n]: Color: {0}", Localizer.logger.translate("Red[i18n]: Red"));
      String redText = Localizer.logger.translate(redKey);
      AlignedLayout redLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextWidget2(redPanel, redText)));
      TextBuffer redInspect = percentInspects[1];
      SelectionPanel redUnitPanel = AppContext.current.createSelectionPanel();
      // Slot 1 of percentButtons sits beside the red percent field; green and blue use slots 2 and
      // 3 the same way.
      Content[] redUnit = new Content[]{UiFactory.createLeftMiddleBox(new TextWidget2(redUnitPanel, " %")), percentButtons[1]};
      Content[] redFields = new Content[]{redInspect, new ColumnLayout("-.", redUnit, (byte)1)};
      Content[] redRowContent = new Content[]{redLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", redFields, (byte)1))};
      ColumnLayout redRow = new ColumnLayout("-.", redRowContent, (byte)1);

      // Green row
      SelectionPanel greenPanel = AppContext.current.createSelectionPanel();
      String greenKey = GdxUtils.formatText("ColorX[i18n]: Color: {0}", Localizer.logger.translate("Green[i18n]: Green"));
      String greenText = Localizer.logger.translate(greenKey);
      AlignedLayout greenLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextWidget2(greenPanel, greenText)));
      TextBuffer greenInspect = percentInspects[2];
      SelectionPanel greenUnitPanel = AppContext.current.createSelectionPanel();
      Content[] greenUnit = new Content[]{UiFactory.createLeftMiddleBox(new TextWidget2(greenUnitPanel, " %")), percentButtons[2]};
      Content[] greenFields = new Content[]{greenInspect, new ColumnLayout("-.", greenUnit, (byte)1)};
      Content[] greenRowContent = new Content[]{greenLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", greenFields, (byte)1))};
      ColumnLayout greenRow = new ColumnLayout("-.", greenRowContent, (byte)1);

      // Blue row
      SelectionPanel bluePanel = AppContext.current.createSelectionPanel();
      String blueKey = GdxUtils.formatText("ColorX[i18n]: Color: {0}", Localizer.logger.translate("Blue[i18n]: Blue"));
      String blueText = Localizer.logger.translate(blueKey);
      AlignedLayout blueLabel = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, new TextWidget2(bluePanel, blueText)));
      TextBuffer blueInspect = percentInspects[3];
      SelectionPanel blueUnitPanel = AppContext.current.createSelectionPanel();
      Content[] blueUnit = new Content[]{UiFactory.createLeftMiddleBox(new TextWidget2(blueUnitPanel, " %")), percentButtons[3]};
      Content[] blueFields = new Content[]{blueInspect, new ColumnLayout("-.", blueUnit, (byte)1)};
      Content[] blueRowContent = new Content[]{blueLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", blueFields, (byte)1))};
      ColumnLayout blueRow = new ColumnLayout("-.", blueRowContent, (byte)1);

      // Saturation row
      SelectionPanel saturationLabelPanel = AppContext.current.createSelectionPanel();
      String saturationKey = Localizer.logger.translate("Saturation[i18n]: Saturation");
      String saturationText = Localizer.logger.translate(saturationKey);
      AlignedLayout saturationLabel = UiFactory.createLeftMiddleBox(
         UiFactory.createColorBox(-2130706433, new TextWidget2(saturationLabelPanel, saturationText))
      );
      SelectionPanel saturationUnitPanel = AppContext.current.createSelectionPanel();
      // Saturation puts its percent unit straight beside the field, with no toggle and no inner
      // layout.
      Content[] saturationFields = new Content[]{saturationInspect, UiFactory.createLeftMiddleBox(new TextWidget2(saturationUnitPanel, " %"))};
      Content[] saturationRowContent = new Content[]{
         saturationLabel, UiFactory.createFixedWidthBox(150, new ColumnLayout("--", saturationFields, (byte)1))
      };
      // Array order is the top-to-bottom order of the rows; the outer pattern below has eleven
      // characters, one per row, so it must grow with this array.
      Content[] rows = new Content[]{
         cropRow,
         interpolateRow,
         coordinateRow,
         sizeRow,
         sizeResetRow,
         blendingRow,
         transparencyRow,
         redRow,
         greenRow,
         blueRow,
         new ColumnLayout("-.", saturationRowContent, (byte)1)
      };
      // The whole stack is padded by 8 on the left before being stored.
      this.content = UiFactory.createLeftPaddingBox(8, new ColumnLayout("...........", rows, (byte)2));
   }

   /**
    * Returns the same tree on every call; nothing here rebuilds it.
    */
   @Override
   public final Content getContent() {
      return this.content;
   }
}
