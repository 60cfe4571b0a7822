/*
 * Adapts one bound view into either a settings page or a record editor, depending on the
 * constructor used and the view it wraps. The large constructor fills a settings screen from the
 * GameSettings held by the session, giving each control a listener whose byte kind picks what it
 * writes, and showSettings opens such a page in a scrolling popup. Paired read and write methods
 * move records between an editor view and a record: the write side fills or clears the widgets,
 * and the read side copies the editor's stored record, applies the widget values and validates the
 * result. The short get, set and bind methods forward to those pairs.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;

/**
 * Every method below works on the view it was built around, through the inherited view field. The
 * read and write methods cast that view to one specific editor class, so calling one on a page
 * built around a different view fails with a ClassCastException.
 */
public class SettingsPage extends Adapter implements EntryEditor {
    /**
     * Set from outside after construction. showSettings stores the caller's callback here, the
     * settings constructor gives the language sub-page an ActionHandler6 of kind 10 on the parent
     * screen, and setEvent casts the schedule page's value to Refreshable and calls refresh on it.
     */
    public Object callback;

    /**
     * The bound view, under the names that the settings screens (TaggedTask: the settings panel) and
     * the avatar addon picker (DispatchCallback: the addon list) read it by before casting it to
     * their own type.
     */
    public final Object value = this.view;
    /**
     * Like value, this is captured from view when the field initializers run, right after the
     * Adapter constructor returns. Both fields hold the view at that moment and do not follow
     * later assignments to view.
     */
    public final Object listHolder = this.view;
    /**
     * The page itself, under the name that the avatar addon picker (DispatchCallback) reaches it
     * by from the page back-link (DispatchTask4 kind 16) before setting the addons.
     */
    public final SettingsPage settings = this;

