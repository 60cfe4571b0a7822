/*
 * Holds three jobs that share one pretty flag. writeValue serializes a JsonItem tree recursively:
 * it escapes keys and strings through escapeJson and escapeChar, and places newlines and two-space
 * indents through writeIndent only when pretty is set. onComplete builds a translated user manual
 * and shows it, adding the extended section only when pretty is set. startLoad records whether
 * ambient sounds load and sets the ZipMaker fonts. Then, guarded by a shared lock, it schedules
 * the background loader on the first call only.
 */
package unnamed;

//produces valid JSON-output
final public class JsonWriter2 implements CompletionCallback {
  //not as compact as possible but still solid (no indentation)
  final static public JsonWriter2 DEFAULT = new JsonWriter2(false);

  //writes compact or pretty?
  public boolean pretty;

  /**
   * Whether the background loader that startLoad starts loads the weather and ambient sound loops
   * (DispatchTask action 0); without them those sounds stay empty holders.
   */
  public boolean ambientEnabled;

  public JsonWriter2(boolean pretty) {
    this.pretty = pretty;
  }

  /**
   * Leaves pretty false, giving the same compact form as DEFAULT.
   */
  public JsonWriter2() {}

  @Override
  public final void onComplete() {
    // The title goes through translate, while the body goes through lookup and format with the
    // locale fetched once here, so every section uses the same language.
    String title = Translator.instance.translate("Manual[i18n]: Manual");
    boolean pretty = this.pretty;
    // Each array is sized to exactly the entries filled below, so adding an entry means growing
    // its array too.
    String[] exportFiles = new String[3];
    String[] fileTypes = new String[8];
    AppLocale language = AppLocale.current();
    SoftwareInfoBuilder style = ManualStyles.defaultStyle;
    Document manual = LayoutBase.createDocument(language, style, "UserManual[i18n]: User Manual");
    manual.addHeading(2, Translator.instance.lookup(language, "FileTypes[i18n]: File Types"));
    manual.addParagraph(Translator.instance.lookup(language, "FileTypesEditorETC[i18n]: The following file types are generally available in the editor."));

    //editor file types
    fileTypes[0] = Translator.instance.format(language,
      "FileTypeEditorWorkExtETC[i18n]: {CODE}*.{0}{/CODE}: The editor file type when editing an animation. It contains all the uncompressed data.",
      new Object[] {"work"});
    fileTypes[1] = Translator.instance.format(language,
      "FileTypeEditorToonExtETC[i18n]: {CODE}*.{0}{/CODE}: An internal format for animated comics (used in our apps).",
      new Object[] {"toon"});
    fileTypes[2] = Translator.instance.format(language,
      "FileTypeEditorClipExtETC[i18n]: {CODE}*.{0}{/CODE}: An internal format for animated movies including sound (used in our apps).",
      new Object[] {"clip"});
    fileTypes[3] = Translator.instance.format(language,
      "FileTypeEditorFilmExtETC[i18n]: {CODE}*.{0}{/CODE}: An internal format for animated movies excluding sound (used in our apps).",
      new Object[] {"film"});
    fileTypes[4] = Translator.instance.format(language,
      "FileTypeEditorPictExtETC[i18n]: {CODE}*.{0}{/CODE}: A static image format (used in our apps).",
      new Object[] {"pict"});
    fileTypes[5] = Translator.instance.format(language,
      "FileTypeEditorPNGExtETC[i18n]: {CODE}{0}{/CODE}: Universal format for static images.",
      new Object[] {FileNames.pattern("png")});
    fileTypes[6] = Translator.instance.format(language,
      "FileTypeEditorGIFExtETC[i18n]: {CODE}{0}{/CODE}: Animated image format that can e.g. be used in browsers.",
      new Object[] {FileNames.pattern("gif")});
    fileTypes[7] = Translator.instance.format(language,
      "FileTypeEditorMP4ExtETC[i18n]: {CODE}{0}{/CODE}: A movie file format that can be played on the computer or uploaded to e.g. YouTube.",
      new Object[] {FileNames.pattern("mp4")});
    manual.addList(1, fileTypes, 0);
    manual.addParagraph(Translator.instance.format(language,
      "FileTypeEditorOtherPNGETC[i18n]: Data can also be exported in a raw format that allows integration into engines. It includes a {CODE}{0}{/CODE} image and a text file with animation instructions.",
      new Object[] {FileNames.pattern("png")}));

    //integration
    manual.addHeading(2, Translator.instance.lookup(language, "Integration[i18n]: Integration"));
    manual.addParagraph(Translator.instance.lookup(language,
      "IntegrationEditorETC[i18n]: Animations can be exported in {CODE}RAW{/CODE} format and integrated into existing third party applications as follows."));
    manual.addParagraph(Translator.instance.lookup(language, "IntegrationEditorFilesETC[i18n]: The editor will write several files as follows."));
    exportFiles[0] = Translator.instance.lookup(language,
      "IntegrationEditorExportPNGETC[i18n]: {CODE}*~export.png{/CODE}: Contains the full image {BOLD}texture{/BOLD} that is used for the animation.");
    exportFiles[1] = Translator.instance.lookup(language,
      "IntegrationEditorExportANIETC[i18n]: {CODE}*~export.ani{/CODE}: A text file with {BOLD}animation instructions{/BOLD}.");
    exportFiles[2] = Translator.instance.lookup(language,
      "IntegrationEditorExportPNGFramesETC[i18n]: {CODE}*~export.f__.png{/CODE}: The animated frames. They are not needed for reproducing the animation. That said, you might need them otherwise.");
    manual.addList(4, exportFiles, 1);
    manual.addParagraph(Translator.instance.lookup(language,
      "IntegrationEditorAnimationFormatETC[i18n]: With the exported texture and animation instructions, the animation can be reproduced by yourself. The animation instructions are in the following format."));
    Context4 defaultContext = DefaultContext.instance;
    manual.addCode(AppContext.formatCode("# line breaks added for clarity\nmovie {r}x [: {t0}-{t1} ({xs},{ys})=>({xt},{yt})\n                         {ws}x{hs}[=>{wt}x{ht}]\n              [{argb} [{sat} [0x{opt}]]]\n           ]* : end@{te}\n\n{r} : number of repetitions. 'x' for infinite\n{t0} : start time in ms of frame (inclusive)\n{t1} : end time in ms of frame (exclusive)\n{xs} : texture source-x\n{ys} : texture source-y\n{xt} : screen target-x\n{yt} : screen target-y\n{ws} : texture source width\n{ht} : texture source height\n{wt} : screen target width (if scaled)\n{hs} : screen target height (if scaled)\n{arbg} : coloring in HEX-ARGB (if given)\n{sat} : saturation in HEX 00-ff (if given)\n{opt} : misc. optional HEX bits 00-ff (if given)\n{te} : duration of animation in ms"));

    //the supported avatar parts
    String[] partLines = new String[AvatarParts.DEFAULT.size()];
    // One line per avatar part, in AvatarParts.DEFAULT order: the formatted key for "part_" plus
    // the part name, a colon and a space, then the translated label appended by TextUtil. These
    // lines are built here but only added to the manual after the config example.
    for (int i = 0; i < AvatarParts.DEFAULT.size(); i++) {
      AvatarPart part = (AvatarPart) AvatarParts.DEFAULT.parts.get(i);
      StringBuilder builder = new StringBuilder(AppContext.formatKey("part_".concat(part.name))).append(": ");
      partLines[i] = TextUtil.appendTranslation(Translator.instance, part.labelKey, builder);
    }

    //avatar maker
    manual.addHeading(2, Translator.instance.lookup(language, "AvatarMaker[i18n]: Avatar Maker"));
    manual.addParagraph(Translator.instance.lookup(language,
      "AvatarMakerEditorETC[i18n]: The avatar maker allows creating avatar generators from source images and configuration file."));
    manual.addParagraph(Translator.instance.lookup(language, "AvatarMakerFilesETC[i18n]: The following source and target files are utilized."));
    String[] avatarFiles = new String[3];
    avatarFiles[0] = Translator.instance.lookup(language,
      "AvatarMakerInputFileConfigETC[i18n]: {CODE}avatar.config{/CODE}: A config file with the list of parts.");
    avatarFiles[1] = Translator.instance.format(language,
      "AvatarMakerInputFileImagesETC[i18n]: {CODE}{0}{/CODE}, {CODE}.{1}{/CODE}, {CODE}{2}{/CODE}: Static and animated images for the avatar component images.",
      new Object[] {"png", "film", "pict"});
    avatarFiles[2] = Translator.instance.format(language,
      "AvatarMakerOutputFormatETC[i18n]: {CODE}.{0}{/CODE}: The file containing the avatar generator (native format).",
      new Object[] {"idol"});
    manual.addList(4, avatarFiles, 1);
    manual.addParagraph(Translator.instance.lookup(language,
      "AvatarMakerConfigFileETC[i18n]: The {CODE}avatar.config{/CODE} file is a text file that defines the type of an avatar maker as well as the components as follows."));
    manual.addCode(AppContext.formatCode("# Avatar Configuration\ntype             = head\nname             = \ntype_style       = regular\nname_style       = \ntype_addon       = false\n\n# Avatar Components\npart_head        = required, avatar_head_*\npart_eyes        = required, avatar_eyes_*\npart_mouth       = required, avatar_mouth_*\npart_eyebrows    = optional, avatar_eyebrows_*\n..."));
    manual.addParagraph(Translator.instance.lookup(language,
      "AvatarMakerConfigFileCustomizationETC[i18n]: The configuration can be extended to including coloring information with HSB-adjustments if desired. The following parts are supported."));
    manual.addList(1, partLines, 0);
    // Only a writer built with pretty set adds the extended section, and DEFAULT skips it. The
    // common and closing sections follow in every case.
    if (pretty) {
      LayoutBase.appendExtendedSection(manual, language);
    }
    LayoutBase.appendCommonSections(manual, language);
    LayoutBase.appendClosingSection(manual, language, style);
    ManualViewer.show(title, manual);
  }

