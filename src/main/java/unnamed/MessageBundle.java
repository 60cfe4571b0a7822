/*
 * Holds one locale's message properties and offers static helpers for the bundle files on disk.
 * Paths are built as a root path plus "msg_bundle", an optional "_" and a locale tag, and
 * ".properties". loadBundle reads such a file through an AsyncLoader2 and posts a CallbackTask
 * that fills the returned holder later. listBundleLocales recovers the locales from the file names
 * in a folder. The instance methods expose the locale, a position and property lookups through
 * ByteCursor.
 */
package unnamed;

public final class MessageBundle implements ByteCursor {
   public final AppLocale locale;
   public final PropertyMap properties;
   public final int position;

   public MessageBundle(AppLocale locale, PropertyMap properties, int position) {
      this.locale = locale;
      this.properties = properties;
      this.position = position;
   }

   public static FileNode getBundlePath(AppLocale locale, FileNode root) {
      // The root path is joined to the name as it is, with no separator added. A root path "lang/"
      // with tag "de_DE" gives "lang/msg_bundle_de_DE.properties", and a null locale gives
      // "lang/msg_bundle.properties".
      return ClientSession.instance().fileFor(root.getType(), root.getPath() + "msg_bundle" + (locale != null ? "_" + locale.toUnderscoreTag() : "") + ".properties");
   }

   /**
    * Returns the holder at once, before it is filled. A missing file still posts the CallbackTask,
    * with a null message. If an exception is thrown first, only handler.logError runs and no task
    * is posted.
    */
   public static ValueHolder3 loadBundle(ErrorCallback handler, AppLocale locale, FileNode root) {
      ValueHolder3 result = new ValueHolder3();
      AsyncLoader2 loader = AsyncLoader2.create();
      FileNode filePath = getBundlePath(locale, root);

      try {
         ValueHolder3 message = null;
         // Casts to ResolvedFile, so a root whose fileFor result is another FileNode type throws here
         // and ends up in the error handler.
         if (((ResolvedFile)filePath).handle.exists()) {
            // The bundle is read through the loader's storage with the PasswordCipher.DEFAULT
            // cipher.
            message = DataLoader.loadWithHandler(loader.getStorage(), filePath, PasswordCipher.DEFAULT);
         }

         loader.post(new CallbackTask(handler, message, filePath, result, locale));
      } catch (Exception e) {
         handler.logError(e);
      }

      return result;
   }

   @Override
   public final int getPosition() {
      return this.position;
   }

   @Override
   public final AppLocale getBuffer() {
      return this.locale;
   }

   @Override
   public final String getString(String key) {
      // Looks the key up in the property map only. There is no fallback to another locale here.
      return this.properties.get(key);
   }

   /**
    * Whether the file is a message bundle, the base "msg_bundle.properties" or one named
    * "msg_bundle_" plus a language tag plus ".properties".
    */
   public static boolean isBundle(FileNode file) {
      // Checks only the name, so a directory with a matching name also passes. isBundleFile
      // rejects directories and null.
      String name = file.getName();
      return name.startsWith("msg_bundle") && name.endsWith(".properties");
   }

   public static AppLocale[] listBundleLocales(FileNode file) {
      try {
         ObjectList list = new ObjectList(64, 0);
         UiFactory.logNotice("BundleProperties: parsing " + file);
         FileNode[] files = file.listChildren();

         for(int index = 0; index < files.length; ++index) {
            String name = files[index].getName();
            // The base file "msg_bundle.properties" is skipped because the prefix here needs the
            // trailing underscore.
            if (name.startsWith("msg_bundle_") && name.endsWith(".properties")) {
               // The text between "msg_bundle_" and ".properties" is parsed as the locale. Names
               // that LangPair.parse cannot read give null and are skipped.
               LangPair locale = LangPair.parse(name.substring("msg_bundle_".length(), name.length() - ".properties".length()));
               if (locale != null) {
                  list.add(locale);
                  // A Serbian Latin bundle also lists Serbian Cyrillic, so that one file yields
                  // two locales.
                  if (locale.equals(LangPair.SERBIAN_LATIN)) {
                     list.add(LangPair.SERBIAN_CYRILLIC);
                  }
               }
            }
         }

         return (AppLocale[])list.toArray(AppLocale.class);
      } catch (Exception e) {
         UiFactory.logFailure("Error listing translation bundle files.", e);
         return new AppLocale[0];
      }
   }

   public static boolean isBundleFile(FileNode file) {
      if (file != null && !file.isDirectory()) {
         String name = file.getName();
         return name.startsWith("msg_bundle") && name.endsWith(".properties");
      } else {
         return false;
      }
   }
}