    /**
     * Builds the settings rows into screen.content in display order. Each row shows the current
     * GameSettings value and attaches a listener that writes changes back. Every option section
     * needs the GameSettings cast from session.screenFactory; when it is null, only the reset
     * section can appear. A true hideAccount leaves out the language, translation and reset
     * sections. A non-null scroll is moved into this page between the input and system sections.
     */
    public SettingsPage(ScreenBuilder screen, NetworkComponentsProvider session, ColumnLayout scroll, boolean hideAccount) {
        super(screen);
        // The screen's controller is pointed back at this page with kind 9 before any row is
        // added.
        screen.controller = new ActionHandler6(this, (byte) 9);
        // The cast throws a ClassCastException if the session's screen factory is some other type;
        // a null value skips every option section below.
        GameSettings settings = (GameSettings) session.screenFactory;
        BoxLayoutPanel content = screen.content;
        if (settings != null) {
            content.addChild(ScreenBuilder.sectionHeader(Localizer.logger.translate("DisplayOptions[i18n]: Display Options")), false);
            DisplayController display = ScreenServices.getDisplayController();
            ThemeFactory scaleTheme = screen.theme();
            SceneContext scaleBoxStyle = BrushFactory.createBox(scaleTheme, scaleTheme);
            PressableButton scaleBox = new PressableButton(scaleBoxStyle);
            ListModel scaleListStyle = screen.theme().dropdownStyle();
            // The loop adds 71 entries, 50% to 400% in steps of 5, so entry i stands for 50 + 5 *
            // i percent.
            Dropdown scaleList = new Dropdown(scaleListStyle, 351);
            for (int i = 50; i <= 400; i += 5) {
                scaleList.addItem(Texts.format("ScaleX[i18n]: Scale {0}%", i), null, null);
            }
            // Maps the saved percent back to an entry as (percent - 50) / 5, clamped to the list.
            // For 125 that gives 15 ('Scale 125%'). 127 also gives 15, because integer division
            // drops the remainder. 30 gives -4 and 1000 gives 190, which are clamped to 0 and 70.
            scaleList.select(MathUtil.clamp((settings.scalingPercent - 50) / 5, 0, scaleList.getItemCount() - 1));
            scaleList.listener = new ActionHandler11(scaleList, settings, scaleBox, (byte) 7, false);
            scaleBox.toggled = settings.scalingEnabled;
            scaleBox.listener = new StateUpdateTask(scaleBox, settings, display, (byte) 4);
            Indent scaleIndent = Ui.indent(0);
            LabelStyle scaleLabelStyle = screen.theme().headerLabelStyle();
            String scaleText = Localizer.logger.translate("DisplayScaling[i18n]: Display Scaling");
            AlignedLayout scaleLabel = Ui.wrap(new Label(scaleLabelStyle, scaleText));
            Content[] scaleControls = {Ui.wrap(scaleBox), scaleList};
            // The checkbox and the dropdown share one right-hand cell expanded with weight 255,
            // with the zero indent and the label before it. Most rows below repeat this indent,
            // label and expanded-cell layout.
            Content[] scaleRow = {scaleIndent, scaleLabel, Ui.expand(255, new GameDisplayOptionsPanel(".-", scaleControls, (byte) 1))};
            content.addChild(new GameDisplayOptionsPanel(".-.", scaleRow, (byte) 1), false);
            DeviceInfo platform = AppContext.current().getPlatformInfo();
            // Missing platform info counts as UNKNOWN, whose family is compared like any other.
            // The startup row is therefore added only when the family is DESKTOP.
            if ((platform != null ? (PlatformType) platform.type : PlatformType.UNKNOWN).family == PlatformFamily.DESKTOP) {
                ThemeFactory startupTheme = screen.theme();
                SceneContext startupStyle = BrushFactory.createBox(startupTheme, startupTheme);
                PressableButton startupBox = new PressableButton(startupStyle);
                startupBox.listener = new ActionBinding(settings, startupBox, (byte) 1);
                startupBox.toggled = settings.fullscreenAuto;
                Indent startupIndent = Ui.indent(0);
                LabelStyle startupLabelStyle = screen.theme().headerLabelStyle();
                String startupText = Localizer.logger.translate("FullscreenAtStartup[i18n]: Fullscreen at Startup");
                Content[] startupRow = {startupIndent, Ui.wrap(new Label(startupLabelStyle, startupText)), Ui.expand(255, Ui.wrap(startupBox))};
                content.addChild(new GameDisplayOptionsPanel(".-.", startupRow, (byte) 1), false);
            }
            // The cast to ScaledViewport relies on only desktop backends reporting
            // display mode changes as supported; any other controller here would throw.
            if (Gdx.graphics.supportsDisplayModeChange()) {
                ListModel modeListStyle = screen.theme().dropdownStyle();
                // The display modes come from the viewport's sizer. Entry i of the dropdown is
                // modes.get(i), which lets the mode listener map the selected index back to a
                // mode.
                DisplayInfo modes = ((ScaledViewport) display).sizer;
                int modeCount = modes.modes.size;
                Dropdown modeList = new Dropdown(modeListStyle, modeCount);
                boolean found = false;
                // Every mode whose describe() text equals the saved fullscreenMode is selected in
                // turn, so with several matches the last one stays selected.
                for (int i = 0; i < modes.modes.size; i++) {
                    modeList.addItem(modes.get(i).toString(), null, null);
                    if (modes.get(i).describe().equals(settings.fullscreenMode)) {
                        modeList.select(i);
                        found = true;
                    }
                }
                // When nothing matched, including when fullscreenMode is null (equals then returns
                // false), the first listed mode is selected.
                if (!found) {
                    modeList.select(0);
                }
                modeList.listener = new ActionHandler11(settings, display, modeList, (byte) 8, false);
                ThemeFactory fullscreenTheme = screen.theme();
                SceneContext fullscreenStyle = BrushFactory.createBox(fullscreenTheme, fullscreenTheme);
                PressableButton fullscreenBox = new PressableButton(fullscreenStyle);
                fullscreenBox.setState(WidgetState.ENABLED_HIGHLIGHTED);
                // Reflects the live window state from Gdx.graphics rather than a saved setting.
                // The box's listener is handed the display controller and the mode list as well.
                fullscreenBox.toggled = Gdx.graphics.isFullscreen();
                fullscreenBox.listener = new StateUpdateTask(fullscreenBox, display, modeList, (byte) 5);
                Indent fullscreenIndent = Ui.indent(0);
                LabelStyle fullscreenLabelStyle = screen.theme().headerLabelStyle();
                StringBuilder builder = new StringBuilder();
                Formatter.appendWithSuffix(Localizer.logger, "FullscreenMode[i18n]: Fullscreen Mode", builder, " ");
                // The label is the translated 'Fullscreen Mode', a space, then the toggle
                // shortcut's label, and the whole string goes through Markup.parse.
                CharSequence fullscreenText = Markup.parse(builder.append(KeyShortcut.TOGGLE_FULLSCREEN.label()).toString());
                AlignedLayout fullscreenLabel = Ui.wrap(new Label(fullscreenLabelStyle, fullscreenText));
                Content[] fullscreenControls = {Ui.wrap(fullscreenBox), Ui.wrapInline(modeList)};
                Content[] fullscreenRow = {fullscreenIndent, fullscreenLabel, Ui.expand(255, new GameDisplayOptionsPanel(".-", fullscreenControls, (byte) 1))};
                content.addChild(new GameDisplayOptionsPanel(".-.", fullscreenRow, (byte) 1), false);
            }
            ListModel fpsListStyle = screen.theme().dropdownStyle();
            Dropdown fpsList = new Dropdown(fpsListStyle, 100);
            // Integer.MAX_VALUE marks the unlimited entry. The listener receives this same array,
            // so entry i of the list maps to fpsValues[i].
            int[] fpsValues = {25, 30, 60, 90, 120, Integer.MAX_VALUE};
            for (int i = 0; i < 6; i++) {
                int fps = fpsValues[i];
                if (fps == Integer.MAX_VALUE) {
                    fpsList.addItem(Localizer.logger.translate("Unlimited[i18n]: Unlimited"), null, null);
                } else {
                    fpsList.addItem(Texts.format("XFPS[i18n]: {0} FPS", fps), null, null);
                }
                // An exact match on the saved rate selects its entry, and 30 is picked only while
                // nothing is selected yet. A saved 45 matches nothing, so 30 (entry 1) stays
                // selected. A saved 60 first lands on the fallback 30 and is then replaced by 60
                // (entry 2). A saved 25 selects entry 0 before the fallback is reached.
                if (fps == settings.targetedFps.permitsPerSecond) {
                    fpsList.select(i);
                } else if (fps == 30 && fpsList.selectedIndex < 0) {
                    fpsList.select(i);
                }
            }
            fpsList.listener = new ActionHandler11(fpsValues, fpsList, settings, (byte) 9, false);
            Indent fpsIndent = Ui.indent(0);
            LabelStyle fpsLabelStyle = screen.theme().headerLabelStyle();
            String fpsText = Localizer.logger.translate("RenderFPSCOLLimiter[i18n]: Target FPS");
            Content[] fpsRow = {fpsIndent, Ui.wrap(new Label(fpsLabelStyle, fpsText)), Ui.expand(255, fpsList)};
            content.append(new GameDisplayOptionsPanel(".-.", fpsRow, (byte) 1));
            ListModel detailListStyle = screen.theme().dropdownStyle();
            Dropdown detailList = new Dropdown(detailListStyle, 100);
            // Entries follow ShowMode.VALUES order, which lets the saved mode's ordinal serve as
            // the entry index.
            for (int i = 0; i < ShowMode.VALUES.length; i++) {
                detailList.addText(ShowMode.VALUES[i].toString());
            }
            detailList.select(settings.getRenderCandy().ordinal());
            detailList.listener = new SettingsApplier2(settings, detailList, (byte) 6);
            Indent detailIndent = Ui.indent(0);
            LabelStyle detailLabelStyle = screen.theme().labelStyle();
            String detailText = Texts.get("LevelOfDetail[i18n]: Level of Detail");
            content.append(Ui.row(".-.", detailIndent, Ui.wrap(new Label(detailLabelStyle, detailText)), Ui.expand(255, detailList)));
            // Each toggle row takes a label key, the current value and a SettingToggle whose kind
            // picks the setting. Kinds 1 to 16 each appear once across this page.
            content.append(ScreenBuilder.toggleRow("CameraButton[i18n]: Camera Button", settings.isCameraNub(), new SettingToggle(settings, (byte) 16)));
            content.append(ScreenBuilder.toggleRow("InterfaceHints[i18n]: Interface Hints", settings.isTutorHints(), new SettingToggle(settings, (byte) 1)));
            Dropdown delayList = new Dropdown(52);
            delayList.listener = new SettingsApplier2(delayList, settings, (byte) 0);
            // Adds 51 entries, 0ms to 5000ms in steps of 100. A saved delay equal to one of them
            // selects that entry as it is added.
            for (long delay = 0L; delay <= 5000L; delay += 100L) {
                delayList.addText(delay + "ms");
                if (delay == settings.tooltipDelay) {
                    delayList.selectLast();
                }
            }
            // The 52nd entry stands for Long.MAX_VALUE. When neither a delay nor this entry
            // matches, as for a saved 250, entry 8 (800ms) is selected.
            delayList.addText(Texts.get("disabled[i18n]: disabled"));
            if (settings.tooltipDelay == Long.MAX_VALUE) {
                delayList.selectLast();
            }
            if (delayList.selectedIndex < 0) {
                delayList.select(8);
            }
            Indent delayIndent = Ui.indent(0);
            LabelStyle delayLabelStyle = screen.theme().labelStyle();
            String delayText = Texts.get("TooltipDelay[i18n]: Tooltip Delay");
            content.append(Ui.row(".-.", delayIndent, Ui.wrap(new Label(delayLabelStyle, delayText)), Ui.expand(255, delayList)));
            content.append(ScreenBuilder.sectionHeader(Texts.get("AudioOptions[i18n]: Audio Options")));
            GameUtil sliderType = SliderWidget.TYPE;
            SliderWidget soundSlider = (SliderWidget) screen.createView(sliderType);
            WidgetBinder soundControl = new WidgetBinder(soundSlider);
            soundControl.onChange = new VolumeHandler(settings, soundControl, (byte) 0);
            // The stored volume is a fraction, shown as a whole percent: 0.75 becomes 75, and
            // anything outside 0 to the slider's maximum is clamped. The four sliders repeat this
            // pattern with VolumeHandler kinds 0 to 3 for sound, ambient, music and cutscene
            // music.
            soundSlider.currentValue = MathUtil.clamp(MathUtil.round(settings.getSoundVolume() * 100.0F), 0, soundSlider.maximum);
            soundSlider.refresh();
            Indent soundIndent = Ui.indent(0);
            LabelStyle soundLabelStyle = screen.theme().labelStyle();
            String soundText = Texts.get("SoundFX[i18n]: Sound FX");
            content.append(Ui.row(".-.", soundIndent, Ui.wrap(new Label(soundLabelStyle, soundText)), Ui.expand(255, soundControl)));
            SliderWidget ambientSlider = (SliderWidget) screen.createView(sliderType);
            WidgetBinder ambientControl = new WidgetBinder(ambientSlider);
            ambientControl.onChange = new VolumeHandler(settings, ambientControl, (byte) 1);
            ambientSlider.currentValue = MathUtil.clamp(MathUtil.round(settings.ambientVolume.scale * 100.0F), 0, ambientSlider.maximum);
            ambientSlider.refresh();
            Indent ambientIndent = Ui.indent(0);
            LabelStyle ambientLabelStyle = screen.theme().labelStyle();
            String ambientText = Texts.get("SoundFXAmbient[i18n]: Sound FX - Ambient");
            content.append(Ui.row(".-.", ambientIndent, Ui.wrap(new Label(ambientLabelStyle, ambientText)), Ui.expand(255, ambientControl)));
            SliderWidget musicSlider = (SliderWidget) screen.createView(sliderType);
            WidgetBinder musicControl = new WidgetBinder(musicSlider);
            musicControl.onChange = new VolumeHandler(settings, musicControl, (byte) 2);
            musicSlider.currentValue = MathUtil.clamp(MathUtil.round(settings.getMusicVolume() * 100.0F), 0, musicSlider.maximum);
            musicSlider.refresh();
            Indent musicIndent = Ui.indent(0);
            LabelStyle musicLabelStyle = screen.theme().labelStyle();
            String musicText = Texts.get("Music[i18n]: Music");
            content.append(Ui.row(".-.", musicIndent, Ui.wrap(new Label(musicLabelStyle, musicText)), Ui.expand(255, musicControl)));
            SliderWidget cutsceneSlider = (SliderWidget) screen.createView(sliderType);
            WidgetBinder cutsceneControl = new WidgetBinder(cutsceneSlider);
            cutsceneControl.onChange = new VolumeHandler(settings, cutsceneControl, (byte) 3);
            cutsceneSlider.currentValue = MathUtil.clamp(MathUtil.round(settings.getMusicBetweenVolume() * 100.0F), 0, cutsceneSlider.maximum);
            cutsceneSlider.refresh();
            Indent cutsceneIndent = Ui.indent(0);
            LabelStyle cutsceneLabelStyle = screen.theme().labelStyle();
            String cutsceneText = Texts.get("MusicCutscenes[i18n]: Music - Cutscenes");
            content.append(Ui.row(".-.", cutsceneIndent, Ui.wrap(new Label(cutsceneLabelStyle, cutsceneText)), Ui.expand(255, cutsceneControl)));
            // The device list is read from the LibGdxPlatform instance, so this cast throws for
            // any other AppContext.
            TextValue2[] devices = (TextValue2[]) ((LibGdxPlatform) AppContext.current()).audioDevices.toArray(TextValue2.class);
            if (devices != null && devices.length > 0) {
                ListModel deviceListStyle = screen.theme().dropdownStyle();
                // One extra entry is reserved for the default output, which is added first and
                // selected. Entry 0 therefore means default, and device i is entry i + 1. The
                // listener receives the same devices array so it can map back.
                int deviceCount = devices.length + 1;
                Dropdown deviceList = new Dropdown(deviceListStyle, deviceCount);
                deviceList.addText("** " + Texts.get("DefaultAudio[i18n]: Default Audio"));
                deviceList.selectLast();
                for (int i = 0; i < devices.length; i++) {
                    TextValue2 device = devices[i];
                    deviceList.addText(device.getText());
                    // The comparison goes through GameUtils.objectsEqual, so a null saved output selects no
                    // device and leaves the default entry selected.
                    if (GameUtils.objectsEqual(device, settings.getSpeakerPrime())) {
                        deviceList.selectLast();
                    }
                }
                deviceList.listener = new ActionHandler11(deviceList, devices, settings, (byte) 6, false);
                Indent deviceIndent = Ui.indent(0);
                LabelStyle deviceLabelStyle = screen.theme().labelStyle();
                String deviceText = Texts.get("AudioOutput[i18n]: Audio Output");
                content.append(Ui.row(".-.", deviceIndent, Ui.wrap(new Label(deviceLabelStyle, deviceText)), Ui.expand(255, deviceList)));
            }
            // The language, translation and reset sections are shown only when hideAccount is
            // false, which showSettings() sets when a callback is given.
            if (!hideAccount) {
                content.append(ScreenBuilder.sectionHeader(Texts.get("Language[i18n]: Language")));
                StartScreen languageView = (StartScreen) screen.createView(StartScreen.SCREEN_FLAG);
                // A nested page, built by the language constructor, is placed in this row's right
                // cell. Its callback targets the parent screen with kind 10.
                SettingsPage languagePage = new SettingsPage(languageView, settings);
                languagePage.callback = new ActionHandler6(screen, (byte) 10);
                Indent languageIndent = Ui.indent(0);
                LabelStyle languageLabelStyle = screen.theme().labelStyle();
                String languageText = Texts.get("Language[i18n]: Language");
                content.append(Ui.row(".-.", languageIndent, Ui.wrap(new Label(languageLabelStyle, languageText)), Ui.expand(255, languagePage)));
                ThemeFactory defaultTheme = ScreenServices.defaultTheme;
                // The warning row is added only when a default theme exists and reports itself
                // incomplete.
                if (defaultTheme != null && !defaultTheme.isComplete()) {
                    Indent warningIndent = Ui.defaultIndent();
                    SettingsView warningStyle = screen.theme().noteStyle();
                    CharSequence warningText = Markup.parse(Texts.get("WARNINGLimitedFallbackFontETC[i18n]: {LINE}WARNING{/LINE}: Limited Fallback Font!"));
                    content.append(Ui.row("-.", warningIndent, Ui.expandWide(255, Ui.framed(Ui.padded(8, new ShadowLabel(warningStyle, warningText, (byte) 0))))));
                }
                SceneContext requirementStyle = screen.theme().getToggleStyle();
                PressableButton requirementBox = new PressableButton(requirementStyle);
                // The requirement checkbox and the percent list share the row's right cell. Both
                // listeners are handed the screen and the settings.
                requirementBox.listener = new StateUpdateTask(screen, settings, requirementBox, (byte) 2);
                requirementBox.toggled = settings.isLanguageLimit();
                ListModel percentListStyle = screen.theme().dropdownStyle();
                Dropdown percentList = new Dropdown(percentListStyle, 101);
                // Adds 101 entries, ≥0% to ≥100%, with entry i meaning i percent. Entry 0 is
                // selected first as the fallback, and a later exact match replaces it. A saved 75
                // ends on entry 75; a saved 150 stays on entry 0.
                for (int percent = 0; percent <= 100; percent++) {
                    percentList.addText("\u2265" + percent + "%");
                    if (percent == 0 || percent == settings.getLanguageLimitPercentage()) {
                        percentList.selectLast();
                    }
                }
                percentList.listener = new SelectionChangeAction(screen, settings, percentList);
                Indent requirementIndent = Ui.indent(0);
                LabelStyle requirementLabelStyle = screen.theme().labelStyle();
                String requirementText = Texts.get("LanguageRequirement[i18n]: Language Requirement");
                AlignedLayout requirementLabel = Ui.wrap(new Label(requirementLabelStyle, requirementText));
                ScrollingLabel requirementHintStyle = screen.theme().hintStyle();
                String requirementHint = Texts.get("LanguageRequirementETC[i18n]: If enabled, translations are only shown if they are completed above the given threshold in percentage.");
                content.append(Ui.row(".-...", requirementIndent, requirementLabel, Ui.wrap(new PushButtonWidget(requirementHintStyle, requirementHint)), Ui.indent(2), Ui.expand(255, Ui.row(".-", requirementBox, percentList))));
                boolean translationEnabled = settings.isTranslationEnabled();
                // customRow receives the current translation flag and a DeferredAction7 of kind 8
                // bound to the screen and the settings.
                content.append(ScreenBuilder.customRow(new DeferredAction7((byte) 8, screen, settings, false), translationEnabled));
                Resources translatorStyle = screen.theme().buttonStyle();
                Button translatorButton = new TranslatorButton(translatorStyle, settings);
                translatorButton.action = new ScheduledTask(settings, (byte) 0);
                Indent translatorIndent = Ui.indent(0);
                LabelStyle translatorLabelStyle = screen.theme().labelStyle();
                String translatorText = Texts.get("TranslatorAuto[i18n]: Translator (Auto)");
                content.append(Ui.row(".-.", translatorIndent, Ui.wrap(new Label(translatorLabelStyle, translatorText)), Ui.expand(255, translatorButton)));
                // The order of addOption fixes the indices used below: 0 is LTR, 1 is Default, 2
                // is RTL.
                ListContainer directionChoice = new ListContainer();
                TextDirection leftToRight = TextDirection.L2R;
                directionChoice.addOption("LTR");
                directionChoice.addOption(Texts.get("Default[i18n]: Default"));
                directionChoice.addOption("RTL");
                directionChoice.listener = new DirectionSetter(directionChoice, settings, (byte) 0);
                // A null direction means Default, L2R selects LTR, and any other direction selects
                // RTL.
                TextDirection direction = settings.bidiInput;
                if (direction == null) {
                    directionChoice.select(1);
                } else if (direction == leftToRight) {
                    directionChoice.select(0);
                } else {
                    directionChoice.select(2);
                }
                Indent directionIndent = Ui.indent(0);
                String directionText = Texts.get("BiDiInput[i18n]: BiDi Input");
                AlignedLayout directionLabel = Ui.wrap(new Label(directionText));
                String directionHint = Texts.get("BiDiInputSettingETC[i18n]: Defines the default input mode where LTR is 'left-2-right' and RTL is 'right-2-left'.");
                content.append(Ui.row(".-...", directionIndent, directionLabel, Ui.wrap(new PushButtonWidget(directionHint)), Ui.indent(2), Ui.expand(255, Ui.wrapInline(directionChoice))));
                // Same three-way layout as the direction row: 0 is ON, 1 is Default, 2 is OFF.
                ListContainer cursorChoice = new ListContainer();
                cursorChoice.addOption(Texts.get("ON[i18n]: ON"));
                cursorChoice.addOption(Texts.get("Default[i18n]: Default"));
                cursorChoice.addOption(Texts.get("OFF[i18n]: OFF"));
                cursorChoice.listener = new DirectionSetter(cursorChoice, settings, (byte) 1);
                // null selects Default, Boolean.TRUE selects ON, and any other value selects OFF.
                Boolean bidiCursor = settings.bidiInputCursor;
                if (bidiCursor == null) {
                    cursorChoice.select(1);
                } else if (bidiCursor == Boolean.TRUE) {
                    cursorChoice.select(0);
                } else {
                    cursorChoice.select(2);
                }
                Indent cursorIndent = Ui.indent(0);
                String cursorText = Texts.get("BiDiInputCursor[i18n]: BiDi Input Cursor");
                AlignedLayout cursorLabel = Ui.wrap(new Label(cursorText));
                String cursorHint = Texts.get("BiDiInputCursorSettingETC[i18n]: Defines the input cursor where ON enables a bidirectional input cursor and OFF disables it.");
                content.append(Ui.row(".-...", cursorIndent, cursorLabel, Ui.wrap(new PushButtonWidget(cursorHint)), Ui.indent(2), Ui.expand(255, Ui.wrapInline(cursorChoice))));
                ListModel helpListStyle = screen.theme().dropdownStyle();
                // Adds five entries: disabled, then four display modes.
                Dropdown helpList = new Dropdown(helpListStyle, 4);
                helpList.addText(Texts.get("disabled[i18n]: disabled"));
                helpList.addText(Texts.get("showI18nNKeys[i18n]: show: [i18n]-Keys"));
                helpList.addText(Texts.get("showWideTextsDEV[i18n]: show: Wide Texts (DEV.)"));
                helpList.addText(Texts.get("showLongTextsDEV[i18n]: show: Long Texts (DEV.)"));
                helpList.addText(Texts.get("showLongTextsDEVInclCode[i18n]: show: Long Texts (DEV.) incl. Code"));
                // The help mode is read from the current AppLocale rather than from the settings.
                // Each of four specific locales selects one of entries 1 to 4, and any other
                // locale selects disabled.
                if (AppLocale.COLOMBIA.equals(AppLocale.current())) {
                    helpList.select(1);
                } else if (AppLocale.GEORGIA.equals(AppLocale.current())) {
                    helpList.select(2);
                } else if (AppLocale.NIGERIA.equals(AppLocale.current())) {
                    helpList.select(3);
                } else if (AppLocale.SAO_TOME.equals(AppLocale.current())) {
                    helpList.select(4);
                } else {
                    helpList.select(0);
                }
                helpList.listener = new SelectionChangeAction(screen, helpList, settings);
                Indent helpIndent = Ui.indent(0);
                LabelStyle helpLabelStyle = screen.theme().labelStyle();
                String helpText = Texts.get("TranslationHelp[i18n]: Translation Help");
                AlignedLayout helpLabel = Ui.wrap(new Label(helpLabelStyle, helpText));
                ScrollingLabel helpHintStyle = screen.theme().hintStyle();
                String helpHint = Texts.get("TranslationHelpETC[i18n]: If you are a translator and enable this option, instead of the real texts, the translation keys can be displayed in the interface.");
                content.append(Ui.row(".-...", helpIndent, helpLabel, Ui.wrap(new PushButtonWidget(helpHintStyle, helpHint)), Ui.indent(2), Ui.expand(255, Ui.wrapInline(helpList))));
            }
            content.append(ScreenBuilder.sectionHeader(Texts.get("InputOptions[i18n]: Input Options")));
            PlatformBase environment = AppContext.current();
            TextNode touchKey = MultiListener.TYPE;
            // The touch mode row needs the MultiListener service. The same key also gates the
            // screen-edge scrolling row further down.
            if (environment.getService(touchKey) != null) {
                content.append(ScreenBuilder.toggleRow("TouchMode[i18n]: Touch Mode", settings.isTouchMode(), new SettingToggle(settings, (byte) 2)));
            }
            if (ScreenServices.getInputSupport().hasKeyboard()) {
                content.append(ScreenBuilder.toggleRow("OnscreenKeyboard[i18n]: Onscreen Keyboard", settings.isKeyboardOnscreen(), new SettingToggle(settings, (byte) 3)));
            }
            if (ScreenServices.getInputSupport().hasSystemKeyboard()) {
                content.append(ScreenBuilder.toggleRow("OnscreenKeyboardSystem[i18n]: Onscreen Keyboard: System", settings.isKeyboardOnscreenSystem(), new SettingToggle(settings, (byte) 4)));
            }
            if (ScreenServices.getInputSupport().hasKeyboard()) {
                // Movement keys get a hint naming the arrow key that works otherwise. The zoom
                // keys below are bound the same way but without a hint.
                KeyCode leftKey = KeyCode.A;
                String otherwise = Texts.get("otherwise[i18n]: otherwise");
                KeyCode leftArrow = KeyCode.ARROW_LEFT;
                content.append(ScreenBuilder.keyRowWithHint(settings, leftKey, "KeyMoveLeft[i18n]: Key: Move Left", otherwise + ": " + Context4.toKeyTag(leftArrow, false)));
                content.append(ScreenBuilder.keyRowWithHint(settings, KeyCode.D, "KeyMoveRight[i18n]: Key: Move Right",
                        Texts.get("otherwise[i18n]: otherwise") + ": " + Context4.toKeyTag(KeyCode.ARROW_RIGHT, false)));
                content.append(ScreenBuilder.keyRowWithHint(settings, KeyCode.W, "KeyMoveUp[i18n]: Key: Move Up",
                        Texts.get("otherwise[i18n]: otherwise") + ": " + Context4.toKeyTag(KeyCode.ARROW_UP, false)));
                content.append(ScreenBuilder.keyRowWithHint(settings, KeyCode.S, "KeyMoveDown[i18n]: Key: Move Down",
                        Texts.get("otherwise[i18n]: otherwise") + ": " + Context4.toKeyTag(KeyCode.ARROW_DOWN, false)));
                content.append(ScreenBuilder.keyRow(settings, KeyCode.I, "KeyZoomIn[i18n]: Key: Zoom In"));
                content.append(ScreenBuilder.keyRow(settings, KeyCode.O, "KeyZoomOut[i18n]: Key: Zoom Out"));
                content.append(ScreenBuilder.keyRow(settings, KeyCode.P, "KeyResetZoom[i18n]: Key: Reset Zoom"));
                content.append(ScreenBuilder.keyRow(settings, KeyCode.K, "KeyMinZoom[i18n]: Key: Min. Zoom"));
                content.append(ScreenBuilder.keyRow(settings, KeyCode.L, "KeyMaxZoom[i18n]: Key: Max. Zoom"));
            }
            content.append(ScreenBuilder.toggleRow("DeviceVibrations[i18n]: Device Vibrations", settings.vibration, new SettingToggle(settings, (byte) 5)));
            ListModel touchScrollStyle = screen.theme().dropdownStyle();
            Dropdown touchScrollList = new Dropdown(touchScrollStyle, 351);
            // Uses the same 71-entry, 50% to 400% scheme as the scaling list, with the same index
            // mapping.
            for (int factor = 50; factor <= 400; factor += 5) {
                touchScrollList.addText(Texts.format("FactorX[i18n]: Factor {0}%", factor));
            }
            touchScrollList.select(MathUtil.clamp((settings.getScrollFactor() - 50) / 5, 0, touchScrollList.getItemCount() - 1));
            touchScrollList.listener = new SettingsApplier2(settings, touchScrollList, (byte) 1);
            Indent touchScrollIndent = Ui.indent(0);
            LabelStyle touchScrollLabelStyle = screen.theme().labelStyle();
            String touchScrollText = Texts.get("TextTouchScroll[i18n]: Text Touch-Scroll");
            content.append(Ui.row(".-.", touchScrollIndent, Ui.wrap(new Label(touchScrollLabelStyle, touchScrollText)), Ui.expand(255, touchScrollList)));
            if (AppContext.current().getService(touchKey) != null) {
                content.append(ScreenBuilder.toggleRow("ScrollAtScreenEdge[i18n]: Scroll at Screen Edge", settings.isScrollMouseEdge(), new SettingToggle(settings, (byte) 6)));
            }
            ListModel speedXStyle = screen.theme().dropdownStyle();
            Dropdown speedXList = new Dropdown(speedXStyle, 376);
            ListModel speedYStyle = screen.theme().dropdownStyle();
            Dropdown speedYList = new Dropdown(speedYStyle, 376);
            SceneContext separateStyle = screen.theme().getToggleStyle();
            PressableButton separateBox = new PressableButton(separateStyle);
            separateBox.listener = new StateUpdateTask(separateBox, settings, speedYList, (byte) 3);
            separateBox.toggled = settings.isScrollSeparate();
            // The listener is installed and toggled is set first; then onToggled is called once by
            // hand. Whatever the listener does with the Y speed list it was handed therefore also
            // runs for the saved state, not only on later clicks.
            separateBox.listener.onToggled();
            Indent separateIndent = Ui.indent(0);
            LabelStyle separateLabelStyle = screen.theme().labelStyle();
            String separateText = Texts.get("ScrollAxisSeparate[i18n]: Scroll Axis Separate");
            content.append(Ui.row(".-.", separateIndent, Ui.wrap(new Label(separateLabelStyle, separateText)), Ui.expand(255, Ui.wrap(separateBox))));
            speedXList.listener = new SettingsApplier2(settings, speedXList, (byte) 2);
            speedYList.listener = new SettingsApplier2(settings, speedYList, (byte) 3);
            // Adds 376 entries for speeds 25 to 400, with entry i meaning speed 25 + i, and both
            // lists get the same text. For speed 80 the factor is about 0.8, so formatFixed
            // receives Math.round(100 * 0.8) = 80 with scale 100.
            for (int speed = 25; speed <= 400; speed++) {
                StringBuilder builder = new StringBuilder();
                NumberFormatter formatter = NumberFormatter.DEFAULT;
                double factor = speed * 0.01F;
                long scaleX = MathUtil.pow(10, 2);
                speedXList.addText(builder.append(formatter.formatFixed(Math.round(scaleX * factor), scaleX)).append("/s").toString());
                long scaleY = MathUtil.pow(10, 2);
                speedYList.addText(formatter.formatFixed(Math.round(scaleY * factor), scaleY) + "/s");
                // Follows the same fallback rule as the FPS list: 80 (entry 55) is selected if
                // nothing matched before it, and a later exact match replaces it. Each axis is
                // matched separately against its own saved speed.
                if (speed == settings.getScrollSpeedDx() || speed == 80 && speedXList.selectedIndex < 0) {
                    speedXList.selectLast();
                }
                if (speed == settings.getScrollSpeedDy() || speed == 80 && speedYList.selectedIndex < 0) {
                    speedYList.selectLast();
                }
            }
            Indent speedIndent = Ui.indent(0);
            LabelStyle speedLabelStyle = screen.theme().labelStyle();
            String speedText = Texts.get("ScrollSpeedsXY[i18n]: Scroll Speeds X & Y");
            content.append(Ui.row(".-.", speedIndent, Ui.wrap(new Label(speedLabelStyle, speedText)), Ui.expand(255, Ui.row("--", speedXList, speedYList))));
            DeviceInfo capturePlatform = AppContext.current().getPlatformInfo();
            // This exact platform type check is narrower than the family checks above: only
            // Windows desktop shows mouse capture.
            if ((capturePlatform != null ? (PlatformType) capturePlatform.type : PlatformType.UNKNOWN) == PlatformType.DESKTOP_WINDOWS) {
                ListModel captureListStyle = screen.theme().dropdownStyle();
                Dropdown captureList = new Dropdown(captureListStyle, 100);
                for (int i = 0; i < MouseCaptureMode.VALUES.length; i++) {
                    captureList.addText(MouseCaptureMode.VALUES[i].toString());
                }
                captureList.select(settings.getMouseCapture().ordinal());
                captureList.listener = new SettingsApplier2(settings, captureList, (byte) 4);
                Indent captureIndent = Ui.indent(0);
                LabelStyle captureLabelStyle = screen.theme().labelStyle();
                String captureText = Texts.get("MouseCapture[i18n]: Mouse Capture");
                content.append(Ui.row(".-.", captureIndent, Ui.wrap(new Label(captureLabelStyle, captureText)), Ui.expand(255, captureList)));
            }
            // The caller's widget is detached from any current parent before being appended here.
            // The cast assumes that parent is a BoxLayoutPanel.
            if (scroll != null) {
                if (scroll.getParent() != null) {
                    ((BoxLayoutPanel) scroll.getParent()).removeChild(scroll);
                }
                content.append(scroll);
            }
            content.append(ScreenBuilder.sectionHeader(Texts.get("SystemOptions[i18n]: System Options")));
            content.append(ScreenBuilder.toggleRow("AutoLogin[i18n]: Auto-Login", settings.isLoginAuto(), new SettingToggle(settings, (byte) 7)));
            // Both notification rows depend on canRunInBackground. The status bar row wraps a
            // MultiplayerSetupScreen bound to the global ClientState.session rather than to the
            // session parameter.
            if (MultiplayerSetupScreen.canRunInBackground()) {
                Indent notificationIndent = Ui.indent(0);
                LabelStyle notificationLabelStyle = screen.theme().labelStyle();
                String notificationText = Texts.get("NotificationsStatusBar[i18n]: Notifications (Status Bar)");
                AlignedLayout notificationLabel = Ui.wrap(new Label(notificationLabelStyle, notificationText));
                NetworkComponentsProvider appSession = ClientState.session;
                content.append(Ui.row(".-.", notificationIndent, notificationLabel, Ui.expand(255, Ui.wrap(new MultiplayerSetupScreen(appSession)))));
                ListModel colorListStyle = screen.theme().dropdownStyle();
                // Adds one entry per named color plus a final disabled entry. A saved color that
                // matches no entry falls back to entry 0, and a saved 0 selects the disabled
                // entry.
                int colorCount = NotificationColors.VALUES.length + 1;
                Dropdown colorList = new Dropdown(colorListStyle, colorCount);
                int selectedColor = 0;
                for (int i = 0; i < NotificationColors.VALUES.length; i++) {
                    NamedColor[] colors = NotificationColors.VALUES;
                    colorList.addText(Texts.format("ColorX[i18n]: Color: {0}", colors[i].toString()));
                    if (settings.notifyCol == colors[i].value) {
                        selectedColor = i;
                    }
                }
                colorList.addText("** " + Texts.get("disabled[i18n]: disabled"));
                // the last entry stands for "disabled"
                colorList.select(settings.notifyCol == 0 ? colorList.getItemCount() - 1 : selectedColor);
                colorList.listener = new SettingsApplier2(colorList, settings, (byte) 5);
                Indent colorIndent = Ui.indent(0);
                LabelStyle colorLabelStyle = screen.theme().labelStyle();
                String colorText = Texts.get("NotificationsLightColor[i18n]: Notifications: Light Color");
                content.append(Ui.row(".-.", colorIndent, Ui.wrap(new Label(colorLabelStyle, colorText)), Ui.expand(255, colorList)));
            }
            content.append(ScreenBuilder.toggleRow("PopupAchievements[i18n]: Popup Achievements", settings.isRenderAwardPopup(), new SettingToggle(settings, (byte) 8)));
            DeviceInfo windowPlatform = AppContext.current().getPlatformInfo();
            if ((windowPlatform != null ? (PlatformType) windowPlatform.type : PlatformType.UNKNOWN).family == PlatformFamily.DESKTOP) {
                content.append(ScreenBuilder.optionToggleRow("WindowPosition[i18n]: Window Position", null, "remember[i18n]: remember", settings.isWindowRemember(),
                        new SettingToggle(settings, (byte) 9)));
            }
            content.append(ScreenBuilder.optionToggleRow("ExportSuffix[i18n]: Export Suffix", null, "~export", settings.isExportSuffix(), new SettingToggle(settings, (byte) 10)));
            content.append(ScreenBuilder.sectionHeader(Texts.get("DebugOptions[i18n]: Debug Options")));
            content.append(ScreenBuilder.toggleRow("RenderFPS[i18n]: Render FPS", settings.isRenderFps(), new SettingToggle(settings, (byte) 11)));
            content.append(ScreenBuilder.toggleRow("RenderMEM[i18n]: Render MEM", settings.isRenderMem(), new SettingToggle(settings, (byte) 12)));
            content.append(ScreenBuilder.toggleRow("NetworkIOSecure[i18n]: Network I/O: Secure", settings.isNetIoSecure(), new SettingToggle(settings, (byte) 13)));
            content.append(ScreenBuilder.toggleRow("NetworkIOBinary[i18n]: Network I/O: Binary", settings.isNetIoBinary(), new SettingToggle(settings, (byte) 14)));
            content.append(ScreenBuilder.toggleRow("WebSocketIO[i18n]: Web Socket I/O", settings.isNetWebSocket(), new SettingToggle(settings, (byte) 15)));
            DeviceInfo proxyPlatform = AppContext.current().getPlatformInfo();
            // Every platform family except BROWSER gets the proxy row, including an unknown
            // platform.
            if ((proxyPlatform != null ? (PlatformType) proxyPlatform.type : PlatformType.UNKNOWN).family != PlatformFamily.BROWSER) {
                AbstractLayoutSpec pencil = Ui.glyph('\u270f', 16.0F, 16.0F);
                ScaledImageDrawable pencilIcon = new ScaledImageDrawable(pencil, -3092272);
                Resources proxyButtonStyle = screen.theme().buttonStyle();
                Button proxyButton = new Button(proxyButtonStyle);
                proxyButton.setIcon(pencilIcon);
                proxyButton.setTooltip(Util.tooltipFor(pencilIcon));
                proxyButton.action = new ScheduledTask(settings, (byte) 1);
                // The edit button starts enabled only when the saved choice is PROXY. The list
                // listener is handed the button together with the settings.
                proxyButton.setState(settings.netIoChoice == ProxyMode.PROXY ? Enabled.ENABLED : Enabled.DISABLED);
                ListModel proxyListStyle = screen.theme().dropdownStyle();
                int proxyCount = ProxyMode.VALUES.length;
                Dropdown proxyList = new Dropdown(proxyListStyle, proxyCount);
                for (int i = 0; i < ProxyMode.VALUES.length; i++) {
                    proxyList.addText(ProxyMode.VALUES[i].toString());
                }
                proxyList.select(settings.netIoChoice.ordinal());
                proxyList.listener = new ProxyLoadTask(proxyList, settings, proxyButton);
                Indent proxyIndent = Ui.indent(0);
                LabelStyle proxyLabelStyle = screen.theme().labelStyle();
                String proxyText = Texts.get("NetworkIOProxy[i18n]: Network I/O: Proxy") + " (" + Texts.get("Beta[i18n]: Beta") + ")";
                content.append(Ui.row(".-.", proxyIndent, Ui.wrap(new Label(proxyLabelStyle, proxyText)), Ui.expand(255, Ui.row("-.", Ui.wrapInline(proxyList), Ui.wrap(proxyButton)))));
            }
            SceneContext reportingStyle = screen.theme().getToggleStyle();
            PressableButton reportingBox = new PressableButton(reportingStyle);
            reportingBox.setState(WidgetState.ENABLED_HIGHLIGHTED);
            reportingBox.listener = new CheckboxHandler(reportingBox, (byte) 1);
            // Unlike the other toggles, this one reads the static Debug.errorReporting flag
            // instead of a GameSettings value, and its CheckboxHandler is given no settings.
            reportingBox.toggled = Debug.errorReporting;
            Indent reportingIndent = Ui.indent(0);
            LabelStyle reportingLabelStyle = screen.theme().labelStyle();
            String reportingText = Texts.get("ErrorReporting[i18n]: Error Reporting");
            AlignedLayout reportingLabel = Ui.wrap(new Label(reportingLabelStyle, reportingText));
            ScrollingLabel reportingHintStyle = screen.theme().hintStyle();
            // The hint's {0} is filled with 8, the number of seconds the text names.
            String reportingHint = Texts.format("ErrorReportingXSecondsApplicationETC[i18n]: If enabled, pushing the top/left corner of the game's screen for {0} seconds will bring up a log file reporter. Works in cases where the screen is blocked. NOTE: this option has to be re-enabled every time the application is rebooted!",
                    8);
            content.append(Ui.row(".-...", reportingIndent, reportingLabel, Ui.wrap(new PushButtonWidget(reportingHintStyle, reportingHint)), Ui.indent(2), Ui.expand(255, Ui.wrap(reportingBox))));
        }
        // This block sits outside the settings null check, so the reset row appears even when the
        // session has no GameSettings. In that case its ActionCommand holds a null settings.
        if (!hideAccount) {
            content.append(ScreenBuilder.sectionHeader(Texts.get("ResetSettings[i18n]: Reset Settings")));
            Resources resetStyle = screen.theme().buttonStyle();
            String resetText = Formatter.translateWithSuffix("ResetAll[i18n]: Reset All", "...", new StringBuilder());
            Button resetButton = new Button(resetStyle, resetText);
            resetButton.action = new ActionCommand(screen, settings, (byte) 27);
            Indent resetIndent = Ui.indent(0);
            LabelStyle resetLabelStyle = screen.theme().labelStyle();
            String restoreText = Texts.get("RestoreDefaults[i18n]: Restore Defaults");
            content.append(Ui.row(".-.", resetIndent, Ui.wrap(new Label(resetLabelStyle, restoreText)), Ui.expand(255, resetButton)));
        }
    }