  /**
   * ambientEnabled and the ZipMaker fonts are set on every call, even one later ignored as a
   * repeat. Only the first call registers the progress listener and schedules the loader task.
   */
  public final void startLoad(ThemeFactory colors, SlotHolder2 screen) {
    // Decided once per load, before the loader reads it: as the ambient volume's default, the
    // loops are loaded wherever the platform plays them (everywhere but in a browser).
    this.ambientEnabled = GameContext.instance().getPlatform().supportsAmbientSound();
    ZipMaker.msgFont = colors.getLargeFont();
    ZipMaker.msgFontBold = colors.getDefaultFont();
    ZipMaker.msgFontMonospaced = colors.getSmallFont();
    ZipMaker.fontServer = screen.leftSide;
    TaggedHandler task = new TaggedHandler(this, (byte) 1);
    final boolean alreadyStarted;
    // Reading and setting loaderStarted under loaderLock makes the test-and-set one step, so two
    // concurrent calls cannot both schedule a loader. Progress is reset to 0 even for an ignored
    // repeat.
    synchronized (ClientSession.loaderLock) {
      alreadyStarted = ClientSession.loaderStarted;
      ClientSession.loaderStarted = true;
      ClientSession.loaderProgress = 0.0f;
    }

    if (alreadyStarted) {
      UiFactory.logWarning("BG Loader already utilized (ignored)!");
    }
    else {
      // Registered only on the first call, so the listener is never added twice.
      StatusTicker.getInstance().addListener(ClientSession.loaderListener, StatusTicker.tagSeparator);

      //debug version: start directly, release version: delay start
      long delay = System.getProperty("com.elvovex.lib.prop.ide") != null && ClientSession.current().appConfig.debug ? 0 : 2500;

      // The delay is 0 only when the system property is present and the session config has debug
      // on; otherwise the task waits 2500.
      DispatchTask background = new DispatchTask(delay, task);
      ClientSession.current().schedule(background, SizeLevel.STD);
    }
  }