    /**
     * A null callback hides the language, translation and reset rows. The ScreenBuilder is looked
     * up in the MarkupText dictionary under ScreenBuilder.TYPE. The page gets a -2 margin, is
     * wrapped in a ScrollBar limited to width 490 with unbounded height, and is opened as a popup
     * titled Settings.
     */
    public static void showSettings(Callback callback, NetworkComponentsProvider session, ColumnLayout scroll) {
        boolean hideAccount = callback == null;
        // The constructor runs before callback is assigned, so nothing done during construction
        // can see the callback.
        SettingsPage page = new SettingsPage((ScreenBuilder) MarkupText.dictionary.get(ScreenBuilder.TYPE), session, scroll, hideAccount);
        page.callback = callback;
        PopupWindow window = new PopupWindow();
        window.title = Localizer.logger.translate("Settings[i18n]: Settings");
        SizeLimitedWrapper box = Ui.limitSize(490, Integer.MAX_VALUE, 10, new ScrollBar(Ui.margin(-2, page)));
        window.setContent(new BackgroundBox(117440511, box));
        Ui.app.open(window);
    }

    /**
     * Turns the five preset lists of a CronEditor into a ScheduleExpression; returns null unless all five
     * lists have a selection.
     */
    public final ScheduleExpression getSchedule() {
        CronEditor scheduleView = (CronEditor) view;
        SelectBox minuteList = scheduleView.minuteEditor;
        SelectBox hourList = scheduleView.hourEditor;
        SelectBox monthList = scheduleView.monthEditor;
        SelectBox dayList = scheduleView.dayEditor;
        SelectBox weekdayList = scheduleView.weekEditor;
        // All five lists need an entry. A list left at -1, as writeSchedule(null) leaves all five,
        // makes the method return null.
        if (weekdayList.selectedIndex >= 0 && dayList.selectedIndex >= 0 && monthList.selectedIndex >= 0 && hourList.selectedIndex >= 0 && minuteList.selectedIndex >= 0) {
            // Each field's bit set is emptied before the preset's values are set, so none of
            // createDefault's own bits survive in the result.
            ScheduleExpression schedule = ScheduleExpression.createDefault();
            // Each list index points into the preset array for its field: DayPreset.ALL,
            // DayOfMonth.VALUES, MonthFilter.ALL, Hour.VALUES and Minute.VALUES. writeSchedule
            // selects the same index through the ordinal of the preset.
            DayPreset weekdays = DayPreset.ALL[weekdayList.selectedIndex];
            BitVector weekdayBits = schedule.daysOfWeek;
            weekdayBits.fill(false);
            Weekday[] weekdayValues = weekdays.days;
            for (int i = 0; i < weekdayValues.length; i++) {
                Weekday weekday = weekdayValues[i];
                // Weekdays and months set the bit at their enum ordinal.
                schedule.daysOfWeek.set(weekday.ordinal());
            }
            DayOfMonth days = DayOfMonth.VALUES[dayList.selectedIndex];
            schedule.daysOfMonth.fill(false);
            int[] dayValues = days.values;
            for (int i = 0; i < dayValues.length; i++) {
                int day = dayValues[i];
                // days of the month are 1-based
                schedule.daysOfMonth.set(day - 1);
            }
            MonthFilter months = MonthFilter.ALL[monthList.selectedIndex];
            schedule.months.fill(false);
            Month[] monthValues = months.months;
            for (int i = 0; i < monthValues.length; i++) {
                Month month = monthValues[i];
                schedule.months.set(month.ordinal());
            }
            Hour hours = Hour.VALUES[hourList.selectedIndex];
            schedule.hours.fill(false);
            int[] hourValues = hours.values;
            for (int i = 0; i < hourValues.length; i++) {
                int hour = hourValues[i];
                // Hours and minutes are stored at their own value with no shift, so hour 13 sets
                // bit 13. A day-of-month preset of {1, 15}, by contrast, sets bits 0 and 14.
                schedule.hours.set(hour);
            }
            Minute minutes = Minute.VALUES[minuteList.selectedIndex];
            schedule.minutes.fill(false);
            int[] minuteValues = minutes.values;
            for (int i = 0; i < minuteValues.length; i++) {
                int minute = minuteValues[i];
                schedule.minutes.set(minute);
            }
            return schedule;
        }
        return null;
    }

    /** Shows drawable on the tool button of a ToolPanel view. */
    public final void setItem(Drawable drawable) {
        ((ToolPanel) view).renderer.setIcon(drawable);
    }

    /** The drawable that the tool button of a ToolPanel view shows. */
    public final Drawable getSelectedItem() {
        return ((ToolPanel) view).renderer.stateDrawables[0];
    }

    public final Icon readIcon() {
        Button iconButton = ((IconPickerView) view).button;
        // writeIcon set the icon as the button's first state drawable.
        return (Icon) iconButton.stateDrawables[0];
    }

    /**
     * There are two kinds of failure. Input the user must correct (no room, no ware, a name
     * without {ITER}) throws ValidationException. A consistency rule broken by the assembled entry
     * logs a warning and returns null instead. The room is checked before the ware, so with both
     * missing the room message is shown.
     */
    public final PlayerRecord readQuickJoinEntry() throws ValidationException {
        QuickJoinEditor editor = (QuickJoinEditor) view;
        Dropdown wareList = editor.wareList;
        Dropdown roomList = editor.roomList;
        if (roomList.selectedIndex < 0) {
            Object[] args = {"Room[i18n]: Room"};
            throw new ValidationException("XNotSelectedETC[i18n]: {0} not selected.", args);
        }
        int wareIndex = wareList.selectedIndex;
        if (wareIndex < 0) {
            Object[] args = {"Ware[i18n]: Ware"};
            throw new ValidationException("XNotSelectedETC[i18n]: {0} not selected.", args);
        }
        // The ware's spec supplies the player and team counts for the form. It is also used later
        // to check the entry and to reject slow speeds.
        WareSpec spec = editor.wares[wareIndex].spec;
        GameSettings2 form = JoiningTurnRule.create(Long.MAX_VALUE, spec.players, spec.teams);
        form.flagG = editor.guestsBox.toggled;
        form.flagH = editor.spectatorsBox.toggled;
        // A fresh rule is built on each call, so only the ranking flag comes from the editor. The
        // entry receives this rule in place of the one it had.
        GameOptionsValidator rule = GameOptionsValidator.create(PlayerRestriction.create(), Rules.create(), PurchaseCart.create(), new ConstantsHolder());
        rule.rules.enabled = editor.rankingBox.toggled;
        // Edits go to the result of PlayerRecord.codec.copy(editor.entry). exposeEntryFields is
        // called on it before any field is assigned, and adoptEntryFields only after all checks
        // pass.
        PlayerRecord entry = (PlayerRecord) PlayerRecord.codec.copy(editor.entry);
        entry.exposeEntryFields();
        entry.enabled = editor.enabledBox.toggled;
        String name = editor.nameField.getInput();
        // The name must be non-null and contain the {ITER} placeholder.
        if (name == null || !name.contains("{ITER}")) {
            Object[] args = {ScreenServices.quote("{ITER}")};
            throw new ValidationException("NameNeedsToContainITER[i18n]: Name needs to contain \"{0}\".", args);
        }
        entry.name = name;
        entry.roomId = editor.rooms[roomList.selectedIndex].id;
        entry.wareId = editor.wares[wareList.selectedIndex].id;
        entry.form = form;
        entry.rule = rule;
        entry.updated = DateTime.now();
        String entryName = entry.name;
        // From here on, each rule failure logs and returns null; the first failing check decides
        // the message.
        if (entryName == null || entryName.length() == 0) {
            DebugLog.warn("Name was 'null' or empty.");
            return null;
        }
        if (entry.roomId == null) {
            DebugLog.warn("Room was 'null'");
            return null;
        }
        if (entry.wareId == null) {
            DebugLog.warn("Ware was 'null'");
            return null;
        }
        GameSettings2 entryForm = entry.form;
        if (entryForm == null) {
            DebugLog.warn("Form was 'null'");
            return null;
        }
        if (entryForm.getType() != JoiningTurnRule.TYPE) {
            DebugLog.warn("Form was not of type MATCH_ONETIME.");
            return null;
        }
        if (entry.form.startDelay != null) {
            DebugLog.warn("Auto init has to be 'null'");
            return null;
        }
        GameOptionsValidator entryRule = entry.rule;
        if (entryRule == null) {
            DebugLog.warn("Rule was 'null'");
            return null;
        }
        Rules awards = entryRule.rules;
        // Awards in any of the four lists reject the entry, as do prizes or a sponsored map below.
        if (awards.pending.size > 0 || awards.active.size > 0 || awards.completed.size > 0 || awards.archived.size > 0) {
            DebugLog.warn("Game cannot have awards assigned.");
            return null;
        }
        if (entryRule.sponsorship.hasPrizes()) {
            DebugLog.warn("Game cannot have prizes assigned.");
            return null;
        }
        if (entry.rule.sponsorship.dirty) {
            DebugLog.warn("Game cannot have sponsored maps.");
            return null;
        }
        // normalize and sanitize run only after all null and type checks. spec.check then
        // validates the form and the rule against the ware for AUTO planning.
        entry.form.normalize();
        entry.rule.sanitize();
        spec.check(PlanningType.AUTO, entry.form, entry.rule);
        // Back under the names the entry is stored and listed by.
        entry.adoptEntryFields();
        // Slow-speed wares are rejected last; writeQuickJoinEntry highlights them in the ware
        // list.
        if (!GameSpeed.of(spec.rules.speed).isSlow()) {
            return entry;
        }
        DebugLog.warn("Slow games cannot be selected for quick join.");
        return null;
    }

    /**
     * An empty name, info or icon throws ValidationException, checked in that order. Otherwise a
     * codec copy of editor.trophy gets every widget value. The mapping mirrors writeTrophy:
     * category to presence, name to displayName, info to avatarUrl, icon to colorScheme, color to
     * rank, text to nickname, value to lastSeen.
     */
    public final FriendEntry readTrophy() throws ValidationException {
        TrophyEditor editor = (TrophyEditor) view;
        ImagePicker iconPicker = editor.iconPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        if (nameField.getInput() == null) {
            throw new ValidationException("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", new Object[]{"Name[i18n]: Name"});
        }
        if (infoField.getInput() == null) {
            throw new ValidationException("XCannotBeEmptyETC[i18n]: {0} cannot be empty.", new Object[]{"Info[i18n]: Info"});
        }
        if (iconPicker.getImage() == null) {
            throw new ValidationException("XIsMissingETC[i18n]: {0} is missing.", new Object[]{"Icon[i18n]: Icon"});
        }
        FriendEntry trophy = (FriendEntry) FriendEntry.codec.copy(editor.trophy);
        trophy.presence = editor.categoryBox.getValue();
        trophy.displayName = nameField.getInput();
        trophy.avatarUrl = infoField.getInput();
        trophy.colorScheme = iconPicker.getImage();
        trophy.rank = editor.colorControl.getValue();
        trophy.nickname = editor.textField.getValue();
        trophy.lastSeen = editor.valueField.value;
        return trophy;
    }

    /**
     * Every rule failure here logs a warning and returns null, except an invalid offer id, which
     * throws IllegalArgumentException. Checks run in order: special ids, name, info, pict, billing
     * present and at most 15 characters, then a cost.
     */
    public final SkuItem readOffer() {
        OfferEditor editor = (OfferEditor) view;
        for (int i = 0; i < editor.specialIdFields.size; i++) {
            if (((TextBuffer) editor.specialIdFields.get(i)).getText() == null) {
                DebugLog.warn("Special ID is empty.");
                return null;
            }
        }
        if (editor.nameField.getInput() == null) {
            DebugLog.warn("Name cannot be empty.");
            return null;
        }
        if (editor.infoField.getInput() == null) {
            DebugLog.warn("Info cannot be empty.");
            return null;
        }
        if (editor.pictPicker.getImage() == null) {
            DebugLog.warn("Pict is missing.");
            return null;
        }
        if (editor.billingField.getText() == null) {
            DebugLog.warn("Billing cannot be empty.");
            return null;
        }
        if (editor.billingField.getText().length() > 15) {
            DebugLog.warn("Billing text is too long.");
            return null;
        }
        // Index 0 of the cost list is treated as no cost, just like no selection at all.
        if (editor.costList.selectedIndex <= 0) {
            DebugLog.warn("No cost selected.");
            return null;
        }
        // Edits go to a copy made with SkuItem.DEFAULT_CURRENCY.copy. exposeOfferFields is called
        // before the edits and adoptOfferFields after them.
        SkuItem offer = (SkuItem) SkuItem.DEFAULT_CURRENCY.copy(editor.offer);
        offer.exposeOfferFields();
        LocaleText key = offer.key;
        String offerId = textOf(editor.offerIdField.getText());
        // The id is checked and stored while holding the key's monitor. The allowed characters
        // come from the text of the shared LocaleText.sharedLock target.
        synchronized (key) {
            TaggedHandler rule = LocaleText.sharedLock;
            // an id has 1 to 99 allowed characters and no leading or trailing blank
            boolean valid = false;
            // An id of 100 characters fails on length whatever its contents. ' abc' fails on its
            // leading blank before any character is looked up. An id with even one character
            // absent from the allowed text fails at that character.
            if (offerId != null) {
                int length = offerId.length();
                if (length >= 1 && length <= 99) {
                    TextNode allowed = (TextNode) rule.target;
                    valid = true;
                    if (offerId.charAt(0) == ' ' || offerId.charAt(offerId.length() - 1) == ' ') {
                        valid = false;
                    } else {
                        for (int i = 0; i < offerId.length(); i++) {
                            char c = offerId.charAt(i);
                            if (allowed.text.indexOf(c) < 0) {
                                valid = false;
                                break;
                            }
                        }
                    }
                }
            }
            if (!valid) {
                throw new IllegalArgumentException("Invalid offer identifier.");
            }
            key.key = offerId;
        }
        // After the new id is set, the key's cache is cleared under the key's own lock.
        LocaleText cacheOwner = offer.key;
        synchronized (cacheOwner) {
            cacheOwner.cache = null;
        }
        // specialIdTypes and specialIdFields are parallel lists: the field at index i holds the id
        // for the platform at index i.
        for (int i = 0; i < editor.specialIdTypes.size; i++) {
            offer.key.putSpecialId((StorePlatform) editor.specialIdTypes.get(i), ((TextBuffer) editor.specialIdFields.get(i)).getText());
        }
        // The price is taken from SkuItem.TIMESTAMPS at the cost list's index. writeOffer finds
        // the index again by comparing those entries with the price.
        offer.price.millis = SkuItem.TIMESTAMPS[editor.costList.selectedIndex].millis;
        // Priority is stored negated: entry 3 gives percent -3, and writeOffer selects -percent,
        // which is entry 3 again.
        offer.scale.percent = -editor.priorityList.selectedIndex;
        offer.titleText = editor.nameField.getInput();
        offer.info = editor.infoField.getInput();
        offer.pict = editor.pictPicker.getImage();
        offer.color = editor.colorControl.getValue();
        offer.detailText = textOf(editor.detailField.getText());
        offer.linkUrl = textOf(editor.linkField.getText());
        offer.billing = textOf(editor.billingField.getText());
        // The duration unit depends on the product type. Ordinals 0 and 1 keep the field's value
        // as is, and ordinal 2 treats it as months. For example, 2 gives 5356800000 ms, and
        // writeOffer divides by the same constant to show it.
        int ordinal = offer.product.getType().ordinal();
        switch (ordinal) {
            case 0:
            case 1:
                offer.duration = editor.durationField.value;
                break;
            case 2:
                // 31 days in milliseconds
                offer.duration = editor.durationField.value * 2678400000L;
                break;
            default:
                Errors.unsupported(offer.product.getType(), "Product type not implemented: ");
                return null;
        }
        offer.featured = editor.featuredBox.toggled;
        // Back under the names the item is stored and listed by.
        offer.adoptOfferFields();
        return offer;
    }