  /**
   * Does nothing in compact mode. In pretty mode it writes a newline, then two spaces per level,
   * so indent 3 gives a newline and six spaces.
   */
  public final void writeIndent(CharsetWriter writer, int indent) throws WrappedIoException {
    if (pretty) {
      writer.writeString("\n");
      for (int i = 0; i < indent; i++) writer.writeString("  ");
    }
  }

  /**
   * Returns s itself when no character needs escaping, and null for null. Otherwise it copies the
   * clean prefix once, then for each escaped character flushes the clean run since si and writes
   * the escape. Example: a"b scans to i=1, copies a, writes backslash-quote and sets si=2, then
   * appends the tail b.
   */
  static public String escapeJson(String s) {
    //proper escaping for JSON
    if (s == null) {
      return null;
    }
    else {
      //find the first escape character
      int i = 0;
      // The loop ends only through one of its two returns: reaching the end of the string, or
      // finding the first character that needs escaping.
      do {
        if (i >= s.length()) {
          //no escaped character found
          return s;
        }
        else if (escapeChar(s.charAt(i)) != null) {
          //escape chars found from position i onwards -> do it
          CsvWriter sb = new CsvWriter();

          //write until i (as we already tested/found i)
          if (i > 0) sb.appendRange(s, 0, i);

          int si = i;
          for (; i < s.length(); i++) {
            char c = s.charAt(i);
            String escaped = escapeChar(c);
            if (escaped != null) {
              //write the escape sequence
              sb.appendRange(s, si, i);
              sb.append(escaped);
              //next char
              si = i + 1;
            }
          }

          //write the last bit (not encountered char but end of string)
          sb.appendRange(s, si, s.length());
          return sb.toString();
        }
        else {
          //try next character
          i++;
        }
      }
      while (true);
    }
  }