    /**
     * Three kinds of failure: user-correctable gaps (room, ware, prep time, name placeholders)
     * throw ValidationException; rule violations log and return null; prep-time bounds for slow
     * and fast speeds throw with the bound as the argument. The event is fully assembled from the
     * widgets before any rule check runs.
     */
    public final Friend readEvent() throws ValidationException {
        EventEditor editor = (EventEditor) view;
        Dropdown endList = editor.endList;
        PrizeSelector thirdPrize = editor.thirdPrizeSelector;
        PrizeSelector secondPrize = editor.secondPrizeSelector;
        PrizeSelector firstPrize = editor.firstPrizeSelector;
        Dropdown timeLimitList = editor.timeLimitList;
        Dropdown teamLimitList = editor.teamLimitList;
        Dropdown playerLimitList = editor.playerLimitList;
        Dropdown wareList = editor.wareList;
        Dropdown roomList = editor.roomList;
        Long unlimited = Long.MAX_VALUE;
        if (roomList.selectedIndex < 0) {
            Object[] args = {"Room[i18n]: Room"};
            throw new ValidationException("XNotSelectedETC[i18n]: {0} not selected.", args);
        }
        int wareIndex = wareList.selectedIndex;
        if (wareIndex < 0) {
            Object[] args = {"Ware[i18n]: Ware"};
            throw new ValidationException("XNotSelectedETC[i18n]: {0} not selected.", args);
        }
        WareSpec spec = editor.wares[wareIndex].spec;
        // formList entry 0 is a single match, 1 is a tournament, and any other entry is the
        // DurationRange form. setEvent selects these same indices.
        int formIndex = editor.formList.selectedIndex;
        GameSettings2 form;
        if (formIndex == 0) {
            form = JoiningTurnRule.create(1L, spec.players, spec.teams);
        } else {
            Dropdown sizeList = editor.sizeList;
            if (formIndex == 1) {
                // The size list starts at 2, so entry i means i + 2 players. teamCount scales the
                // ware's teams to that size with integer division: teams 2, players 4 and size 10
                // give 5. A ware without teams gives null.
                long size = sizeList.selectedIndex + 2L;
                Long teams = spec.teams;
                Long teamCount = teams != null ? Long.valueOf(teams.longValue() * size / spec.players) : null;
                long players = spec.players;
                long rounds = editor.roundList.selectedIndex + 1;
                GameConfig2 tournament = new GameConfig2();
                tournament.setSize(size, teamCount);
                tournament.roundMode = 2;
                tournament.gameSize = players;
                tournament.advancingCount = rounds;
                tournament.normalize();
                form = tournament;
            } else {
                long size = sizeList.selectedIndex + 2L;
                Long teams = spec.teams;
                Long teamCount = teams != null ? Long.valueOf(teams.longValue() * size / spec.players) : null;
                form = DurationRange.create(size, spec.rules.speed, teamCount);
            }
        }
        // When ticked, auto init is set to the form's full player count. The check further down
        // accepts only that value or null.
        form.startDelay = editor.autoInitBox.toggled ? Long.valueOf(form.playerCount) : null;
        form.flagG = editor.guestsBox.toggled;
        form.flagH = editor.spectatorsBox.toggled;
        // A fresh rule, as in readQuickJoinEntry. Its requirement, award and prize parts are all
        // filled from the editor below.
        GameOptionsValidator rule = GameOptionsValidator.create(PlayerRestriction.create(), Rules.create(), PurchaseCart.create(), new ConstantsHolder());
        // first entry means no limit, last entry means unlimited
        int playerLimitIndex = playerLimitList.selectedIndex;
        // With a list of 5 entries, entry 0 or no selection gives null, entries 1 to 3 store 1 to
        // 3, and entry 4 stores Long.MAX_VALUE. The team limit below uses the same rule, and
        // setEvent reverses it.
        if (playerLimitIndex <= 0) {
            rule.requirements.minRank = null;
        } else {
            int lastIndex = playerLimitList.getItemCount() - 1;
            PlayerRestriction limits = rule.requirements;
            if (playerLimitIndex < lastIndex) {
                limits.minRank = (long) playerLimitList.selectedIndex;
            } else {
                limits.minRank = unlimited;
            }
        }
        int teamLimitIndex = teamLimitList.selectedIndex;
        if (teamLimitIndex <= 0) {
            rule.requirements.maxRank = null;
        } else {
            int lastIndex = teamLimitList.getItemCount() - 1;
            PlayerRestriction limits = rule.requirements;
            if (teamLimitIndex < lastIndex) {
                limits.maxRank = (long) teamLimitList.selectedIndex;
            } else {
                limits.maxRank = unlimited;
            }
        }
        rule.requirements.minLevel = editor.requiredItemBox.getSelection();
        rule.requirements.maxLevel = editor.excludedItemBox.getSelection();
        // The time limit has no 'none' entry. Its last entry means no limit (null), and each lower
        // index is stored as the index itself.
        int timeLimitIndex = timeLimitList.selectedIndex;
        int lastTimeLimitIndex = timeLimitList.getItemCount() - 1;
        PlayerRestriction limits = rule.requirements;
        if (timeLimitIndex >= lastTimeLimitIndex) {
            limits.clanLimit = null;
        } else {
            limits.clanLimit = (long) timeLimitList.selectedIndex;
        }
        rule.requirements.clanMode = editor.openBox.toggled;
        Rules awards = rule.rules;
        awards.enabled = editor.rankingBox.toggled;
        awards.strict = editor.statsBox.toggled;
        // Trophy list entry 0 is N/A, so entry i picks trophies[i - 1]. That trophy is added with
        // count 1 to the pending group whose id is 1, and the group is created when none exists.
        int trophyIndex = editor.trophyList.selectedIndex;
        if (trophyIndex >= 1) {
            ScoreValue trophyId = editor.trophies[trophyIndex - 1].handle;
            int groupIndex = 0;
            while (true) {
                ObjectList groups = awards.pending;
                if (groupIndex >= groups.size) {
                    EventLog group = new EventLog();
                    group.id = 1L;
                    (group.entries = new ObjectList(2, 0)).add(new TimedEntry3(trophyId, 1L));
                    groups.add(group);
                    break;
                }
                if (1L == ((EventLog) groups.get(groupIndex)).id) {
                    ((EventLog) awards.pending.get(groupIndex)).entries.add(new TimedEntry3(trophyId, 1L));
                    break;
                }
                groupIndex++;
            }
        }
        // Prize entries are rebuilt from scratch. Each selector index n >= 1 adds AMOUNTS[n - 1]
        // of the default product for rank 1, 2 or 3. For example, first prize index 3 adds
        // AMOUNTS[2] for rank 1.
        PurchaseCart prizes = rule.sponsorship;
        prizes.dirty = editor.sponsoredMapBox.toggled;
        prizes.entries.clear();
        int firstPrizeIndex = firstPrize.getIndex();
        int[] amounts = PurchaseCart.AMOUNTS;
        if (firstPrizeIndex >= 1) {
            rule.sponsorship.addPrize(1L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[firstPrize.getIndex() - 1]);
        }
        if (secondPrize.getIndex() >= 1) {
            rule.sponsorship.addPrize(2L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[secondPrize.getIndex() - 1]);
        }
        if (thirdPrize.getIndex() >= 1) {
            rule.sponsorship.addPrize(3L, PurchaseRecord2.DEFAULT_PRODUCT, amounts[thirdPrize.getIndex() - 1]);
        }
        rule.sponsorship.reserved.clear();
        rule.sponsorship.counts.clear();
        Friend event = (Friend) Friend.serializer.copy(editor.event);
        // The copy is edited under the editor's names (Friend.exposeEventFields).
        event.exposeEventFields();
        event.active = editor.activeBox.toggled;
        event.category = editor.categoryBox.getValue();
        String name = editor.nameField.getInput();
        // The name needs at least one of the {ITER} or {YEAR} placeholders; a null name fails too.
        if (name == null || !name.contains("{ITER}") && !name.contains("{YEAR}")) {
            Object[] args = {ScreenServices.quote("{ITER}"), ScreenServices.quote("{YEAR}")};
            throw new ValidationException("NameNeedsToContainITERorYEAR[i18n]: Name needs to contain \"{0}\" or \"{1}\".", args);
        }
        event.name = name;
        event.info = editor.infoField.getInput();
        event.pict = editor.pictPicker.getImage();
        event.color = editor.colorControl.getValue();
        // The Link row is the event's own link, stored as title (the web address its games show).
        event.title = textOf(editor.noteField.getText());
        event.sponsor = textOf(editor.sponsorField.getText());
        event.link = textOf(editor.linkField.getText());
        event.roomId = editor.rooms[roomList.selectedIndex].id;
        event.wareId = editor.wares[wareList.selectedIndex].id;
        event.form = form;
        event.rule = rule;
        // getSchedule returns null when any schedule list is unselected. That case is caught later
        // as a logged rule failure, not as a ValidationException.
        event.schedule = editor.schedulePage.getSchedule();
        int prepTimeIndex = editor.prepTimeList.selectedIndex;
        if (prepTimeIndex < 0) {
            Object[] args = {"PrepTime[i18n]: Prep Time"};
            throw new ValidationException("XNotSelectedETC[i18n]: {0} not selected.", args);
        }
        // PREP_TIMES is indexed directly by the list entry; setEvent searches its first 14 values
        // to select the entry again.
        event.prepTime = GameSettings2.PREP_TIMES[prepTimeIndex];
        // The start field is one-based and the stored iteration zero-based, so a field value of 3
        // stores 2.
        event.startIteration = editor.startField.value - 1;
        // End entry 0 means no end (Long.MAX_VALUE), the last entry means only the start
        // iteration, and any other entry n means start + n. For example, start 2 with entry 4
        // gives 6, and setEvent turns 6 - 2 back into entry 4.
        int endIndex = endList.selectedIndex;
        if (endIndex == 0) {
            event.endIteration = Long.MAX_VALUE;
        } else {
            int lastIndex = endList.getItemCount() - 1;
            long start = event.startIteration;
            if (endIndex >= lastIndex) {
                event.endIteration = start;
            } else {
                event.endIteration = start + endList.selectedIndex;
            }
        }
        event.updated = DateTime.now();
        String eventName = event.name;
        if (eventName == null || eventName.length() == 0) {
            DebugLog.warn("Name was 'null' or empty.");
            return null;
        }
        String eventInfo = event.info;
        if (eventInfo == null || eventInfo.length() == 0) {
            DebugLog.warn("Info was 'null' or empty.");
            return null;
        }
        // A picture is required only for the MAJOR category.
        if (event.pict == null && EventCategories.MAJOR.equals(event.category)) {
            DebugLog.warn("Pict cannot be missing for major events.");
            return null;
        }
        if (event.roomId == null) {
            DebugLog.warn("Room was 'null'");
            return null;
        }
        if (event.wareId == null) {
            DebugLog.warn("Ware was 'null'");
            return null;
        }
        // A link needs a sponsor name. The award, prize and sponsored-map checks below follow the
        // same sponsor rule.
        if (event.link != null && event.sponsor == null) {
            DebugLog.warn("Link available, but no sponsor name.");
            return null;
        }
        GameSettings2 eventForm = event.form;
        if (eventForm == null) {
            DebugLog.warn("Form was 'null'");
            return null;
        }
        if (eventForm.getType() == InfiniteMode.TYPE) {
            DebugLog.warn("Form was of type MATCH_FOREVER.");
            return null;
        }
        Long autoInit = event.form.startDelay;
        if (autoInit != null && autoInit.longValue() != event.form.playerCount) {
            DebugLog.warn("Auto init has to be 'null' or set to max. size of game.");
            return null;
        }
        GameOptionsValidator eventRule = event.rule;
        if (eventRule == null) {
            DebugLog.warn("Rule was 'null'");
            return null;
        }
        Rules eventAwards = eventRule.rules;
        // Awards in any of the four lists are allowed only when a sponsor is set.
        if (!(eventAwards.pending.size <= 0 && eventAwards.active.size <= 0 && eventAwards.completed.size <= 0 && eventAwards.archived.size <= 0 || event.sponsor != null)) {
            DebugLog.warn("Game cannot have awards assigned without a sponsor.");
            return null;
        }
        if (eventRule.sponsorship.hasPrizes() && event.sponsor == null) {
            DebugLog.warn("Game cannot have prizes assigned without a sponsor.");
            return null;
        }
        if (event.rule.sponsorship.dirty && event.sponsor == null) {
            DebugLog.warn("Game cannot have a sponsored map without a sponsor.");
            return null;
        }
        // form and rule are normalized only after the null and type checks. This happens before
        // the schedule and speed checks that read them.
        event.form.normalize();
        event.rule.sanitize();
        ScheduleExpression schedule = event.schedule;
        if (schedule == null) {
            DebugLog.warn("CRON was 'null'");
            return null;
        }
        // Two or more minute values mean more than one run per hour.
        if (schedule.getMinutes().values.length >= 2) {
            DebugLog.warn("Plan can run once an hour at max.");
            return null;
        }
        // at least 15 minutes
        if (event.prepTime < 900000L) {
            DebugLog.warn("Plan preparation time is too short.");
            return null;
        }
        // A major event needs an award in pending or active; completed or archived awards do not
        // count.
        if (Friend.MAJOR_EVENT.equals(event.category)) {
            Rules majorAwards = event.rule.rules;
            if (majorAwards.pending.size <= 0 && majorAwards.active.size <= 0) {
                DebugLog.warn("Major event has no award set.");
                return null;
            }
        }
        // spec.check validates the form and the rule against the ware for PLAN planning. The ware
        // must also have a turn limit.
        spec.check(PlanningType.PLAN, event.form, event.rule);
        if (spec.rules.turnLimit.isUnlimited()) {
            DebugLog.warn("Selected ware has no turn limit set.");
            return null;
        }
        // Slow speeds add four rules: a series form (tournament or league), no auto init, a
        // schedule with at most one minute, one hour and two days of the month, and a prep time
        // from one to seven days.
        if (GameSpeed.of(spec.rules.speed).isSlow() && !event.form.getType().isSeries()) {
            DebugLog.warn("Slow games need to be of type tournament or league. If you want to have just a single game, simply limit the maximum number of players so only a single game is being created.");
            return null;
        }
        if (GameSpeed.of(spec.rules.speed).isSlow() && event.form.startDelay != null) {
            DebugLog.warn("Slow games cannot be set to initialize automatically.");
            return null;
        }
        if (GameSpeed.of(spec.rules.speed).isSlow() && (event.schedule.getMinutes().values.length >= 2
                || event.schedule.getHours().values.length >= 2 || event.schedule.getDaysOfMonth().values.length >= 3)) {
            DebugLog.warn("The game is scheduled too often. Slow games can only be scheduled twice a month at max.");
            return null;
        }
        // one day
        if (GameSpeed.of(spec.rules.speed).isSlow() && event.prepTime < 86400000L) {
            // The argument carries the bound in days for the plural message: 1 here, 7 for the
            // upper bound.
            Object[] args = {1L};
            throw new ValidationException("The prep time (how much in advance a game is available for joining) needs to be {0,plural,one{# day}other{# days}} or more for slow games.",
                    args);
        }
        // seven days
        if (GameSpeed.of(spec.rules.speed).isSlow() && event.prepTime > 604800000L) {
            Object[] args = {7L};
            throw new ValidationException("The prep time (how much in advance a game is available for joining) needs to be {0,plural,one{# day}other{# days}} or less for slow games.",
                    args);
        }
        // ten minutes
        if (GameSpeed.of(spec.rules.speed).isFast() && event.prepTime < 600000L) {
            // The fast bounds are given in minutes: 10 here and 60 below.
            Object[] args = {10L};
            throw new ValidationException("The prep time (how much in advance a game is available for joining needs to be {0,plural,one{# minute}other{# minutes}} or more for fast games.",
                    args);
        }
        // one hour
        if (GameSpeed.of(spec.rules.speed).isFast() && event.prepTime > 3600000L) {
            Object[] args = {60L};
            throw new ValidationException("The prep time (how much in advance a game is available for joining needs to be {0,plural,one{# minute}other{# minutes}} or less for fast games.",
                    args);
        }
        // Fast speeds also accept only a single match (JoiningTurnRule) or a tournament
        // (GameConfig2) form.
        if (GameSpeed.of(spec.rules.speed).isFast() && event.form.getType() != JoiningTurnRule.TYPE && event.form.getType() != GameConfig2.TYPE) {
            DebugLog.warn("Only matches and tournaments are currently supported for fast games.");
            return null;
        }
        // Back under the names the event is stored and sent by.
        event.adoptEventFields();
        return event;
    }

    /**
     * Returns null with a logged warning when the prop reference is malformed or name, info or
     * pict is empty. Otherwise it returns a copy of editor.prop carrying the widget values. A null
     * prop field text skips the format check entirely.
     */
    public final PurchaseRecord2 readProp() {
        PropEditor editor = (PropEditor) view;
        TextBox idolField = editor.idolField;
        ImagePicker pictPicker = editor.pictPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        TextBox propField = editor.propField;
        NumberField durationField = editor.durationField;
        String propText = propField.getText();
        PropRef idol = null;
        if (propText != null) {
            String propValue = propField.getText();
            // A text that PackProperty cannot parse must start with idol:# and be followed by a
            // TimeUuid. The substring after those 6 characters is parsed, and a parse exception is
            // logged and treated as invalid. For example, 'idol:#' followed by a malformed id logs
            // the error, then warns and returns null.
            if (PackProperty.parse(propValue) == null) {
                IdolRef idolRef;
                try {
                    if (propValue != null && propValue.startsWith("idol:#")) {
                        idolRef = new IdolRef(new TimeUuid(propValue.substring(6)));
                    } else {
                        idolRef = null;
                    }
                } catch (Exception e) {
                    Ui.logError("Error parsing prop for idol: ".concat(propValue), e);
                    idolRef = null;
                }
                if (idolRef == null) {
                    DebugLog.warn("Prop has an invalid format (not pack:#<SUID>, idol:#<SUID> etc.).");
                    return null;
                }
            }
        }
        if (nameField.getInput() == null) {
            DebugLog.warn("Name cannot be empty.");
            return null;
        }
        if (infoField.getInput() == null) {
            DebugLog.warn("Info cannot be empty.");
            return null;
        }
        if (pictPicker.getImage() == null) {
            DebugLog.warn("Pict is missing.");
            return null;
        }
        PurchaseRecord2 prop = (PurchaseRecord2) PurchaseRecord2.serializer.copy(editor.prop);
        // The copy is edited under the editor's names (PurchaseRecord2.exposePropFields).
        prop.exposePropFields();
        prop.code = editor.codeField.getText();
        TimeUnitValue product = prop.product;
        prop.category = editor.categoryBox.getValue();
        // A duration of 0 means none. Otherwise ordinals 0 and 1 store value/1 and ordinal 2
        // stores value over 2678400000. writeProp shows the numerator, which gives the field value
        // back.
        if (durationField.value == 0) {
            prop.duration = null;
        } else {
            int ordinal = product.getType().ordinal();
            switch (ordinal) {
                case 0:
                case 1:
                    prop.duration = Fraction.of(durationField.value, 1L);
                    break;
                case 2:
                    // 31 days in milliseconds
                    prop.duration = Fraction.of(durationField.value, 2678400000L);
                    break;
                default:
                    Errors.unsupported(product.getType(), "Product type not implemented: ");
                    return null;
            }
        }
        prop.propRef = propField.getText();
        prop.idol = idolField.getText() != null ? new PropRef(new TimeUuid(idolField.getText())) : idol;
        prop.name = nameField.getInput();
        prop.info = infoField.getInput();
        prop.pict = pictPicker.getImage();
        prop.color = editor.colorControl.getValue();
        prop.note = editor.noteField.getText();
        // Back under the names the prop is stored and sent by.
        prop.adoptPropFields();
        return prop;
    }

    /**
     * Only the name is editable. A non-null name becomes both the name and the title of a
     * Ware.FACTORY copy stamped with the current time; an empty name logs and returns null.
     */
    public final Ware readWare() {
        WareEditor editor = (WareEditor) view;
        MultiplayerSetupScreen nameField = editor.nameField;
        if (nameField.getInput() != null) {
            Ware ware = (Ware) Ware.FACTORY.copyOf(editor.ware);
            ware.name = nameField.getInput();
            ware.title = ware.name;
            ware.updated = DateTime.now();
            return ware;
        }
        DebugLog.warn("Name cannot be empty.");
        return null;
    }

    /**
     * Rebuilds the avatar editor's style index and style list from a flat list of parts in three
     * passes: merge base parts by group and style, attach addons, then index the merged bases by
     * style. The style list is rebuilt and the preview set inside the last pass, so their final
     * state comes from the last base processed.
     */
    public final void setAddons(Assembly[] parts) {
        AvatarEditor editor = (AvatarEditor) view;
        editor.parts = parts;
        LanguageCodeMap styleIndex = editor.styleIndex;
        styleIndex.clear();
        ProbingObjectMap stylesByKey = styleIndex.values;
        ObjectList styleKeys = styleIndex.keys;
        ObjectList pending = new ObjectList(parts.length, 0);
        pending.addAll(parts, parts.length);
        int count = pending.size;
        // merged maps a PartKey to its merged base, sized for all parts at load factor 0.75.
        // mergedKeys records the order in which keys were first seen, and every later pass over
        // merged follows that order.
        ProbingObjectMap merged = new ProbingObjectMap(count, 0.75F);
        ObjectList mergedKeys = new ObjectList(count, 0);
        // first collect the base parts, merged by group and style
        int i = 0;
        // Base parts are those with changed false. The first part for a key is copied with
        // Assembly.ROOT_KIND and later ones are added into that copy. removeIndex shifts the next
        // part into slot i, which is why i is not advanced after a removal; afterwards pending
        // holds only the addons.
        while (i < pending.size) {
            Assembly part = (Assembly) pending.get(i);
            if (!part.changed) {
                PartKey key = new PartKey(part.type, part.style);
                Assembly existing = (Assembly) merged.get(key);
                if (existing != null) {
                    existing.addAssembly(part);
                } else {
                    Assembly copy = (Assembly) Assembly.ROOT_KIND.copy(part);
                    if (!merged.containsKey(key)) {
                        mergedKeys.add(key);
                    }
                    merged.put(key, copy);
                }
                pending.removeIndex(i);
                continue;
            }
            i++;
        }
        // then attach the addons to their styles, or to every style of their group
        for (int k = 0; k < pending.size; k++) {
            Assembly addon = (Assembly) pending.get(k);
            Breed style;
            PartKey key = new PartKey(addon.type, style = addon.style);
            // A styled addon goes to the base with the same group and style, or logs a warning if
            // there is none. An unstyled addon is added to every base whose type equals its group.
            if (style != null) {
                Assembly base = (Assembly) merged.get(key);
                if (base != null) {
                    base.addAssembly(addon);
                } else {
                    Ui.logWarningValue(key, "Avatar Maker: no matching style for addon \"{0}\".");
                }
            } else {
                for (int m = 0; m < mergedKeys.size; m++) {
                    Assembly base = (Assembly) merged.get(mergedKeys.get(m));
                    if (GameUtils.objectsEqual(key.group, base.type)) {
                        base.addAssembly(addon);
                    }
                }
            }
        }
        int mergedCount = mergedKeys.size;
        // bases is a snapshot of merged in first-seen order, taken before the index pass.
        Assembly[] bases = new Assembly[mergedCount];
        for (int k = 0; k < mergedCount; k++) {
            ((Object[]) bases)[k] = merged.get(mergedKeys.get(k));
        }
        for (int k = 0; k < mergedCount; k++) {
            Assembly base = bases[k];
            PreviewView preview = editor.preview;
            Dropdown styleList = editor.styleList;
            Breed style;
            PartKey key = new PartKey(base.type, style = base.style);
            // A styled base new to the index is added, and the key list is re-sorted, so the style
            // list shows keys in sorted order. An unstyled base, or a style already indexed, is
            // instead added into every base indexed so far.
            if (style != null && !stylesByKey.containsKey(key)) {
                styleIndex.put(key, base);
                Arrays.sort(styleKeys.items, 0, styleKeys.size);
            } else {
                int keyCount = styleKeys.size;
                for (int m = 0; m < keyCount; m++) {
                    ((Assembly) styleIndex.valueAt(m)).addAssembly(base);
                }
            }
            styleList.clearItems();
            int keyCount = styleKeys.size;
            Assembly selected = null;
            for (int m = 0; m < keyCount; m++) {
                PartKey styleKey = (PartKey) styleKeys.get(m);
                styleList.addItem(Markup.parse(styleKey.label()), null, null);
                // Entry 0 is selected first. The entry whose key equals this base's key then takes
                // over, and its indexed base becomes the preview.
                if (m == 0 || key.equals(styleKey)) {
                    styleList.selectLast();
                    selected = (Assembly) stylesByKey.get(styleKey);
                }
            }
            // The preview is set to null before the selection, so setPart is called with a change
            // even when the selected part is the one already shown.
            preview.setPart(null);
            preview.setPart(selected);
        }
    }

    /**
     * Selects each list by the ordinal of the preset that the schedule's field returns, which are
     * the indices getSchedule reads back. A null schedule deselects all five lists, which makes
     * getSchedule return null.
     */
    public final void writeSchedule(ScheduleExpression schedule) {
        CronEditor scheduleView = (CronEditor) view;
        SelectBox minuteList = scheduleView.minuteEditor;
        SelectBox hourList = scheduleView.hourEditor;
        SelectBox monthList = scheduleView.monthEditor;
        SelectBox dayList = scheduleView.dayEditor;
        SelectBox weekdayList = scheduleView.weekEditor;
        if (schedule != null) {
            weekdayList.select(schedule.getDaysOfWeek().ordinal());
            dayList.select(schedule.getDaysOfMonth().ordinal());
            monthList.select(schedule.getMonths().ordinal());
            hourList.select(schedule.getHours().ordinal());
            minuteList.select(schedule.getMinutes().ordinal());
            return;
        }
        weekdayList.select(-1);
        dayList.select(-1);
        monthList.select(-1);
        hourList.select(-1);
        minuteList.select(-1);
    }

    /**
     * The icon becomes the button's image, and the tooltip shows an IconPreview of the same icon;
     * readIcon reads the image back.
     */
    public final void writeIcon(Icon icon) {
        Button iconButton = ((IconPickerView) view).button;
        iconButton.setIcon(icon);
        iconButton.setTooltip(Util.tooltipFor(new IconPreview(icon)));
    }

    /**
     * Stores the entry on the editor, which readQuickJoinEntry later copies, then fills every
     * widget. A null entry clears the widgets and leaves the room and ware lists empty.
     * exposeEntryFields is called on the passed entry itself.
     */
    public final void writeQuickJoinEntry(PlayerRecord entry) {
        QuickJoinEditor editor = (QuickJoinEditor) view;
        Label datesLabel = editor.datesLabel;
        PressableButton spectatorsBox = editor.spectatorsBox;
        PressableButton guestsBox = editor.guestsBox;
        PressableButton rankingBox = editor.rankingBox;
        MultiplayerSetupScreen nameField = editor.nameField;
        Dropdown wareList = editor.wareList;
        Dropdown roomList = editor.roomList;
        editor.entry = entry;
        PressableButton enabledBox = editor.enabledBox;
        String empty = "";
        if (entry != null) {
            // The editor reads the entry under its own field names (PlayerRecord.exposeEntryFields).
            entry.exposeEntryFields();
            enabledBox.toggled = entry.enabled;
            String name = entry.name;
            nameField.setInput(name != null ? name : empty);
            roomList.clearItems();
            roomList.select(-1);
            // Rooms are listed by translated name, and the one whose id equals the entry's room id
            // is selected. Without a match the list stays at -1.
            for (int i = 0; i < editor.rooms.length; i++) {
                String roomName = editor.rooms[i].name;
                roomList.addItem(Localizer.logger.translate(roomName), null, null);
                if (editor.rooms[i].id.equals(entry.roomId)) {
                    roomList.select(roomList.getItemCount() - 1);
                }
            }
            wareList.clearItems();
            wareList.select(-1);
            for (int i = 0; i < editor.wares.length; i++) {
                // Slow wares are highlighted, marking the ones readQuickJoinEntry rejects.
                boolean slow = GameSpeed.of(editor.wares[i].spec.rules.speed).isSlow();
                Ware[] wares = editor.wares;
                CharSequence wareName;
                if (slow) {
                    String translated = Localizer.logger.translate(wares[i].name);
                    wareName = ScreenServices.highlight(translated);
                } else {
                    wareName = Localizer.logger.translate(wares[i].name);
                }
                wareList.addItem(wareName, null, null);
                if (editor.wares[i].id.equals(entry.wareId)) {
                    wareList.select(wareList.getItemCount() - 1);
                }
            }
            // The ware listener is fired by hand after the selection is set, so anything it
            // derives from the selected ware follows this entry.
            wareList.listener.onChanged();
            rankingBox.toggled = entry.rule.rules.enabled;
            GameSettings2 form = entry.form;
            guestsBox.toggled = form != null && form.flagG;
            spectatorsBox.toggled = form != null && form.flagH;
            // Shows the update date followed by the creation date, each as month, day and year.
            datesLabel.setCaption(entry.updated.format("{MMM} {D}, {YYYY}") + " (created: " + entry.created.format("{MMM} {D}, {YYYY}") + ")");
            return;
        }
        enabledBox.toggled = false;
        nameField.setInput("");
        roomList.clearItems();
        roomList.select(-1);
        wareList.clearItems();
        wareList.select(-1);
        rankingBox.toggled = false;
        guestsBox.toggled = false;
        spectatorsBox.toggled = false;
        datesLabel.setCaption("n/a");
    }

    /**
     * Mirror of readTrophy: stores the trophy on the editor and fills each widget from the field
     * readTrophy writes it to. A null trophy resets the widgets and sets the color control to
     * -16777216, the same value the other editors reset to.
     */
    public final void writeTrophy(FriendEntry trophy) {
        TrophyEditor editor = (TrophyEditor) view;
        BoxLayoutView valueField = editor.valueField;
        TextBuffer textField = editor.textField;
        WidgetBinder colorControl = editor.colorControl;
        ImagePicker iconPicker = editor.iconPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        DelayPicker categoryBox = editor.categoryBox;
        TextBuffer idField = editor.idField;
        editor.trophy = trophy;
        TextWidget2 typeLabel = editor.typeLabel;
        String empty = "";
        if (trophy != null) {
            ScoreValue id = trophy.handle;
            // The type label names the UserType found at the index given by the trophy id's
            // variant value, with its first letter capitalized.
            typeLabel.setCaption(Strings.capitalize(UserType.VALUES[((TimeUuid) id.value).extractVariant().value].toString()));
            idField.setText(((TimeUuid) id.value).format());
            categoryBox.setValue(trophy.presence);
            String name = trophy.displayName;
            nameField.setInput(name == null ? "" : name);
            String info = trophy.avatarUrl;
            infoField.setInput(info == null ? "" : info);
            iconPicker.setImage(trophy.colorScheme);
            colorControl.setValue(trophy.rank);
            String text = trophy.nickname;
            textField.setText(text != null ? text : empty);
            // lastSeen is narrowed to int for the value field.
            valueField.setStep((int) trophy.lastSeen);
            return;
        }
        typeLabel.setCaption("n/a");
        idField.setText("");
        categoryBox.setValue(null);
        nameField.setInput("");
        infoField.setInput("");
        iconPicker.setImage(null);
        colorControl.setValue(-16777216);
        textField.setText("");
        valueField.setStep(0);
    }