  /**
   * Quote, backslash and the five named control characters get short escapes, other control
   * characters get a four-digit hex escape; every other character returns null and is written as is.
   */
  static public String escapeChar(char c) {
    switch (c) {
      case '\"': {
        return "\\\"";
      }
      case '\\': {
        return "\\\\";
      }
      case '\b': {
        return "\\b";
      }
      case '\f': {
        return "\\f";
      }
      case '\n': {
        return "\\n";
      }
      case '\r': {
        return "\\r";
      }
      case '\t': {
        return "\\t";
      }
      default: {
        // Control characters without a short escape are padded to two hex digits: 0x01 becomes
        // backslash, u, 0001, and 0x1f becomes backslash, u, 001f. Characters at 0x20 and above,
        // including non-ASCII ones, pass through as they are.
        if (c < 0x20) {
          String hex = Integer.toHexString(c);
          return "\\u00".concat(hex.length() < 2 ? "0" + hex : hex);
        }
        return null;
      }
    }
  }

  /**
   * Recurses once per nested value, passing indent+1 down. The case numbers rely on the
   * declaration order of JsonType (object 0, array 1, boolean 2, string 4). Every other type is
   * written through its toString.
   */
  public final void writeValue(JsonItem data, CharsetWriter writer, int indent) throws WrappedIoException {
    JsonType type = data.getType();

    switch (type.ordinal()) {
      case 0: {
        //object
        JsonObject object = data.asObject();
        boolean first = true;

        // A non-empty object nested inside another value starts on its own line. At the top level,
        // or when empty, the brace follows directly, so an empty object prints as {}.
        if (object.size() > 0 && indent > 0) {
          writeIndent(writer, indent);
        }
        writer.writeChar('{');

        //write values
        for (int i = 0; i < object.size(); i++) {
          String key = (String) object.entries.keys.get(i);
          // The comma goes before every key but the first, so no trailing comma is written.
          if (first) first = false;
          else writer.writeString(",");

          //write the key
          writeIndent(writer, indent + 1);
          writer.writeChar('\"');
          writer.writeString(escapeJson(key));
          writer.writeString("\":");

          //write the object value
          JsonItem child = object.get(key);
          JsonType childType = child.getType();
          // In pretty mode a scalar gets one space after the colon. A container gets none because
          // it writes its own newline when non-empty. Example at indent 0 with one entry a=1:
          // brace, newline, two spaces, "a": 1, newline, closing brace.
          if (pretty && childType != JsonType.ARRAY && childType != JsonType.OBJECT) writer.writeString(" ");
          writeValue(child, writer, indent + 1);
        }

        //object done
        if (!first) {
          writeIndent(writer, indent);
        }
        writer.writeChar('}');
        break;
      }
      case 1: {
        //array
        ChainedValueList array = data.asArray();
        boolean first = true;

        // Same rule as for objects: only a non-empty nested array starts on a new line.
        if (array.entries.size > 0 && indent > 0) {
          writeIndent(writer, indent);
        }
        writer.writeChar('[');

        //write values
        for (int i = 0, count = array.entries.size; i < count; i++) {
          if (first) first = false;
          else writer.writeString(",");

          //write the value
          JsonItem child = array.getItem(i);
          JsonType childType = child.getType();
          // Scalars are put on their own line at the next level here, while nested containers
          // place themselves. In compact mode writeIndent does nothing, giving [1,2].
          if (childType != JsonType.ARRAY && childType != JsonType.OBJECT) writeIndent(writer, indent + 1);
          writeValue(child, writer, indent + 1);
        }

        //array done
        if (!first) {
          writeIndent(writer, indent);
        }
        writer.writeChar(']');
        break;
      }
      case 4: {
        //string
        String sc = data.asString();
        // Strings are quoted around their escaped content, the same way keys are written above.
        writer.writeChar('\"');
        writer.writeString(escapeJson(sc));
        writer.writeChar('\"');
        break;
      }
      case 2: {
        //boolean
        boolean b = data.asBoolean();
        writer.writeString(b ? "true" : "false");
        break;
      }
      default: {
        writer.writeString(data.toString());
        break;
      }
    }
  }
}