    /**
     * Stores the offer on the editor and fills the widgets, taking the duration unit from the
     * product type of prop; a null offer clears every widget. exposeOfferFields is called on the
     * passed offer itself.
     */
    public final void writeOffer(SkuItem offer, PurchaseRecord2 prop) {
        OfferEditor editor = (OfferEditor) view;
        PressableButton featuredBox = editor.featuredBox;
        TextWidget2 datesLabel = editor.datesLabel;
        TextBuffer billingField = editor.billingField;
        TextBuffer linkField = editor.linkField;
        TextBuffer detailField = editor.detailField;
        WidgetBinder colorControl = editor.colorControl;
        ImagePicker pictPicker = editor.pictPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        SelectBox priorityList = editor.priorityList;
        ItemArray specialIdFields = editor.specialIdFields;
        ItemArray specialIdTypes = editor.specialIdTypes;
        ItemArray specialIdRows = editor.specialIdRows;
        BoxLayoutPanel specialIdList = editor.specialIdList;
        TextBuffer offerIdField = editor.offerIdField;
        SelectBox costList = editor.costList;
        GameDisplayOptionsPanel durationRow = editor.durationRow;
        BoxLayoutView durationField = editor.durationField;
        editor.offer = offer;
        TextWidget2 statusLabel = editor.statusLabel;
        if (offer != null) {
            // The editor reads the item under its own field names (SkuItem.exposeOfferFields).
            offer.exposeOfferFields();
            LocaleText key = offer.key;
            ProductType status;
            // The status is read while holding the key's monitor, the same lock readOffer holds
            // when it sets the id.
            synchronized (key) {
                status = key.parent;
            }
            statusLabel.setCaption(status.toString());
            String offerId = key.key;
            offerIdField.setText(offerId == null ? "" : offerId);
            // The special id rows are rebuilt. The lists and rows are emptied, then addSpecialId
            // adds one row for each store platform the key holds an id for, in
            // StorePlatform.VALUES order.
            specialIdList.clearChildren();
            specialIdRows.clear();
            specialIdTypes.clear();
            specialIdFields.clear();
            for (int i = 0; i < StorePlatform.VALUES.length; i++) {
                StorePlatform type = StorePlatform.VALUES[i];
                if (key.contains(type)) {
                    editor.addSpecialId(type, key.get(type));
                }
            }
            // The cost entry is the first TIMESTAMPS value equal to the price. With none equal the
            // list stays at -1, which readOffer rejects as no cost.
            costList.select(-1);
            for (int i = 0; i < SkuItem.TIMESTAMPS.length; i++) {
                if (SkuItem.TIMESTAMPS[i].equals(offer.price)) {
                    costList.select(i);
                    break;
                }
            }
            priorityList.select(-offer.scale.percent);
            String name = offer.titleText;
            nameField.setInput(name == null ? "" : name);
            String info = offer.info;
            infoField.setInput(info == null ? "" : info);
            pictPicker.setImage(offer.pict);
            colorControl.setValue(offer.color);
            String detail = offer.detailText;
            detailField.setText(detail == null ? "" : detail);
            String link = offer.linkUrl;
            linkField.setText(link == null ? "" : link);
            String billing = offer.billing;
            billingField.setText(billing != null ? billing : "");
            int ordinal = prop.product.getType().ordinal();
            // Ordinal 0 shows the duration as is, ordinal 1 hides the row and sets 1, and ordinal
            // 2 shows whole months, so 5356800000 ms gives 2. Any other type reports unsupported
            // and returns before the featured box and dates are set.
            switch (ordinal) {
                case 0:
                    durationField.setStep((int) offer.duration);
                    durationRow.setVisibility(Visibility.VISIBLE);
                    break;
                case 1:
                    durationField.setStep(1);
                    durationRow.setVisibility(Visibility.INVISIBLE_GONE);
                    break;
                case 2:
                    // the duration is kept in milliseconds and shown in months of 31 days
                    durationField.setStep((int) (offer.duration / 2678400000L));
                    durationRow.setVisibility(Visibility.VISIBLE);
                    break;
                default:
                    Errors.unsupported(prop.product.getType(), "Product type not implemented: ");
                    return;
            }
            featuredBox.toggled = offer.featured;
            datesLabel.setCaption(offer.updated.format("{YYYY}-{MM}-{DD} {hh}:{mm}") + " (ini: " + offer.created.format("{YYYY}-{MM}-{DD} {hh}:{mm}") + ")");
            return;
        }
        statusLabel.setCaption("n/a");
        offerIdField.setText("");
        specialIdList.clearChildren();
        specialIdRows.clear();
        specialIdTypes.clear();
        specialIdFields.clear();
        costList.select(-1);
        priorityList.select(-1);
        nameField.setInput("");
        infoField.setInput("");
        pictPicker.setImage(null);
        colorControl.setValue(-16777216);
        detailField.setText("");
        linkField.setText("");
        billingField.setText("");
        durationField.setStep(1);
        durationRow.setVisibility(Visibility.VISIBLE);
        featuredBox.toggled = false;
        datesLabel.setCaption("n/a");
    }

    /**
     * Stores the event on the editor and fills the widgets from it, the inverse of readEvent; a
     * null event resets every widget. The order matters in two places: the ware listener runs
     * after the ware and size selections, and the schedule page is refreshed only after
     * writeSchedule.
     */
    public final void setEvent(Friend event) {
        EventEditor editor = (EventEditor) view;
        PrizeSelector thirdPrizeSelector = editor.thirdPrizeSelector;
        Label datesLabel = editor.datesLabel;
        PressableButton sponsoredMapBox = editor.sponsoredMapBox;
        PressableButton openBox = editor.openBox;
        PressableButton spectatorsBox = editor.spectatorsBox;
        PressableButton guestsBox = editor.guestsBox;
        DelayPicker excludedItemBox = editor.excludedItemBox;
        DelayPicker requiredItemBox = editor.requiredItemBox;
        PressableButton statsBox = editor.statsBox;
        PressableButton rankingBox = editor.rankingBox;
        PressableButton autoInitBox = editor.autoInitBox;
        Dropdown roundList = editor.roundList;
        TextBuffer linkField = editor.linkField;
        TextBuffer sponsorField = editor.sponsorField;
        TextBuffer noteField = editor.noteField;
        WidgetBinder colorControl = editor.colorControl;
        ImagePicker pictPicker = editor.pictPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        DelayPicker categoryBox = editor.categoryBox;
        PressableButton activeBox = editor.activeBox;
        PrizeSelector secondPrizeSelector = editor.secondPrizeSelector;
        PrizeSelector firstPrizeSelector = editor.firstPrizeSelector;
        Dropdown prepTimeList = editor.prepTimeList;
        Dropdown sizeList = editor.sizeList;
        Dropdown teamLimitList = editor.teamLimitList;
        Dropdown playerLimitList = editor.playerLimitList;
        SettingsPage schedulePage = editor.schedulePage;
        Dropdown formList = editor.formList;
        Dropdown endList = editor.endList;
        NumberField startField = editor.startField;
        Dropdown timeLimitList = editor.timeLimitList;
        Dropdown roomList = editor.roomList;
        Dropdown trophyList = editor.trophyList;
        Dropdown wareList = editor.wareList;
        editor.event = event;
        TextBuffer idField = editor.idField;
        if (event != null) {
            event.exposeEventFields();
            idField.setText(((TimeUuid) event.id.value).format());
            activeBox.toggled = event.active;
            categoryBox.setValue(event.category);
            String name = event.name;
            nameField.setInput(name == null ? "" : name);
            startField.setValue((int) event.startIteration + 1);
            // The start field is editable only while the event has no form.
            startField.setState(event.form != null ? WidgetState.DISABLED : WidgetState.ENABLED);
            long end = event.endIteration;
            // Inverts readEvent's end mapping. MAX_VALUE selects entry 0, an end at or before the
            // start selects the last entry, and an offset too large for the list also falls back
            // to entry 0. For example, start 2 and end 6 select entry 4.
            if (end == Long.MAX_VALUE) {
                endList.select(0);
            } else {
                long start = event.startIteration;
                if (start >= end) {
                    endList.select(endList.getItemCount() - 1);
                } else {
                    int offset = (int) (end - start);
                    if (offset >= endList.getItemCount()) {
                        endList.select(0);
                    } else {
                        endList.select(offset);
                    }
                }
            }
            String info = event.info;
            infoField.setInput(info == null ? "" : info);
            pictPicker.setImage(event.pict);
            colorControl.setValue(event.color);
            String note = event.title;
            noteField.setText(note == null ? "" : note);
            String sponsor = event.sponsor;
            sponsorField.setText(sponsor == null ? "" : sponsor);
            String link = event.link;
            linkField.setText(link != null ? link : "");
            roomList.clearItems();
            roomList.select(-1);
            // A null rooms array leaves the room list empty.
            if (editor.rooms != null) {
                for (int i = 0; i < editor.rooms.length; i++) {
                    String roomName = editor.rooms[i].name;
                    roomList.addItem(Localizer.logger.translate(roomName), null, null);
                    if (editor.rooms[i].id.equals(event.roomId)) {
                        roomList.select(roomList.getItemCount() - 1);
                    }
                }
            }
            wareList.clearItems();
            wareList.select(-1);
            for (int i = 0; i < editor.wares.length; i++) {
                // Here the highlight marks wares without a turn limit, which readEvent rejects.
                // The quick-join editor highlights slow wares instead.
                boolean unlimitedTurns = editor.wares[i].spec.rules.turnLimit.isUnlimited();
                Ware[] wares = editor.wares;
                CharSequence wareName;
                if (unlimitedTurns) {
                    String translated = Localizer.logger.translate(wares[i].name);
                    wareName = ScreenServices.highlight(translated);
                } else {
                    wareName = Localizer.logger.translate(wares[i].name);
                }
                wareList.addItem(wareName, null, null);
                if (editor.wares[i].id.equals(event.wareId)) {
                    wareList.select(wareList.getItemCount() - 1);
                }
            }
            GameSettings2 form = event.form;
            // A null form or any match type selects entry 0, a GameConfig2 tournament entry 1, and
            // any other form entry 2.
            if (form == null) {
                formList.select(0);
            } else if (form.getType().isMatch()) {
                formList.select(0);
            } else if (event.form.getType() == GameConfig2.TYPE) {
                formList.select(1);
            } else {
                formList.select(2);
            }
            // The size list defaults to its last entry. A series form selects its player count
            // clamped to 2..10000, at index size - 2, so 10 players select entry 8.
            sizeList.select(sizeList.getItemCount() - 1);
            GameSettings2 sizedForm = event.form;
            if (sizedForm != null && sizedForm.getType().isSeries()) {
                long size = event.form.playerCount;
                if (size < 2L) {
                    size = 2L;
                } else if (size > 10000L) {
                    size = 10000L;
                }
                sizeList.select((int) (size - 2L));
            }
            roundList.clearItems();
            // The round list is emptied and the ware listener fired only after the form and size
            // are selected.
            wareList.listener.onChanged();
            schedulePage.writeSchedule(event.schedule);
            prepTimeList.select(0);
            // The prep time is searched among the first 14 PREP_TIMES; with no match, entry 0
            // stays selected.
            for (int i = 0; i < 14; i++) {
                if (event.prepTime == GameSettings2.PREP_TIMES[i]) {
                    prepTimeList.select(i);
                    break;
                }
            }
            ((Refreshable) schedulePage.callback).refresh();
            GameSettings2 initForm = event.form;
            autoInitBox.toggled = initForm != null && initForm.startDelay != null;
            GameOptionsValidator rule = event.rule;
            Rules awards = rule.rules;
            rankingBox.toggled = awards.enabled;
            statsBox.toggled = awards.strict;
            PlayerRestriction limits = rule.requirements;
            Long playerLimit = limits.minRank;
            // A null limit selects none. A limit up to 1000 selects the value itself, capped at
            // count - 2 so the last entry stays reserved for unlimited. A limit above 1000 selects
            // the last entry. For example, with 12 entries, 50 selects entry 10 and Long.MAX_VALUE
            // entry 11.
            if (playerLimit == null) {
                playerLimitList.selectNone();
            } else if (playerLimit <= 1000L) {
                int maxIndex = playerLimitList.getItemCount() - 2;
                int value = limits.minRank.intValue();
                playerLimitList.select(maxIndex > value ? value : maxIndex);
            } else {
                playerLimitList.selectLast();
            }
            Long teamLimit = limits.maxRank;
            if (teamLimit == null) {
                teamLimitList.selectNone();
            } else if (teamLimit <= 1000L) {
                int maxIndex = teamLimitList.getItemCount() - 2;
                int value = limits.maxRank.intValue();
                teamLimitList.select(maxIndex > value ? value : maxIndex);
            } else {
                teamLimitList.selectLast();
            }
            GameOptionsValidator requiredRule = event.rule;
            requiredItemBox.setSelection(requiredRule != null ? requiredRule.requirements.minLevel : null);
            GameOptionsValidator excludedRule = event.rule;
            excludedItemBox.setSelection(excludedRule != null ? excludedRule.requirements.maxLevel : null);
            GameSettings2 flagForm = event.form;
            guestsBox.toggled = flagForm != null && flagForm.flagG;
            spectatorsBox.toggled = flagForm != null && flagForm.flagH;
            GameOptionsValidator timeRule = event.rule;
            Long timeLimit;
            // A null time limit selects the last entry (no limit), matching readEvent. A value
            // past the end of the list also selects the last entry.
            if (timeRule != null && (timeLimit = timeRule.requirements.clanLimit) != null) {
                int value = timeLimit.intValue();
                timeLimitList.select(value >= timeLimitList.getItemCount() ? timeLimitList.getItemCount() - 1 : value);
            } else {
                timeLimitList.select(timeLimitList.getItemCount() - 1);
            }
            GameOptionsValidator openRule = event.rule;
            // With no rule, the open box is ticked.
            openBox.toggled = openRule == null || openRule.requirements.clanMode;
            sponsoredMapBox.toggled = openRule.sponsorship.dirty;
            firstPrizeSelector.setIndex(0);
            secondPrizeSelector.setIndex(0);
            thirdPrizeSelector.setIndex(0);
            // Each prize group of rank 1, 2 or 3 is scanned for the default product, and its
            // amount is looked up among the first 16 AMOUNTS. The selector gets the found index
            // plus one, because the index is advanced after each read. For example, an amount
            // equal to AMOUNTS[2] sets index 3, which readEvent maps back to AMOUNTS[2]. An amount
            // not found is skipped by the labeled continue.
            if (event.rule.sponsorship.hasPrizes()) {
                int groupIndex = 0;
                while (true) {
                    PurchaseCart prizes = event.rule.sponsorship;
                    if (groupIndex >= prizes.entries.size) {
                        break;
                    }
                    ItemHolder group = prizes.getGroup(groupIndex);
                    long rank = group.id;
                    int[] amounts = PurchaseCart.AMOUNTS;
                    // selector index 0 means none, so the found amount index is shifted by one
                    if (rank == 1L) {
                        firstPrizeLoop: for (int k = 0; k < group.items.size; k++) {
                            ValueWithTimestamp item = group.getItem(k);
                            if (item.value.equals(PurchaseRecord2.DEFAULT_PRODUCT)) {
                                long amount = item.timestamp;
                                int index = 0;
                                long value;
                                do {
                                    if (index >= 16) {
                                        continue firstPrizeLoop;
                                    }
                                    value = amounts[index];
                                    index++;
                                } while (amount != value);
                                firstPrizeSelector.setIndex(index);
                            }
                        }
                    }
                    if (group.id == 2L) {
                        secondPrizeLoop: for (int k = 0; k < group.items.size; k++) {
                            ValueWithTimestamp item = group.getItem(k);
                            if (item.value.equals(PurchaseRecord2.DEFAULT_PRODUCT)) {
                                long amount = item.timestamp;
                                int index = 0;
                                long value;
                                do {
                                    if (index >= 16) {
                                        continue secondPrizeLoop;
                                    }
                                    value = amounts[index];
                                    index++;
                                } while (amount != value);
                                secondPrizeSelector.setIndex(index);
                            }
                        }
                    }
                    if (group.id == 3L) {
                        thirdPrizeLoop: for (int k = 0; k < group.items.size; k++) {
                            ValueWithTimestamp item = group.getItem(k);
                            if (item.value.equals(PurchaseRecord2.DEFAULT_PRODUCT)) {
                                long amount = item.timestamp;
                                int index = 0;
                                long value;
                                do {
                                    if (index >= 16) {
                                        continue thirdPrizeLoop;
                                    }
                                    value = amounts[index];
                                    index++;
                                } while (amount != value);
                                thirdPrizeSelector.setIndex(index);
                            }
                        }
                    }
                    groupIndex++;
                }
            }
            // Entry 0 is N/A, so trophy i sits at entry i + 1, matching readEvent's trophies[index
            // - 1].
            trophyList.clearItems();
            trophyList.addItem(Localizer.logger.translate("NA[i18n]: N/A"), null, null);
            trophyList.select(0);
            GameOptionsValidator trophyRule = event.rule;
            ScoreValue selectedTrophy;
            // The selected trophy comes from the first pending group with id 1 that has entries:
            // its first entry comparing above Trophies.BASE, else its first entry. With no such
            // group it is null and N/A stays selected.
            findTrophy: {
                if (trophyRule != null) {
                    Rules trophyAwards = trophyRule.rules;
                    int groupIndex = 0;
                    while (true) {
                        ObjectList groups = trophyAwards.pending;
                        if (groupIndex >= groups.size) {
                            break;
                        }
                        EventLog group = (EventLog) groups.get(groupIndex);
                        if (group.id == 1L && group.entries.size >= 1) {
                            int k = 0;
                            while (true) {
                                ObjectList items = group.entries;
                                if (k >= items.size) {
                                    selectedTrophy = ((TimedEntry3) items.get(0)).value;
                                    break;
                                }
                                if (AppContext.compare(Trophies.BASE, ((TimedEntry3) items.get(k)).value) < 0) {
                                    selectedTrophy = ((TimedEntry3) group.entries.get(k)).value;
                                    break;
                                }
                                k++;
                            }
                            break findTrophy;
                        }
                        groupIndex++;
                    }
                }
                selectedTrophy = null;
            }
            for (int i = 0; i < editor.trophies.length; i++) {
                String trophyName = Localizer.logger.translate(editor.trophies[i].displayName);
                ImageResource trophyImage = editor.trophies[i].colorScheme;
                SizeBoundsWrapper trophyIcon = new SizeBoundsWrapper(20, 20, trophyImage);
                trophyList.addItem(trophyName, trophyIcon, trophyIcon);
                if (editor.trophies[i].handle.equals(selectedTrophy)) {
                    trophyList.selectLast();
                }
            }
            datesLabel.setCaption(event.updated.format("{MMM} {D}, {YYYY}") + " (created: " + event.created.format("{MMM} {D}, {YYYY}") + ")");
            return;
        }
        // Clearing sets the list selections and prize selectors to -1, ticks the open box, and
        // sets the start field to 1 and enables it.
        idField.setText("");
        activeBox.toggled = false;
        categoryBox.setValue(null);
        nameField.setInput("");
        startField.setValue(1);
        startField.setState(WidgetState.ENABLED);
        endList.select(-1);
        infoField.setInput("");
        pictPicker.setImage(null);
        colorControl.setValue(-16777216);
        noteField.setText("");
        sponsorField.setText("");
        linkField.setText("");
        roomList.clearItems();
        roomList.select(-1);
        wareList.clearItems();
        wareList.select(-1);
        formList.select(-1);
        sizeList.select(-1);
        roundList.clearItems();
        schedulePage.writeSchedule(null);
        prepTimeList.select(-1);
        ((Refreshable) schedulePage.callback).refresh();
        autoInitBox.toggled = false;
        rankingBox.toggled = false;
        statsBox.toggled = false;
        playerLimitList.selectNone();
        teamLimitList.selectNone();
        requiredItemBox.setSelection(null);
        excludedItemBox.setSelection(null);
        guestsBox.toggled = false;
        spectatorsBox.toggled = false;
        timeLimitList.select(-1);
        openBox.toggled = true;
        sponsoredMapBox.toggled = false;
        firstPrizeSelector.setIndex(-1);
        secondPrizeSelector.setIndex(-1);
        thirdPrizeSelector.setIndex(-1);
        trophyList.clearItems();
        trophyList.select(-1);
        datesLabel.setCaption("n/a");
    }

    /**
     * Mirror of readProp: stores the prop, calls exposePropFields on it, and fills each widget.
     * Ordinal 0 hides the duration row at 0, while ordinals 1 and 2 show the stored fraction's
     * numerator, which readProp wrote from the field. A null prop clears the widgets and hides the
     * duration row.
     */
    public final void writeProp(PurchaseRecord2 prop) {
        PropEditor editor = (PropEditor) view;
        Label datesLabel = editor.datesLabel;
        TextBox noteField = editor.noteField;
        WidgetBinder colorControl = editor.colorControl;
        ImagePicker pictPicker = editor.pictPicker;
        MultiplayerSetupScreen infoField = editor.infoField;
        MultiplayerSetupScreen nameField = editor.nameField;
        TextBox idolField = editor.idolField;
        TextBox propField = editor.propField;
        DelayPicker categoryBox = editor.categoryBox;
        TextBox codeField = editor.codeField;
        TextBox idField = editor.idField;
        GameDisplayOptionsPanel durationRow = editor.durationRow;
        NumberField durationField = editor.durationField;
        editor.prop = prop;
        Label typeLabel = editor.typeLabel;
        if (prop != null) {
            prop.exposePropFields();
            TimeUnitValue product = prop.product;
            typeLabel.setCaption(product.getType().toString());
            idField.setText(((TimeUuid) product.value).format());
            String code = prop.code;
            codeField.setText(code == null ? "" : code);
            categoryBox.setValue(prop.category);
            int ordinal = product.getType().ordinal();
            switch (ordinal) {
                case 0:
                    durationField.setValue(0);
                    durationRow.setVisibility(Visibility.INVISIBLE_GONE);
                    break;
                case 1:
                case 2: {
                    Fraction duration = prop.duration;
                    durationField.setValue(duration != null ? (int) duration.numerator : 0);
                    durationRow.setVisibility(Visibility.VISIBLE);
                    break;
                }
                default:
                    Errors.unsupported(product.getType(), "Product type not implemented: ");
                    return;
            }
            String propRef = prop.propRef;
            propField.setText(propRef == null ? "" : propRef);
            Ref idol = prop.idol;
            idolField.setText(idol != null ? ((TimeUuid) idol.value).format() : "");
            String name = prop.name;
            nameField.setInput(name == null ? "" : name);
            String info = prop.info;
            infoField.setInput(info == null ? "" : info);
            pictPicker.setImage(prop.pict);
            colorControl.setValue(prop.color);
            String note = prop.note;
            noteField.setText(note != null ? note : "");
            datesLabel.setCaption(prop.updated.format("{YYYY}-{MM}-{DD} {hh}:{mm}") + " (ini: " + prop.created.format("{YYYY}-{MM}-{DD} {hh}:{mm}") + ")");
            return;
        }
        typeLabel.setCaption("n/a");
        idField.setText("");
        codeField.setText("");
        categoryBox.setValue(null);
        durationField.setValue(0);
        durationRow.setVisibility(Visibility.INVISIBLE_GONE);
        propField.setText("");
        idolField.setText("");
        nameField.setInput("");
        infoField.setInput("");
        pictPicker.setImage(null);
        colorControl.setValue(-16777216);
        noteField.setText("");
        datesLabel.setCaption("n/a");
    }

    /**
     * Shows the editable name and the read-only spec labels: the translated name with ', Version '
     * and the version, the translated description, the player and optional team counts, the speed
     * and turn descriptions, and the dates. A null ware empties the labels and shows n/a for the
     * dates.
     */
    public final void writeWare(Ware ware) {
        WareEditor editor = (WareEditor) view;
        Label datesLabel = editor.datesLabel;
        Label rulesLabel = editor.rulesLabel;
        Label playersLabel = editor.playersLabel;
        Label descriptionLabel = editor.descriptionLabel;
        Label titleLabel = editor.titleLabel;
        editor.ware = ware;
        MultiplayerSetupScreen nameField = editor.nameField;
        String empty = "";
        if (ware != null) {
            String name = ware.name;
            nameField.setInput(name == null ? "" : name);
            StringBuilder builder = new StringBuilder();
            String nameKey = ware.spec.name;
            Formatter.appendWithSuffix(Localizer.logger, nameKey, builder, ", Version ");
            titleLabel.setCaption(builder.append(ware.spec.version).toString());
            String descriptionKey = ware.spec.description;
            descriptionLabel.setCaption(Localizer.logger.translate(descriptionKey));
            playersLabel.setCaption(new StringBuilder().append(ware.spec.players).append(" players")
                    .append(ware.spec.teams != null ? ", " + ware.spec.teams.longValue() + " teams" : empty).toString());
            rulesLabel.setCaption(ware.spec.rules.describeSpeed(false) + ", " + ware.spec.rules.describeTurns());
            datesLabel.setCaption(ware.updated.format("{MMM} {D}, {YYYY}") + " (created: " + ware.created.format("{MMM} {D}, {YYYY}") + ")");
            return;
        }
        nameField.setInput("");
        titleLabel.setCaption(null);
        descriptionLabel.setCaption(null);
        playersLabel.setCaption(null);
        rulesLabel.setCaption(null);
        datesLabel.setCaption("n/a");
    }

    /**
     * The country is shown unless the player is a bot that has an owner or whose country Privacy
     * does not allow to be shown. Without a player or profile the country is null. The flag widget
     * is set only for a non-null country and otherwise keeps its previous value.
     */
    public final void setPlayer(Player player) {
        ProfileView profileView = (ProfileView) view;
        profileView.player = player;
        Country country = null;
        if (player != null && player.getProfile() != null) {
            if (player.isBot() && (((BotPlayer) player).getOwner() != null || !Privacy.isShown(player.getProfile().getCountry(), false))) {
                profileView.country = null;
            } else {
                country = player.getProfile().getCountry();
                profileView.country = country;
            }
        } else {
            profileView.country = null;
        }
        if (country != null) {
            profileView.flag.setValue(country);
        }
    }

    /**
     * Acts only when the filter differs by reference from the current one, so passing the same
     * filter again changes nothing. Otherwise it swaps the empty-list message and returns every
     * row to the pool, emptying the list.
     */
    public final void setFilter(PropRef filter) {
        FriendListView listView = (FriendListView) view;
        ObjectList rows = listView.rows;
        ListContainer list = listView.list;
        Adapter emptyAdapter = listView.emptyAdapter;
        if (filter != listView.filter) {
            listView.filter = filter;
            // The suspects filter gets its own empty message; any other filter, including null,
            // uses the friends message.
            if (Privacy.SUSPECTS.equals(filter)) {
                String message = Localizer.logger.translate("noSuspects[i18n]: no suspects");
                ((MessageView) emptyAdapter.view).text = message;
            } else {
                String message = Localizer.logger.translate("noFriends[i18n]: no friends");
                ((MessageView) emptyAdapter.view).text = message;
            }
            list.removeChild(emptyAdapter);
            // move all rows back into the pool
            while (true) {
                int count = rows.size;
                if (count <= 0) {
                    return;
                }
                count--;
                Adapter row = (FriendRow) rows.get(count);
                CoinsScreenBase rowView = row.view;
                ((FriendRowBase) rowView).entry = null;
                ((FriendRowBase) rowView).reset();
                list.removeChild(row);
                rows.removeValue(row);
                listView.pool.add(row);
            }
        }
    }

    /** The edited ware, under the name the template editor's apply button reads it by. */
    public final Ware getTemplate() {
        return readWare();
    }

    /** Shows a ware in the template editor (a WareEditor page); null clears it. */
    public final void setSale(Ware ware) {
        writeWare(ware);
    }

    /** Shows a trophy in the award editor (a TrophyEditor page); null clears it. */
    public final void setOffer(FriendEntry trophy) {
        writeTrophy(trophy);
    }

    /** Shows a prop in the product editor (a PropEditor page); null clears it. */
    public final void setLicense(PurchaseRecord2 prop) {
        writeProp(prop);
    }

    /**
     * The edited record under the name the editors' apply buttons read it by: the ware of a
     * template editor page (built around a GameInfoScreen), else the quick-join entry of a game
     * editor page.
     */
    @SuppressWarnings("unchecked")
    public final <T> T getRecord() throws ValidationException {
        if (view instanceof GameInfoScreen) {
            return (T) readWare();
        }
        return (T) readQuickJoinEntry();
    }

    /**
     * The edited store item, under the name the purchase editor's apply button reads it by
     * (EntryEditor, CommandHandler kind 6); null when a field is empty.
     */
    @Override
    public final SkuItem getEntry() {
        return readOffer();
    }

    /** A text field's text as a string; null while the field is empty (the offer editor's fields). */
    private static String textOf(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /** The edited prop, under the name the product editor's apply button reads it by. */
    public final PurchaseRecord2 getItem() {
        return readProp();
    }

    /** Shows a prop in the product editor, as the product popup binds the record to edit. */
    public final void bindRecord(PurchaseRecord2 prop) {
        writeProp(prop);
    }

    /**
     * The edited trophy, under the name the award editor's apply button reads it by (the award
     * record that the apply result hands on is a FriendEntry).
     */
    public final FriendEntry getAccount() throws ValidationException {
        return readTrophy();
    }

    /** Shows a trophy in the award editor, as the award popup binds the record to edit. */
    public final void bindOwner(FriendEntry trophy) {
        writeTrophy(trophy);
    }

    /** Shows an offer and its prop in the offer editor, as the store popup binds them. */
    public final void bindItem(SkuItem offer, PurchaseRecord2 prop) {
        writeOffer(offer, prop);
    }

    /** Shows a quick-join entry in the game editor, as the settings popup binds the one to edit. */
    public final void bindConfiguration(PlayerRecord entry) {
        writeQuickJoinEntry(entry);
    }

    /**
     * Shows the friends of user u in this page's friend list (a GameScreen2 page, as the search
     * panel builds it); null clears the filter.
     */
    public final void setFriendFilter(MapTexture u) {
        ((GameScreen2) this.content).trackKey = u == null ? null : new PlayKey(u.value);
    }

    public SettingsPage(IconPickerView pickerView) {
        super(pickerView);
        pickerView.pickHandler = new IconPickHandler(this, (byte) 25);
    }

    public SettingsPage(ActionView actionView) {
        super(actionView);
        actionView.actionHandler = new TaskHandler(this, (byte) 3);
    }

    /**
     * Builds the language list: entry 0 is the default language, then each supported language
     * named in its own language. The saved language selects entry i + 1, and a null or unknown one
     * keeps entry 0. With null settings the list stays empty and gets no listener.
     */
    public SettingsPage(StartScreen languageView, GameSettings settings) {
        super(languageView);
        languageView.listener = new ActionHandler6(this, (byte) 13);
        TextEditor languageList = languageView.mainPanel;
        languageList.clearItems();
        if (settings != null) {
            AppLocale current = settings.language;
            AppLocale[] languages = settings.supportedLanguages;
            // The listener receives the same languages array, so entry i + 1 maps back to
            // languages[i].
            languageList.listener = new ActionHandler11(languageView, languages, settings, (byte) 10);
            StringBuilder builder = new StringBuilder("** ");
            languageList.addItem(Formatter.appendTranslated(Localizer.logger, "DefaultLanguage[i18n]: Default Language", builder), null, null);
            // entry 0 is the default language
            int selected = 0;
            for (int i = 0; i < languages.length; i++) {
                AppLocale language = languages[i];
                languageList.addItem(language.getDisplayName(language), null, null);
                if (current != null && current.equals(languages[i])) {
                    selected = i + 1;
                }
            }
            languageList.select(selected);
            languageList.wrapStrategy = new ActionHandler6(languages, (byte) 14);
        }
    }

    public SettingsPage(ViewPanel panel) {
        // The page is around the view that the panel forwards to.
        super(panel.view);
    }

    /**
     * A page around a tool button: the button's press (Listener2 kind 4) runs this page's
     * callback, which it finds through the selection that the page installs.
     */
    public SettingsPage(ToolPanel panel) {
        super(panel);
        panel.selection = new TaskDispatcher(this, (byte) 25);
    }

    /** A page around any other view (a cron editor, a search panel...). */
    public SettingsPage(CoinsScreenBase view) {
        super(view);
    }
}
