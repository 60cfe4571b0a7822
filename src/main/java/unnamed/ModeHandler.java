/*
 * Builds several unrelated UI callbacks into one class, and the byte given to the constructor
 * decides which branch each switch-based method runs. Callers choose a mode when they construct
 * the object, and every method reads $type again on each call. buildModeratorGuide fills a
 * Document with brace-tagged markup and passes it to the callback's display method. In mode 1 that
 * document is an API reference, and in the default branch it is a translation guide. The size
 * methods depend only on the current app width. The completion actions read and write settings
 * reached through ClientState.session.
 */
package unnamed;

/**
 * Implements eight callback interfaces. Any method that switches on $type sends a mode it does not
 * list to its own default branch, so one mode value can act differently in each method.
 */
public final class ModeHandler implements ResultConsumer2, ResponseListener, CompletionCallback, Measurable, SelectionCallback, ResultCallback11, ContentComparator, GuideProvider {
    /**
     * Fixed when the object is built. buildModeratorGuide checks for 1 and 14, onSelected for 17,
     * onComplete for 3 through 8 and combine for 22 through 28; any other value goes to each
     * method's default branch.
     */
    public final byte $type;

    /**
     * Stores only the mode byte, so an instance keeps one behavior for its whole life.
     */
    public ModeHandler(byte type) {
        this.$type = type;
    }

    @Override
    public final void onAccepted(final ListenerBinding couplingInfo) {
        // Accepting a binding is not a working path for this handler. Every call throws
        // BitmapRuntimeException and never returns normally.
        throw new BitmapRuntimeException("We shouldn't be able to delete the bundle.");
    }

    @Override
    public final void accept(final RefCountedTileLayer item) {
        // Builds a layer from the item and copies its text form to the clipboard through the game
        // context. The status message runs only after this call returns, so an exception from
        // createLayer or toText means no confirmation is shown.
        GameContext.getInstance().getClipboard().setContents(item.createLayer().toText());

        // Confirms the copy in the session's network-state status display, using the translated
        // text for the CopiedToClipboard key.
        ClientState.session.getNetworkState().showStatus(LogSettings.logger.translate("CopiedToClipboard[i18n]: Copied to Clipboard"));
    }

    @Override
    public final void onRejected(final ListenerBinding couplingInfo) {
        // Like onAccepted, a reject event always throws, so neither outcome of the binding can
        // finish normally through this handler.
        throw new BitmapRuntimeException("We shouldn't be able to edit the bundle.");
    }

    @Override
    public final void onError(final Exception cause) {
        // Sends the failure to the shared throwable popup and passes null as the second argument.
        GdxUtils.showThrowablePopup(cause, null);
    }

    @Override
    public final void onSelected(final SessionState2 selection) {
        // Only mode 17 has its own branch here; every other mode uses the default path.
        switch ($type) {
            case 17:
                // In mode 17 a null selection is ignored, so closing the chooser without picking
                // anything opens no profile.
                if (selection != null) {
                    ProfileView.createProfile(ClientState.session, selection.key);
                }
                return;
            default:
                // Other modes open the profile for selection.key right away, using the current
                // session.
                ProfileView.createProfile(ClientState.session, selection.key);
                return;
        }
    }

    @Override
    public final int getMinSize() {
        // Minimum size depends on the app width: 800 or more gives 740, anything narrower gives
        // 520. For example, width 1024 returns 740 and width 640 returns 520.
        return UiFactory.app.width >= 800 ? 740 : 520;
    }

    @Override
    public final void buildModeratorGuide(CallbackDispatcher callback) {
        // Mode 1 builds the API reference, mode 14 opens a popup, and every other mode builds the
        // translation guide. Each branch returns as soon as it has handed off.
        switch ($type) {
            case 1: {
                // Locale, config and session are read once here, so every translateFor and
                // formatFor call below uses the same locale.
                final AppLocale locale = AppLocale.getCurrent();
                final AppConfig config = GdxUtils.config;
                final NetworkComponentsProvider session = ClientState.session;
                MapTexture user;
                String userId;
                // A real user ID is used only when a session exists and its app model's listener
                // reports one. The ID object becomes text through toString and is later put into
                // the account and profile sample links.
                if (session != null && (user = ((AppModel) session.appContext).listener.getUserId()) != null) {
                    userId = user.toString();
                } else {
                    // sample ID shown in the example URLs
                    userId = "0001496e38-3de0-0000-000000-00000000";
                }
                // The sections are added in this order: heading, connection, authentication,
                // resources, example, miscellaneous. The call order below therefore decides the
                // layout of the reference.
                final Document doc = Document.createDefault();
                doc.addHeading(1, LogSettings.logger.translateFor(locale, "APIReference[i18n]: API Reference"));
                // The two link targets fill the {0} and {1} placeholders of the overview text, in
                // array order.
                Object[] referenceLinks = {"https://restfulapi.net", "https://www.json.org"};
                doc.addParagraph(LogSettings.logger.formatFor(locale,
                        "APIReferenceOverviewETC[i18n]: The API provides a web service to query user information and more. The service follows the {LINK:{0}}REST{/LINK} design guidelines. Resource oriented HTTP URLs provide results in {LINK:{1}}JSON{/LINK} format.",
                        referenceLinks));
                doc.addHeading(2, LogSettings.logger.translateFor(locale, "APIConnection[i18n]: Connection"));
                doc.addParagraph(LogSettings.logger.translateFor(locale, "APIConnectionOverviewETC[i18n]: Resource URLs have the following format."));
                // The URL templates are passed untranslated, so they read the same in every
                // locale. They show the two shapes a resource URL can take: the rw form and the
                // ro-[type] form.
                doc.addList(1, new String[]{"{CODE}{LINE}http(s)://[server](:[port])/api/[path]-db/io-[name]/rw/[func]{/LINE}{/CODE}",
                        "{CODE}{LINE}http(s)://[server](:[port])/api/[path]-db/io-[name]/ro-[type]/[func]{/LINE}{/CODE}"},
                        0);
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIConnectionServerETC[i18n]: Our API service is available at the following server address."));
                // Holds the server placeholder and the opening code tags. The generic address and
                // the closing tags are joined to it to make the first list item.
                StringBuilder serverBuilder = new StringBuilder("{CODE}http(s)://[server](:[port]){/CODE}: {CODE}{LINE}");
                final ServerInfo server = config.server;
                String apiUrl = server.apiUrl;
                String genericUrl = apiUrl.startsWith("https://") ? "http(s)://".concat(apiUrl.substring(8))
                        : "http(s)://".concat(apiUrl.substring(7));
                // Six items, one for each placeholder in the URL templates, in this order: server,
                // path, name, rw, ro-type, func. The array size must match the number of
                // assignments below.
                String[] urlParts = new String[6];
                urlParts[0] = Formatter.concat(genericUrl, "{/LINE}{/CODE}", serverBuilder);
                StringBuilder pathBuilder = new StringBuilder("{CODE}[path]-db{/CODE}: ");
                // Each of the remaining five items starts from a builder that holds the
                // placeholder in CODE tags plus a colon, and then gets the translated explanation
                // added after it.
                urlParts[1] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionServerPathETC[i18n]: Databases available, e.g. {CODE}user{/CODE} for user accounts or {CODE}lair{/CODE} for access to game servers.",
                        pathBuilder);
                StringBuilder nameBuilder = new StringBuilder("{CODE}io-[name]{/CODE}: ");
                urlParts[2] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionServerNameETC[i18n]: Dataset within a database. For example for the user database, both access to {CODE}user{/CODE} as well as user {CODE}news{/CODE} is available.",
                        nameBuilder);
                StringBuilder rwBuilder = new StringBuilder("{CODE}rw{/CODE}: ");
                urlParts[3] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionServerRWETC[i18n]: The readable and writable interface for special functionality.",
                        rwBuilder);
                StringBuilder roBuilder = new StringBuilder("{CODE}ro-[type]{/CODE}: ");
                urlParts[4] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionServerROTypeETC[i18n]: The table name to access (read-ONLY).", roBuilder);
                StringBuilder funcBuilder = new StringBuilder("{CODE}[func]{/CODE}: ");
                urlParts[5] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionServerPathTypeETC[i18n]: The function to execute such as {CODE}obj{/CODE} to query data or {CODE}pic{/CODE} to return a related picture.",
                        funcBuilder);
                doc.addList(1, urlParts, 0);
                // Lists the charset, the request encoding and the response format as separate
                // items. Only the request item takes a parameter: the form content type fills its
                // {0}.
                doc.addParagraph(LogSettings.logger.translateFor(locale, "APIConnectionFormatsETC[i18n]: The following data formats are utilized."));
                String[] formats = new String[3];
                formats[0] = LogSettings.logger.translateFor(locale,
                        "APIConnectionFormatCharsetETC[i18n]: {BOLD}Charset{/BOLD}: {CODE}UTF-8{/CODE} is used throughout for request and response data.");
                Object[] requestArgs = {"application/x-www-form-urlencoded"};
                formats[1] = LogSettings.logger.formatFor(locale,
                        "APIConnectionFormatRequestETC[i18n]: {BOLD}Request Parameters{/BOLD}: encoded as {CODE}{0}{/CODE} (same as for HTML forms).",
                        requestArgs);
                formats[2] = LogSettings.logger.translateFor(locale,
                        "APIConnectionFormatResponseETC[i18n]: {BOLD}Response{/BOLD}: output is delivered in {CODE}JSON{/CODE} format for text. Image data is returned as image in binary format and defaults to {CODE}PNG{/CODE}.");
                doc.addList(1, formats, 0);
                // Methods section: one item for each HTTP method, made of the bold method name and
                // the translated purpose. The GET item says that only GET accepts query
                // parameters.
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIConnectionMethodsETC[i18n]: The following connection methods over HTTP are available."));
                String[] methods = new String[5];
                StringBuilder getBuilder = new StringBuilder("{BOLD}GET{/BOLD}: ");
                methods[0] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionMethodGETETC[i18n]: to read. The ONLY method that supports URL query parameters!",
                        getBuilder);
                StringBuilder postBuilder = new StringBuilder("{BOLD}POST{/BOLD}: ");
                methods[1] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionMethodPOSTETC[i18n]: to add new data incl. other misc. commands.", postBuilder);
                StringBuilder putBuilder = new StringBuilder("{BOLD}PUT{/BOLD}: ");
                methods[2] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionMethodPUTETC[i18n]: to alter/change.", putBuilder);
                StringBuilder deleteBuilder = new StringBuilder("{BOLD}DELETE{/BOLD}: ");
                methods[3] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionMethodDELETEETC[i18n]: to remove.", deleteBuilder);
                StringBuilder patchBuilder = new StringBuilder("{BOLD}PATCH{/BOLD}: ");
                methods[4] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionMethodPATCHETC[i18n]: to partially update.", patchBuilder);
                doc.addList(1, methods, 0);
                doc.addParagraph(LogSettings.logger.translateFor(locale, "APIConnectionResponseCodesETC[i18n]: The follow response codes are utilized."));
                // Eleven items at indexes 0 to 10, listing 200, 204, 400, 401, 403, 404, 405, 410,
                // 429, 500 and 501 in ascending order. Adding a code means making the array larger
                // and moving the later assignments along.
                String[] statusCodes = new String[11];
                StringBuilder status200Builder = new StringBuilder("{BOLD}200{/BOLD}: ");
                statusCodes[0] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionStatus200ETC[i18n]: if OK.", status200Builder);
                StringBuilder status204Builder = new StringBuilder("{BOLD}204{/BOLD}: ");
                statusCodes[1] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus204ETC[i18n]: if OK and also indicates there will be no data sent (blank).",
                        status204Builder);
                StringBuilder status400Builder = new StringBuilder("{BOLD}400{/BOLD}: ");
                statusCodes[2] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionStatus400ETC[i18n]: bad request with e.g. input missing.",
                        status400Builder);
                StringBuilder status401Builder = new StringBuilder("{BOLD}401{/BOLD}: ");
                statusCodes[3] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionStatus401ETC[i18n]: illegal access data, e.g. SALT wrong.",
                        status401Builder);
                StringBuilder status403Builder = new StringBuilder("{BOLD}403{/BOLD}: ");
                statusCodes[4] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus403ETC[i18n]: illegal access (insufficient permissions).", status403Builder);
                StringBuilder status404Builder = new StringBuilder("{BOLD}404{/BOLD}: ");
                statusCodes[5] = TextBuilders.appendTranslated(LogSettings.logger, locale, "APIConnectionStatus404ETC[i18n]: not found, i.e. missing location.",
                        status404Builder);
                StringBuilder status405Builder = new StringBuilder("{BOLD}405{/BOLD}: ");
                statusCodes[6] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus405ETC[i18n]: method not allowed, e.g. GET instead of POST.", status405Builder);
                StringBuilder status410Builder = new StringBuilder("{BOLD}410{/BOLD}: ");
                statusCodes[7] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus410ETC[i18n]: not found, but existed before (it's permanently gone!).",
                        status410Builder);
                StringBuilder status429Builder = new StringBuilder("{BOLD}429{/BOLD}: ");
                statusCodes[8] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus429ETC[i18n]: too many requests per time (will temporarily block the user).",
                        status429Builder);
                StringBuilder status500Builder = new StringBuilder("{BOLD}500{/BOLD}: ");
                statusCodes[9] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus500ETC[i18n]: internal error (something went wrong, could also be an input error).",
                        status500Builder);
                StringBuilder status501Builder = new StringBuilder("{BOLD}501{/BOLD}: ");
                statusCodes[10] = TextBuilders.appendTranslated(LogSettings.logger, locale,
                        "APIConnectionStatus501ETC[i18n]: upcoming methods that aren't implemented yet.", status501Builder);
                doc.addList(1, statusCodes, 0);
                // Follows the status list with a note that most error responses carry a JSON
                // message with details.
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIConnectionResponseErrorETC[i18n]: For most error codes a more detailed error message is sent via a JSON."));
                doc.addParagraph(LogSettings.logger.translateFor(locale, "APIConnectionServerExampleETC[i18n]: Below are a few sample URLs."));
                // Five sample links built from the live API address. Each item is a translated
                // label and a LINK tag whose target is the full address and whose visible text is
                // only the path.
                String[] examples = new String[5];
                StringBuilder syncBuilder = new StringBuilder();
                // The label is translated first, and then the colon and the opening LINK tag are
                // added. The address and path are appended to the same builder after that.
                TextAppender.appendTranslated(LogSettings.logger, locale, "ServerTimeMS[i18n]: Server Time (ms)", syncBuilder, ": {LINK:");
                String apiBase = server.apiUrl;
                examples[0] = Formatter.concat(apiBase, "/api/user-db/io-user/rw/run-sync}/api/user-db/io-user/rw/run-sync{/LINK}",
                        syncBuilder);
                StringBuilder accountBuilder = new StringBuilder();
                TextAppender.appendTranslated(LogSettings.logger, locale, "AccountInfo[i18n]: Account Info", accountBuilder, ": {LINK:");
                // The account and profile-picture samples add the user ID from earlier, so a
                // signed-in reader gets a link to their own record. The visible text ends in an
                // ellipsis instead of the ID.
                examples[1] = accountBuilder.append(apiBase).append("/api/user-db/io-user/ro-account/obj/").append(userId)
                        .append("}/api/user-db/io-user/ro-account/obj/...{/LINK}").toString();
                StringBuilder pictureBuilder = new StringBuilder();
                TextAppender.appendTranslated(LogSettings.logger, locale, "ProfilePicture[i18n]: Profile Picture", pictureBuilder, ": {LINK:");
                examples[2] = pictureBuilder.append(apiBase).append("/api/user-db/io-user/ro-profile/pic/").append(userId)
                        .append("}/api/user-db/io-user/ro-profile/pic/...{/LINK}").toString();
                StringBuilder chatBuilder = new StringBuilder();
                TextAppender.appendTranslated(LogSettings.logger, locale, "ConnectedToChat[i18n]: Connected to Chat", chatBuilder, ": {LINK:");
                // The chat-size sample points at the same get-size function that the HTML example
                // further down calls.
                examples[3] = Formatter.concat(apiBase,
                        "/api/user-db/io-user-chat/rw/get-size}/api/user-db/io-user-chat/rw/get-size{/LINK}",
                        chatBuilder);
                StringBuilder serversBuilder = new StringBuilder();
                TextAppender.appendTranslated(LogSettings.logger, locale, "GameServers[i18n]: Game Servers", serversBuilder, ": {LINK:");
                examples[4] = Formatter.concat(apiBase,
                        "/api/lair-db/io-room/ro-sheet/obj-list}/api/lair-db/io-room/ro-sheet/obj-list{/LINK}",
                        serversBuilder);
                doc.addList(1, examples, 0);
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIConnectionServerExampleFullETC[i18n]: For a full example showing how to obtain and list the rankings, visit the following page."));
                // The leaderboard link uses the web address from the server config, not the API
                // address used by the other samples.
                String[] leaderboard = new String[1];
                StringBuilder leaderboardBuilder = new StringBuilder();
                TextAppender.appendTranslated(LogSettings.logger, locale, "WebLeaderboard[i18n]: Web Leaderboard", leaderboardBuilder, ": {LINK:");
                leaderboard[0] = Formatter.concat(server.webUrl, "/ranking.html}ranking.html{/LINK}", leaderboardBuilder);
                doc.addList(1, leaderboard, 0);
                // Authentication section. The header line is a formatFor argument rather than part
                // of the translated text, so translators cannot change it.
                doc.addHeading(2, LogSettings.logger.translateFor(locale, "APIAuthentication[i18n]: Authentication"));
                Object[] headerArgs = {"Authorization: APIKey <key>"};
                doc.addParagraph(LogSettings.logger.formatFor(locale,
                        "APIAuthenticationOverviewETC[i18n]: An API key is required to access some of the resources. The key has to be set as a requests header field {CODE}{0}{/CODE}.",
                        headerArgs));
                doc.addList(1, new String[]{"{CODE}Authorization: APIKey ak_0123456789abcdef...{/CODE}"}, 0);
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIAuthenticationGenerateETC[i18n]: The API key for a specific path can be generated as follows via POST request."));
                // Both the SALT link and the gen-auth request use the address from
                // GameUtils.convertScheme(..., true). This matches the text further down, which asks
                // readers to use https for anything that creates or uses keys.
                Object[] saltArgs = {GameUtils.convertScheme(apiBase, true) + "/api/user-db/io-user/rw/api-salt"};
                String saltStep = LogSettings.logger.formatFor(locale,
                        "ObtainSaltViaXETC[i18n]: Obtain SALT via {CODE}{LINK:{0}}/api/.../rw/api-salt{/LINK}{/CODE} function.",
                        saltArgs);
                StringBuilder authBuilder = new StringBuilder();
                // The gen-auth request line is passed through appendTranslated just like the
                // parameter lines after it. The request line and the name and pass lines build up
                // in authBuilder, each ended by a newline.
                String authRequest = "{CODE}{BOLD}POST{/BOLD} {LINE}" + GameUtils.convertScheme(apiBase, true) + "/api/user-db/io-user/rw/gen-auth";
                TextAppender.appendTranslated(LogSettings.logger, locale, authRequest, authBuilder, "{/LINE}{/CODE}\n");
                TextAppender.appendTranslated(LogSettings.logger, locale, "Parameter {CODE}name{/CODE}: The login username.", authBuilder, "\n");
                TextAppender.appendTranslated(LogSettings.logger, locale, "Parameter {CODE}pass{/CODE}: The login password.", authBuilder, "\n");
                // Three steps: get the salt, send gen-auth with name, pass and salt, and read the
                // key from the reply. The second item is evaluated after the builder calls above,
                // so it holds all the lines collected in authBuilder, with the salt line last.
                doc.addList(4, new String[]{saltStep,
                        TextBuilders.appendTranslated(LogSettings.logger, locale, "Parameter {CODE}salt{/CODE}: SALT for resource path.", authBuilder),
                        LogSettings.logger.translateFor(locale, "ParseAPIKeyFromJSONETC[i18n]: Parse API key from JSON response:")
                        + "\n{CODE}^[ \"auth\": \"ak_0123456789abcdef...\" ^]{/CODE}"}, 1);
                // Says that keys do not expire, then lists the cases where a key must be generated
                // again: a password change, a salt change, or a resource path with a different
                // salt.
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIAuthenticationLimitationsETC[i18n]: The API key for a resource path does not expire. It can be stored permanently. However, the following limitations apply:"));
                doc.addList(1, new String[]{LogSettings.logger.translateFor(locale,
                        "APIAuthenticationLimitPasswordChangeETC[i18n]: The API key has to be re-generated if the password is changed."),
                        LogSettings.logger.translateFor(locale,
                        "APIAuthenticationLimitSaltChangedETC[i18n]: If the SALT changes, the API key needs to be updated as well (not likely)."),
                        LogSettings.logger.translateFor(locale,
                        "APIAuthenticationLimitResourcePathsETC[i18n]: The SALT for some resource paths, especially secondary game servers, is different. For those SALTs, a specific API key has to be generated to access the resource."),
                        LogSettings.logger.translateFor(locale,
                        "APIAuthenticationSecureHttpsETC[i18n]: Please use a secure HTTP connection, i.e. {CODE}{LINE}https://...{/LINE}{/CODE} for all requests that generate or use authentication keys.")},
                        0);
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIAuthenticationAfterwordETC[i18n]: Confused? The good news is, the API key is currently not required for most operations.  Only specific restricted resources require an API key for access."));
                // Resources section. Each database is described by the datasets built below, and
                // each one is passed to GameContext.appendApiResources when it is complete.
                doc.addHeading(2, LogSettings.logger.translateFor(locale, "APIResourcesX[i18n]: Resources"));
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIResourcesOverviewETC[i18n]: Below is the list of available resources for the API each for a specific resource {CODE}[path]-db{/CODE} (database)."));
                // Path variants shared by many functions below. When an array has two entries, the
                // first is a path form and the second a query-parameter form with the same
                // meaning. The same array objects are passed to several ApiFunction.ofPaths calls.
                String[] objPaths = {"obj/<id>", "get?id=<id>"};
                String[] picPaths = {"pic/<id>", "get-pict?id=<id>"};
                String[] listPaths = {"obj-list", "get-list?start=...&limit=..."};
                String[] playListPaths = {"obj-list?play=<play-ID>", "get-list?play=<play-ID>&start=...&limit=..."};
                String[] gameListPaths = {"obj-list?game=<game-ID>", "get-list?game=<game-ID>&start=...&limit=..."};
                String[] userListPaths = {"obj-list?user=<user-ID>", "get-list?user=<user-ID>&start=...&limit=..."};
                String[] sizePaths = {"get-size"};
                String[] playSizePaths = {"get-size?play=<play-ID>"};
                String[] gameSizePaths = {"get-size?game=<game-ID>"};
                String[] userSizePaths = {"get-size?user=<user-ID>"};
                String[] arrayPaths = {"arr/<id>[,<id>]*"};

                // user database
                ApiDataset[] userDatasets = new ApiDataset[3];
                ApiDataset newsDataset = ApiDataset.create("news",
                        "APIResourceNameNewsOverviewETC[i18n]: The {CODE}io-news{/CODE} dataset provides access to news entries posted.");
                // The news dataset has one named table whose single list function takes optional
                // start and limit parameters.
                ApiTable newsEntries = ApiTable.create("entry");
                ApiFunction newsList = ApiFunction.ofPaths(listPaths, "NewsEntryOutputETC[i18n]: Returns news entries.");
                newsList.addOptionalParameter("start", "The start index (defaults to 0).");
                newsList.addOptionalParameter("limit", "The max. number to return (capped).");
                newsEntries.functions.add(newsList);
                ((TableList) newsDataset.tables).add(newsEntries);
                ApiDataset userDataset = ApiDataset.create("user",
                        "APIResourceNameUserOverviewETC[i18n]: The {CODE}io-user{/CODE} dataset provides access to user related information such as username, account status, creation date, last login date, profile picture and more.");
                // A table created with a null name holds the service functions salt, net, ping,
                // sync and conf. The rank, room, play and game datasets repeat those five. The
                // user dataset also gets gen-auth and two user lookups.
                ApiTable userCommon = ApiTable.create(null);
                ApiFunction userSalt = ApiFunction.of("api-salt", "ReturnsTheSaltETC[i18n]: Returns the salt.");
                userCommon.functions.add(userSalt);
                ApiFunction userNet = ApiFunction.of("net", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server.");
                userCommon.functions.add(userNet);
                ApiFunction userPing = ApiFunction.of("run-ping", "PingsTheResourceETC[i18n]: Pings the resource.");
                userCommon.functions.add(userPing);
                ApiFunction userSync = ApiFunction.of("run-sync", "ResourceTimeETC[i18n]: Resource time.");
                userCommon.functions.add(userSync);
                ApiFunction userConf = ApiFunction.of("get-conf", "ResourceConfigurationETC[i18n]: Resource configuration.");
                userCommon.functions.add(userConf);
                ApiFunction userGenAuth = ApiFunction.of("gen-auth", "GeneratesAPIKeyETC[i18n]: Generates API key.");
                // The three gen-auth parameters match the name, pass and salt lines in the
                // authentication section above.
                userGenAuth.addParameter("name", "TheLoginUsernameETC[i18n]: The login username.");
                userGenAuth.addParameter("pass", "TheLoginPasswordETC[i18n]: The login password.");
                userGenAuth.addParameter("salt", "SALTForResourceETC[i18n]: SALT for resource path.");
                userCommon.functions.add(userGenAuth);
                // has-user and get-user put their query in the path string and also declare name
                // as a parameter.
                ApiFunction userHasUser = ApiFunction.of("has-user?name=<name>", "UserExistsCheckETC[i18n]: Check if user exists.");
                userHasUser.addParameter("name", "TheLoginUsernameETC[i18n]: The login username.");
                userCommon.functions.add(userHasUser);
                ApiFunction userGetUser = ApiFunction.of("get-user?name=<name>", "ReturnUserIDETC[i18n]: The user ID for a username.");
                userGetUser.addParameter("name", "TheLoginUsernameETC[i18n]: The login username.");
                userCommon.functions.add(userGetUser);
                ((TableList) userDataset.tables).add(userCommon);
                ApiTable accountTable = ApiTable.create("account");
                // The account table and the profile table below have the same shape: obj for one
                // ID, arr for a list of IDs, and pic for the picture.
                ApiFunction accountObj = ApiFunction.ofPaths(objPaths, "UserAccountInformationETC[i18n]: User account information.");
                accountObj.addParameter("id", "The user ID.");
                accountTable.functions.add(accountObj);
                ApiFunction accountArr = ApiFunction.ofPaths(arrayPaths, "UserAccountInformationListETC[i18n]: User account information list.");
                accountArr.addParameter("ids", "The user IDs.");
                accountTable.functions.add(accountArr);
                ApiFunction accountPic = ApiFunction.ofPaths(picPaths, "UserAccountPictureETC[i18n]: User account picture (same as profile).");
                accountPic.addParameter("id", "The user ID.");
                accountTable.functions.add(accountPic);
                ((TableList) userDataset.tables).add(accountTable);
                ApiTable profileTable = ApiTable.create("profile");
                ApiFunction profileObj = ApiFunction.ofPaths(objPaths, "UserProfileInformationETC[i18n]: User profile information.");
                profileObj.addParameter("id", "The user ID.");
                profileTable.functions.add(profileObj);
                ApiFunction profileArr = ApiFunction.ofPaths(arrayPaths, "UserProfileInformationListETC[i18n]: User profile information list.");
                profileArr.addParameter("ids", "The user IDs.");
                profileTable.functions.add(profileArr);
                ApiFunction profilePic = ApiFunction.ofPaths(picPaths, "UserProfilePictureETC[i18n]: User profile picture.");
                profilePic.addParameter("id", "The user ID.");
                profileTable.functions.add(profilePic);
                // The dataset goes into the array before its last table is added. This causes no
                // problem because the array holds a reference, so the later render sees the
                // profile table too. The same applies to the chat, rank, room, play and game
                // datasets.
                userDatasets[0] = userDataset;
                ((TableList) userDataset.tables).add(profileTable);
                // The {0} in the chat description is filled with user, which matches the
                // io-user-chat name used in the sample links.
                ApiDataset chatDataset = ApiDataset.create("user-chat",
                        GdxUtils.format("APIResourceNameChatOverviewETC[i18n]: The {CODE}io-{0}-chat{/CODE} dataset provides access to the chat system.",
                        "user"));
                // The chat dataset has two unnamed tables with one function each: get-size for the
                // count and get-list for the visible users.
                ApiTable chatSizeTable = ApiTable.create(null);
                ApiFunction chatSize = ApiFunction.of("get-size",
                        "ReturnsTheNumberOfChatUsersETC[i18n]: Returns the number of connected chat users.");
                chatSizeTable.functions.add(chatSize);
                ((TableList) chatDataset.tables).add(chatSizeTable);
                ApiTable chatListTable = ApiTable.create(null);
                ApiFunction chatList = ApiFunction.of("get-list",
                        "ReturnsTheUnhiddenChatUsersETC[i18n]: Returns the list of unhidden chat users.");
                chatListTable.functions.add(chatList);
                userDatasets[1] = chatDataset;
                userDatasets[2] = newsDataset;
                ((TableList) chatDataset.tables).add(chatListTable);
                // Writes the user database section. It is called once per database, after that
                // database's datasets are complete, so the sections appear in the order user,
                // rank, lair, room.
                GameContext.appendApiResources(locale, doc, "user", userDatasets);

                // rank database
                ApiDataset[] rankDatasets = new ApiDataset[1];
                ApiDataset rankDataset = ApiDataset.create("rank",
                        "APIResourceNameRankOverviewETC[i18n]: The {CODE}io-rank{/CODE} dataset provides access to ranking and ratings.");
                // The same five service functions as the user dataset, built as new objects for
                // the rank dataset.
                ApiTable rankCommon = ApiTable.create(null);
                ApiFunction rankSalt = ApiFunction.of("api-salt", "ReturnsTheSaltETC[i18n]: Returns the salt.");
                rankCommon.functions.add(rankSalt);
                ApiFunction rankNet = ApiFunction.of("net", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server.");
                rankCommon.functions.add(rankNet);
                ApiFunction rankPing = ApiFunction.of("run-ping", "PingsTheResourceETC[i18n]: Pings the resource.");
                rankCommon.functions.add(rankPing);
                ApiFunction rankSync = ApiFunction.of("run-sync", "ResourceTimeETC[i18n]: Resource time.");
                rankCommon.functions.add(rankSync);
                ApiFunction rankConf = ApiFunction.of("get-conf", "ResourceConfigurationETC[i18n]: Resource configuration.");
                rankCommon.functions.add(rankConf);
                ((TableList) rankDataset.tables).add(rankCommon);
                // Listing standings requires kind and type, and start and limit are optional, as
                // in the other list functions.
                ApiTable echelonTable = ApiTable.create("echelon");
                ApiFunction echelonList = ApiFunction.ofPaths(listPaths, "RankEchelonListOutputETC[i18n]: Returns available standings.");
                echelonList.addParameter("kind", "The table type index number.");
                echelonList.addParameter("type", "The type of user account.");
                echelonList.addOptionalParameter("start", "The start index (defaults to 0).");
                echelonList.addOptionalParameter("limit", "The max. number to return (capped).");
                echelonTable.functions.add(echelonList);
                ((TableList) rankDataset.tables).add(echelonTable);
                ApiTable rankingTable = ApiTable.create("ranking");
                ApiFunction rankingObj = ApiFunction.ofPaths(objPaths, "UserRankingInformationETC[i18n]: Returns a single rating.");
                // Ranking IDs join a kind number and a user ID with a colon. The arr form takes
                // several such IDs.
                rankingObj.addParameter("id", "The ID in the format \"<kind-nr>:<user-id>\".");
                rankingTable.functions.add(rankingObj);
                ApiFunction rankingArr = ApiFunction.ofPaths(arrayPaths, "RankRankingListOutputETC[i18n]: Returns selected rating.");
                rankingArr.addParameter("ids", "The IDs in the format \"<kind-nr>:<user-id>\".");
                rankingTable.functions.add(rankingArr);
                rankDatasets[0] = rankDataset;
                ((TableList) rankDataset.tables).add(rankingTable);
                GameContext.appendApiResources(locale, doc, "rank", rankDatasets);

                // lair database
                ApiDataset[] lairDatasets = new ApiDataset[1];
                // Lair holds one room dataset. Its sheet table lists the game servers and counts
                // them, and readers need it to find the address of the room database.
                ApiDataset roomDataset = ApiDataset.create("room",
                        "APIResourceNameLairOverviewETC[i18n]: The {CODE}io-room{/CODE} dataset provides access to available game servers and details on how to connect to them via API.");
                ApiTable roomCommon = ApiTable.create(null);
                ApiFunction roomSalt = ApiFunction.of("api-salt", "ReturnsTheSaltETC[i18n]: Returns the salt.");
                roomCommon.functions.add(roomSalt);
                ApiFunction roomNet = ApiFunction.of("net", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server.");
                roomCommon.functions.add(roomNet);
                ApiFunction roomPing = ApiFunction.of("run-ping", "PingsTheResourceETC[i18n]: Pings the resource.");
                roomCommon.functions.add(roomPing);
                ApiFunction roomSync = ApiFunction.of("run-sync", "ResourceTimeETC[i18n]: Resource time.");
                roomCommon.functions.add(roomSync);
                ApiFunction roomConf = ApiFunction.of("get-conf", "ResourceConfigurationETC[i18n]: Resource configuration.");
                roomCommon.functions.add(roomConf);
                ((TableList) roomDataset.tables).add(roomCommon);
                ApiTable roomSheet = ApiTable.create("sheet");
                ApiFunction roomList = ApiFunction.ofPaths(listPaths, "RoomListOutputETC[i18n]: Returns available game servers.");
                roomList.addOptionalParameter("start", "The start index (defaults to 0).");
                roomList.addOptionalParameter("limit", "The max. number to return (capped).");
                roomSheet.functions.add(roomList);
                ApiFunction roomSize = ApiFunction.ofPaths(sizePaths, "RoomSizeOutputETC[i18n]: Returns the number of rooms.");
                roomSheet.functions.add(roomSize);
                lairDatasets[0] = roomDataset;
                ((TableList) roomDataset.tables).add(roomSheet);
                GameContext.appendApiResources(locale, doc, "lair", lairDatasets);

                // room database (game servers)
                ApiDataset[] roomDatasets = new ApiDataset[2];
                // The room database has two datasets, play and game. Each has the common
                // functions, a sheet table for listing and counting, and an enrol table.
                ApiDataset playDataset = ApiDataset.create("play",
                        "APIResourceNamePlayOverviewETC[i18n]: The {CODE}io-play{/CODE} dataset provides access to {BOLD}plays{/BOLD} which can have one or more {BOLD}games{/BOLD}. A play can be a tournament, league or a single match.");
                ApiTable playCommon = ApiTable.create(null);
                ApiFunction playSalt = ApiFunction.of("api-salt", "ReturnsTheSaltETC[i18n]: Returns the salt.");
                playCommon.functions.add(playSalt);
                ApiFunction playNet = ApiFunction.of("net", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server.");
                playCommon.functions.add(playNet);
                ApiFunction playPing = ApiFunction.of("run-ping", "PingsTheResourceETC[i18n]: Pings the resource.");
                playCommon.functions.add(playPing);
                ApiFunction playSync = ApiFunction.of("run-sync", "ResourceTimeETC[i18n]: Resource time.");
                playCommon.functions.add(playSync);
                ApiFunction playConf = ApiFunction.of("get-conf", "ResourceConfigurationETC[i18n]: Resource configuration.");
                playCommon.functions.add(playConf);
                ((TableList) playDataset.tables).add(playCommon);
                ApiTable playSheet = ApiTable.create("sheet");
                ApiFunction playList = ApiFunction.ofPaths(listPaths, "PlayListOutputETC[i18n]: Returns the plays list.");
                playList.addOptionalParameter("start", "The start index (defaults to 0).");
                playList.addOptionalParameter("limit", "The max. number to return (capped).");
                playSheet.functions.add(playList);
                ApiFunction playSize = ApiFunction.ofPaths(sizePaths, "PlayListSizeOutputETC[i18n]: Returns the number of plays.");
                playSheet.functions.add(playSize);
                ((TableList) playDataset.tables).add(playSheet);
                // The enrol table can be read two ways: the users in one play, or the plays one
                // user has joined. Each way has a list form with paging and a size form.
                ApiTable playEnrol = ApiTable.create("enrol");
                ApiFunction playUsersList = ApiFunction.ofPaths(playListPaths, "PlayJoinPlayListOutputETC[i18n]: Returns the list of users in a play.");
                playUsersList.addParameter("play", "The play-ID to return the list for.");
                playUsersList.addOptionalParameter("start", "The start index (defaults to 0).");
                playUsersList.addOptionalParameter("limit", "The max. number to return (capped).");
                playEnrol.functions.add(playUsersList);
                ApiFunction playUsersSize = ApiFunction.ofPaths(playSizePaths, "PlayJoinPlaySizeOutputETC[i18n]: Returns the number users in a play.");
                playUsersSize.addParameter("play", "The play-ID to return the count for.");
                playEnrol.functions.add(playUsersSize);
                ApiFunction userPlaysList = ApiFunction.ofPaths(userListPaths,
                        "PlayJoinUserListOutputETC[i18n]: Returns the list of plays a user has joined. Includes the user's status also.");
                userPlaysList.addParameter("user", "The user-ID to return the list for.");
                userPlaysList.addOptionalParameter("start", "The start index (defaults to 0).");
                userPlaysList.addOptionalParameter("limit", "The max. number to return (capped).");
                playEnrol.functions.add(userPlaysList);
                ApiFunction userPlaysSize = ApiFunction.ofPaths(userSizePaths, "PlayJoinUserSizeOutputETC[i18n]: Returns the number plays a user has joined.");
                userPlaysSize.addParameter("user", "The user-ID to return the count for.");
                playEnrol.functions.add(userPlaysSize);
                roomDatasets[0] = playDataset;
                ((TableList) playDataset.tables).add(playEnrol);
                ApiDataset gameDataset = ApiDataset.create("game",
                        "APIResourceNameGameOverviewETC[i18n]: The {CODE}io-game{/CODE} dataset provides access to {BOLD}games{/BOLD}. A game is a single executed actual game. It can belong to a tournament, league or be a regular match.");
                ApiTable gameCommon = ApiTable.create(null);
                ApiFunction gameSalt = ApiFunction.of("api-salt", "ReturnsTheSaltETC[i18n]: Returns the salt.");
                gameCommon.functions.add(gameSalt);
                ApiFunction gameNet = ApiFunction.of("net", "ObtainRemoteIPETC[i18n]: Our remote IP as seen by the server.");
                gameCommon.functions.add(gameNet);
                ApiFunction gamePing = ApiFunction.of("run-ping", "PingsTheResourceETC[i18n]: Pings the resource.");
                gameCommon.functions.add(gamePing);
                ApiFunction gameSync = ApiFunction.of("run-sync", "ResourceTimeETC[i18n]: Resource time.");
                gameCommon.functions.add(gameSync);
                ApiFunction gameConf = ApiFunction.of("get-conf", "ResourceConfigurationETC[i18n]: Resource configuration.");
                gameCommon.functions.add(gameConf);
                ((TableList) gameDataset.tables).add(gameCommon);
                ApiTable gameSheet = ApiTable.create("sheet");
                ApiFunction gameList = ApiFunction.ofPaths(listPaths, "GameListOutputETC[i18n]: Returns the games list.");
                gameList.addOptionalParameter("start", "The start index (defaults to 0).");
                gameList.addOptionalParameter("limit", "The max. number to return (capped).");
                gameSheet.functions.add(gameList);
                ApiFunction gameSize = ApiFunction.ofPaths(sizePaths, "GameSizeSizeOutputETC[i18n]: Returns the number of games.");
                gameSheet.functions.add(gameSize);
                ((TableList) gameDataset.tables).add(gameSheet);
                // Same layout as play enrol, with game IDs in place of play IDs.
                ApiTable gameEnrol = ApiTable.create("enrol");
                ApiFunction gameUsersList = ApiFunction.ofPaths(gameListPaths, "GameJoinGameListOutputETC[i18n]: Returns the list of users in a game.");
                gameUsersList.addParameter("game", "The game-ID to return the list for.");
                gameUsersList.addOptionalParameter("start", "The start index (defaults to 0).");
                gameUsersList.addOptionalParameter("limit", "The max. number to return (capped).");
                gameEnrol.functions.add(gameUsersList);
                ApiFunction gameUsersSize = ApiFunction.ofPaths(gameSizePaths, "GameJoinGameSizeOutputETC[i18n]: Returns the number users in a game.");
                gameUsersSize.addParameter("game", "The game-ID to return the count for.");
                gameEnrol.functions.add(gameUsersSize);
                ApiFunction userGamesList = ApiFunction.ofPaths(userListPaths,
                        "GameJoinUserListOutputETC[i18n]: Returns the list of games a user has joined. Includes the user's status also.");
                userGamesList.addParameter("user", "The user-ID to return the list for.");
                userGamesList.addOptionalParameter("start", "The start index (defaults to 0).");
                userGamesList.addOptionalParameter("limit", "The max. number to return (capped).");
                gameEnrol.functions.add(userGamesList);
                ApiFunction userGamesSize = ApiFunction.ofPaths(userSizePaths, "GameJoinUserSizeOutputETC[i18n]: Returns the number games a user has joined.");
                userGamesSize.addParameter("user", "The user-ID to return the count for.");
                gameEnrol.functions.add(userGamesSize);
                roomDatasets[1] = gameDataset;
                ((TableList) gameDataset.tables).add(gameEnrol);
                GameContext.appendApiResources(locale, doc, "room", roomDatasets);
                // Repeats the http(s) derivation on the same configured address. The warning then
                // names the main API address and says that play and game requests must not be sent
                // to it.
                Object[] roomUrlArgs = {apiBase.startsWith("https://") ? "http(s)://".concat(apiBase.substring(8))
                        : "http(s)://".concat(apiBase.substring(7))};
                doc.addParagraph(LogSettings.logger.formatFor(locale,
                        "APIResourcePathRoomImportantETC[i18n]: IMPORTANT: The {CODE}{LINE}http(s)://...{/LINE}{/CODE} server address for {CODE}io-play{/CODE} and {CODE}io-game{/CODE} has to be obtained via {CODE}lair-db{/CODE}. The URL is NOT {CODE}{LINE}{0}{/LINE}{/CODE} unless specified otherwise.",
                        roomUrlArgs));
                doc.addHeading(2, LogSettings.logger.translateFor(locale, "APIExample[i18n]: Example"));
                // The {0} link target goes into the example overview, which names the helper
                // script library used by the sample page.
                Object[] exampleLinks = {"https://jquery.com/"};
                doc.addParagraph(LogSettings.logger.formatFor(locale,
                        "APIExampleOverviewETC[i18n]: Below is a simple example of a web page in HTML format that connects to the server and display the number of users connected to the chat. {LINK:{0}}JQuery{/LINK} is used as a helper class to connect to the server and update the web page.",
                        exampleLinks));
                // The HTML sample is shown as code, with TINT markup wrapped around groups of
                // lines. The live API address is inserted into the script's api variable, so the
                // saved page calls the configured server's chat get-size function and writes
                // json.size into the span.
                doc.addCode("{TINT:ff909090}<!DOCTYPE html>\n<html>\n<head>\n{/TINT}{TINT:ffd0d0d0}    <!-- HTML Title: title of our document. -->\n{/TINT}{TINT:ff909090}    <title>API Example</title>\n{/TINT}{TINT:ffd0d0d0}    <!-- JQuery: helper class for network I/O. -->\n{/TINT}{TINT:ff909090}    <script src=\"https://code.jquery.com/jquery-3.3.1.min.js\"></script>\n</head>\n<body>\n{/TINT}{TINT:ffd0d0d0}    <!-- HTML: number of connected users will go here. -->\n{/TINT}{TINT:fff3d804}    Connected Users: <span id=\"connected-id\">...</span>\n{/TINT}{TINT:ffd0d0d0}    <!-- JavaScript: we use JQuery to load the user count. -->\n{/TINT}{TINT:ff909090}    <script>\n{/TINT}{TINT:ffd0d0d0}        // call the URL and load number of users\n{/TINT}{TINT:fff3d804}        var api = '"
                        + apiBase
                        + "';\n        $.getJSON(api + '/api/user-db/io-user-chat/rw/get-size', function(json) {\n{/TINT}{TINT:ffd0d0d0}            // result received: update the HTML with the # of users\n{/TINT}{TINT:fff3d804}            $('#connected-id').html(json.size);\n        });\n{/TINT}{TINT:ff909090}    </script>\n</body>\n</html>\n{/TINT}");
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIExampleHowToETC[i18n]: Save the above example as {CODE}example.html{/CODE} and open it in a browser."));
                doc.addHeading(2, LogSettings.logger.translateFor(locale, "APIMiscellaneous[i18n]: Miscellaneous"));
                doc.addParagraph(LogSettings.logger.translateFor(locale,
                        "APIMiscellaneousOverviewETC[i18n]: Please provide feedback if you would like to see additional functionality that's currently not available. Also contact us to improve the documentation and request explanations if needed."));
                // Hands the finished reference to the callback. Nothing is displayed before this
                // call.
                callback.display(doc);
                return;
            }
            case 14: {
                // Mode 14 builds no document here. It opens a popup that wraps the same callback
                // with tag 25.
                PopupManager.open(new TaggedCallback2(callback, (byte) 25), false);
                return;
            }
            default: {
                // Unlike mode 1, this guide is literal English with no translation lookups, and it
                // starts from Document.create with 8 and null instead of createDefault.
                final Document doc = Document.create(8, null);
                doc.addHeading(1, "Translation Guide");
                doc.addParagraph("Thank you for helping out with translations. To translate, (a) select your language in the dropdown list, then (b) choose a phrase and (c) enter your translation in the input field. Once you are done, (d) click [Submit] to send it for approval. Pending coins will be applied to your account once approved.");
                doc.addParagraph("You are encouraged to both do the following:");
                doc.addList(1, new String[]{"{BOLD}Untranslated{/BOLD}: Please translate missing texts.",
                        "{BOLD}Fix Existing{/BOLD}: Fix existing translations, even if just a period '{CODE}.{/CODE}' is missing. Please note that making the translation worse by simply adding or removing periods for example will get you banned from translations."},
                        0);
                doc.addHeading(2, "Formatting");
                doc.addParagraph("Please follow the following formatting rules when translating.");
                // Six formatting rules. Their texts, including the {0} and {1} samples, are not
                // passed through formatFor.
                String[] rules = new String[6];
                rules[0] = "{BOLD}Parameters{/BOLD}: {CODE}{0}{/CODE}, {CODE}{1}{/CODE}, etc. are used for parameters. Those can be numbers or names. Preserve them when you are translating.";
                // The sample tags go through MarkupText.escape, while the markup around them is
                // written directly.
                rules[1] = "{BOLD}Markup{/BOLD}: Please preserve markup for texts enclosed in {CODE}" + MarkupText.escape("{TAG}")
                        + "{/CODE} and {CODE}" + MarkupText.escape("{/TAG}")
                        + "{/CODE}. Do {LINE}not{/LINE} translate the tag. Also make sure the curly brackets are the regular characters, not some specific unicode alternative forms.";
                rules[2] = "{BOLD}Uppercase/Lowercase{/BOLD}: Please preserver capitalization (if your language supports it. For example \"eat\" \u2260 \"Eat\".";
                rules[3] = "{BOLD}Keep it Short{/BOLD}: Some UI components such as buttons don't look nice with long texts. Use short texts if possible, i.e. \"Info\" rather than \"Information\".";
                rules[4] = "{BOLD}Punctuations{/BOLD}: Don't forget the punctuation. If a sentence ends in a question mark '{CODE}?{/CODE}', make sure your translation does so too (unless you language doesn't have them.";
                rules[5] = "{BOLD}Spaces{/BOLD}: Don't add unnecessary spaces or line breaks. ";
                doc.addList(1, rules, 0);
                // Lists the special input-only characters, then a paragraph saying they appear
                // only while typing.
                doc.addHeading(2, "Characters");
                doc.addParagraph("Please take note of the following characters.");
                doc.addList(1, new String[]{"\u2423 = Character cannot be rendered. Please contact us to have the character added. If this is a rarely used character try to replace it with something more common.",
                        "\u2300 = Do not use that character. This is a special character that we won't support.",
                        "\u2348 = Marker for LTR text.", "\u2347 = Marker for RTL text.",
                        "\u2344 = Embedded LTR text start (push).", "\u2343 = Embedded RTL text start (push).",
                        "\u2341 = Embedded LTR or RTL text end (pop)."}, 0);
                doc.addParagraph("Please note that the above characters are only rendered during text input and won't appear in the final output.");
                doc.addHeading(2, "Plural Forms");
                doc.addParagraph("Plural forms are supported for all types of numbers and languages. Rather than writing \"You finished 3 game(s).\", the text can be encoded into both \"You finished 3 games.\" or \"You finished 1 game.\" In order to do so, the text has to be written as follows:");
                // Shows the plural syntax with one sample item, passing 0 as the first argument
                // instead of the 1 used for the plain lists.
                doc.addList(0, new String[]{"You finished ^[{CODE}0{/CODE}, {CODE}plural{/CODE}, {CODE}one{/CODE}{{CODE}#{/CODE} game} {CODE}other{/CODE}{{CODE}#{/CODE} games}^]."},
                        0);
                doc.addParagraph("The first part with '{CODE}0{/CODE}' indicates the argument, i.e. the inputted number. The '{CODE}#{/CODE}' parameter is the place where the number is written to. {CODE}plural{/CODE} indicates it's a plural text. Please take care to properly format the string. The following plural forms are supported:");
                // Six items: OTHER first, marked as always required, then ZERO, ONE, TWO, FEW and
                // MANY. The enum constants are concatenated into the text, so their string form is
                // what the reader sees.
                String[] pluralForms = new String[6];
                PluralCategory other = PluralCategory.OTHER;
                pluralForms[0] = "{CODE}" + other + "{/CODE} = General plural form. ALWAYS add to the list.";
                pluralForms[1] = "{CODE}" + PluralCategory.ZERO + "{/CODE} = Zero.";
                PluralCategory one = PluralCategory.ONE;
                pluralForms[2] = "{CODE}" + one + "{/CODE} = One (or Singular).";
                pluralForms[3] = "{CODE}" + PluralCategory.TWO + "{/CODE} = Two (or Dual).";
                pluralForms[4] = "{CODE}" + PluralCategory.FEW + "{/CODE} = Few (or Paucal).";
                pluralForms[5] = "{CODE}" + PluralCategory.MANY + "{/CODE} = Many (also used for fractions, e.g. {CODE}3.1415{/CODE}).";
                doc.addList(1, pluralForms, 0);
                doc.addParagraph("You can lookup the plural forms available for your language via Unicode's {LINK:http://cldr.unicode.org/index/cldr-spec/plural-rules}Plural Rules Table{/LINK}.");
                // other and one are kept in locals above because this warning uses them again to
                // name the markers that must stay untranslated.
                doc.addParagraph("IMPORTANT: do {LINE}not{/LINE} translate {CODE}plural{/CODE}, {CODE}" + other
                        + "{/CODE}, {CODE}" + one
                        + "{/CODE} and such. Those are special markers that have to stay untranslated in English exactly as written above.");
                doc.addHeading(2, "Genders");
                doc.addParagraph("Genders are implemented to make a text valid for e.g. both male and female forms. It allows encoding a text into e.g. both \"He plays games.\" or \"She plays games.\". In order to do so, the text has to be written as follows:");
                // Gender sample. The braced He, She and It parts go through MarkupText.escape, the
                // same as the tags in the markup rule.
                doc.addList(0, new String[]{"^[{CODE}0{/CODE}, {CODE}select{/CODE}, {CODE}male{/CODE}" + MarkupText.escape("{He}")
                        + " {CODE}female{/CODE}" + MarkupText.escape("{She}") + " {CODE}other{/CODE}" + MarkupText.escape("{It}")
                        + "^] plays games."}, 0);
                doc.addParagraph("The first part with '{CODE}0{/CODE}' indicates the argument, i.e. if male or female. {CODE}select{/CODE} indicates it's a text with gender-specific input. Please take care to properly format the string. The following gender forms are supported:");
                // Gender.O comes first and is marked as always required, in the same way OTHER
                // leads the plural list.
                doc.addList(1, new String[]{"{CODE}" + Gender.O
                        + "{/CODE} = Neutral/Unspecified form. ALWAYS add to the list.",
                        "{CODE}" + Gender.M + "{/CODE} = Male form.", "{CODE}" + Gender.F + "{/CODE} = Female form."}, 0);
                doc.addParagraph("IMPORTANT: gender forms only work if the original string that you are translating has the gender forms! Do {LINE}not{/LINE} use gender formatting if the original string does not have them.");
                doc.addHeading(2, "Code Sections");
                doc.addParagraph("Code sections enclosed in {CODE}^[CODE^]{/CODE} ... {CODE}^[/CODE^]{/CODE} should generally not be translated. They indicate specific values that should stay as written.");
                doc.addHeading(2, "Auto Translation");
                doc.addParagraph("If you need assistance, the system offers help via {LINE}[Translate...]{/LINE} button. It will generate an automatic translation via e.g. Google Translate API or MyMemory API. Please note that the auto-translated texts can be wrong/very different from the actual meaning. Please use only for reference.");
                doc.addParagraph("The auto translation APIs might also break all the formatting rules described in the previous section, i.e. parameters missing, markup wrong, punctuations wrong etc. Use carefully.");
                doc.addHeading(2, "Translation Keys");
                doc.addParagraph("If you are not sure where the various keys are used when you are translating, the game allows displaying the translation keys in the interface. To enable (1) go to the game's settings and (2) enable the checkbox for \"Translation Keys\".");
                doc.addParagraph("Translation keys generally have the following ending.");
                // Describes the key endings ETC, TIP and ABB, which readers will see when the
                // translation-keys setting is on.
                doc.addList(1, new String[]{"{CODE}ETC{/CODE}: Usually a sentence ending in a period '{CODE}.{/CODE}'.",
                        "{CODE}TIP{/CODE}: Usually a tooltip.", "{CODE}ABB{/CODE}: Usually an abbreviation."}, 0);
                doc.addHeading(2, "Approval & Rejection");
                doc.addParagraph("Please don't translate for languages which you are not fluent in. We'll reject if we find your texts to be deficient. You will not receive any coins and we might just ban you from the game. Please discuss with the moderator team beforehand if you are in doubt. Accepted translations will have the corresponding pending coins applied to the user's account.");
                doc.addParagraph("The following behaviors will get you banned from translating and/or the game (depending on severity). Please use common sense when submitting translations. You are not doing the translation for us or for yourself, you are doing it for other players. It's quality over quantity.");
                // Seven behaviors that lead to a ban, shown as plain list items after the approval
                // paragraph.
                doc.addList(1, new String[]{"Submitting obviously bogus texts such as \"sdf\" or the like.",
                        "Making existing translations worse by e.g. appending random texts.",
                        "Using any type of automatic translation systems such as Google Translate.",
                        "Using AI to generate texts.",
                        "Non-native speakers trying to translate a language they don't understand.",
                        "Submitting low quality translations (punctuation wrong, formatting problems, etc.).",
                        "Other submissions with malicious intent."}, 0);
                doc.addParagraph("Please note, although your translations are accepted, they will not be available in the game until a new update has been released. Sorry for the delay.");
                doc.addHeading(2, "Troubleshooting");
                doc.addParagraph("If you cannot find your language, contact the developer/moderators and they will add it to the system.");
                doc.addParagraph("It is possible that some or even all glyphs for your language are missing/not rendering. We can fix that. Send us the list of characters that don't display. Message us also if your language is not rendering correctly. Arabic/Hebrew are rendered from right-to-left which might not work correctly on all screens. Please contact us as follows.");
                String[] contact = new String[1];
                // The mailto subject is Translate: followed by the current language's display
                // name, URL-encoded through GameContext.encodeUrl. The %20 gives the space after
                // the colon.
                StringBuilder mailBuilder = new StringBuilder("Email: {LINK:mailto:").append(GdxUtils.config.server.contactEmail)
                        .append("?subject=Translate:%20").append(GameContext.encodeUrl(AppLocale.getCurrent().language.displayName, true)).append("}");
                // The visible link text is the contact address, closed with the LINK end tag that
                // mailBuilder still needs.
                contact[0] = Formatter.concat(GdxUtils.config.server.contactEmail, "{/LINK}", mailBuilder);
                doc.addList(1, contact, 0);
                doc.addParagraph("Feel free to contact us also for general inquiries about the translation system.");
                // Hands the translation guide to the callback, the same way mode 1 ends.
                callback.display(doc);
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        // Modes 3 and 4 change settings. Mode 6 opens a screen. Modes 7 and 8 and the default
        // branch show popups or messages.
        switch ($type) {
            case 3: {
                // toggles the option and saves the settings
                GameSettings settings = (GameSettings) ClientState.session.screenFactory;
                boolean enabled = settings.showCenterCrosshair;
                boolean toggled = !enabled;
                // toggled is always the opposite of enabled, so this check always passes and every
                // call flips the flag and saves the settings. For example, false becomes true and
                // is written out.
                if (toggled != enabled) {
                    settings.showCenterCrosshair = toggled;
                    settings.save();
                }
                return;
            }
            case 4: {
                // Same toggle-and-save steps as mode 3, applied to the mouse crosshair flag.
                GameSettings settings = (GameSettings) ClientState.session.screenFactory;
                boolean enabled = settings.showMouseCrosshair;
                boolean toggled = !enabled;
                if (toggled != enabled) {
                    settings.showMouseCrosshair = toggled;
                    settings.save();
                }
                return;
            }
            case 5:
                throw null;
            case 6:
                // Opens the chess screen with no arguments.
                ChessScreen.open();
                return;
            case 7: {
                StringBuilder builder = new StringBuilder();
                // Builds a loading label from the translated word plus an ellipsis, then opens it
                // in a popup with tag 24.
                StatusMessage loadingLabel = Formatter.format(LogSettings.logger, "loading[i18n]: loading", builder, "...", false);
                PopupManager.open(new TaggedCallback2(loadingLabel, (byte) 24), false);
                return;
            }
            case 8:
                // Shows a system dialog whose body is the device description.
                GdxUtils.showMessage(MessageType.DEFAULT, LogSettings.logger.translate("System[i18n]: System"), DeviceInfo.describe());
                return;
            default:
                // Any mode not handled above shows the About text from the config under a
                // translated About title.
                GdxUtils.showMessage(MessageType.DEFAULT, LogSettings.logger.translate("About[i18n]: About"), GdxUtils.config.getAboutText());
                return;
        }
    }

    @Override
    public final void onData(byte[] data, FileNode source) {
        // A null array is ignored without any message. Otherwise the detector must accept the
        // bytes before a load is tried, so a file of the wrong kind gets a wrong-file-type popup
        // instead of a load error.
        if (data != null) {
            if (!FileFormats.detector.accepts(data)) {
                GdxUtils.showThrowablePopup(new LocalizedException2("WrongFileTypeETC[i18n]: Wrong file type.", null), null);
                return;
            }
            try {
                FileFormats.load(data);
            } catch (Exception ex) {
                GdxUtils.showThrowablePopup(LocalizedException2.fromException(ex), null);
            }
        }
    }

    @Override
    public final int measureWith(AutoSizedPanel resizable) {
        // The opposite of getMinSize: 420 for width 800 or more and 600 below it. For example,
        // width 1280 gives 420 and width 480 gives 600; the panel argument is not read.
        return UiFactory.app.width >= 800 ? 420 : 600;
    }

    @Override
    public final ComparisonOrder combine(Content a, Content b) {
        // Each mode gives an ordering of content rows. In every branch a row of the wrong class
        // sorts first when it is a, whatever b is, and sorts after a when only b is of the wrong
        // class.
        switch ($type) {
            case 22: {
                if (!(a instanceof SitemapRoot)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof SitemapRoot)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final TrackedObject ct1 = ((SitemapRoot) a).container;
                final TrackedObject ct2 = ((SitemapRoot) b).container;
                // Mode 22 puts the container with the earlier end first. When neither end is
                // before or after the other, the result is EQUAL.
                ComparisonOrder order = ct1.end.isBefore(ct2.end)
                        ? ComparisonOrder.A_BEFORE_B
                        : ct1.end.isAfter(ct2.end)
                        ? ComparisonOrder.B_BEFORE_A
                        : ComparisonOrder.EQUAL;
                return order;
            }
            case 23: {
                if (!(a instanceof SitemapRoot)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof SitemapRoot)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final TrackedObject ct3 = ((SitemapRoot) a).container;
                final TrackedObject ct4 = ((SitemapRoot) b).container;
                // Mode 23 compares the container kinds as TimeUuid values and puts the earlier one
                // first. Both checks are needed, because EQUAL is returned only when neither is
                // earlier.
                ComparisonOrder order2 = ((TimeUuid) ct3.kind.value).isEarlierThan((TimeUuid) ct4.kind.value)
                        ? ComparisonOrder.A_BEFORE_B
                        : ((TimeUuid) ct4.kind.value).isEarlierThan((TimeUuid) ct3.kind.value)
                        ? ComparisonOrder.B_BEFORE_A
                        : ComparisonOrder.EQUAL;
                return order2;
            }
            case 24: {
                if (!(a instanceof SitemapRoot)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof SitemapRoot)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final WeightedScore r1nk1 = ((SitemapRoot) a).score;
                final WeightedScore r1nk2 = ((SitemapRoot) b).score;
                // Mode 24 puts rows without a score after rows with one. Higher primary values
                // come first, and a tie goes to the higher secondary value. For example, primaries
                // 5 and 3 put a first; primaries 4 and 4 with secondaries 2 and 7 put b first.
                ComparisonOrder order3 = r1nk1 == null
                        ? (r1nk2 == null ? ComparisonOrder.EQUAL : ComparisonOrder.B_BEFORE_A)
                        : (r1nk2 == null ? ComparisonOrder.A_BEFORE_B : r1nk1.getPrimaryValue() > r1nk2.getPrimaryValue()
                        ? ComparisonOrder.A_BEFORE_B
                        : r1nk1.getPrimaryValue() < r1nk2.getPrimaryValue()
                        ? ComparisonOrder.B_BEFORE_A
                        : r1nk1.getSecondaryValue() > r1nk2.getSecondaryValue()
                        ? ComparisonOrder.A_BEFORE_B
                        : r1nk1.getSecondaryValue() < r1nk2.getSecondaryValue()
                        ? ComparisonOrder.B_BEFORE_A
                        : ComparisonOrder.EQUAL);

                return order3;
            }
            case 25: {
                if (!(a instanceof SitemapRoot)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof SitemapRoot)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                // Mode 25 orders by label compareTo, so the smaller label comes first and equal
                // labels give EQUAL.
                final int cmp = ((SitemapRoot) a).label.compareTo(((SitemapRoot) b).label);
                return cmp < 0 ? ComparisonOrder.A_BEFORE_B
                        : cmp > 0 ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
            }
            case 26: {
                if (!(a instanceof SitemapRoot)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof SitemapRoot)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final TrackedObject ct5 = ((SitemapRoot) a).container;
                final TrackedObject ct6 = ((SitemapRoot) b).container;
                // Mode 26 sorts by container timestamp with the newest first. For example, 2000
                // against 1000 puts a first, and equal timestamps give EQUAL.
                long start1 = ct5.timestamp;
                long start2 = ct6.timestamp;
                if (start1 > start2) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (start1 < start2) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                return ComparisonOrder.EQUAL;
            }
            case 27: {
                if (!(a instanceof CampaignPanel)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof CampaignPanel)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final ListenerBinding question1 = ((CampaignPanel) a).campaign;
                final ListenerBinding question2 = ((CampaignPanel) b).campaign;
                // Mode 27 puts a campaign whose timeline has no ID later. When a's ID is null, b
                // comes first even if b's ID is null too. Otherwise the earlier moment, by
                // compareTo, comes first.
                if (question1.timeline.id() == null) {
                    return ComparisonOrder.B_BEFORE_A;
                } else if (question2.timeline.id() == null) {
                    return ComparisonOrder.A_BEFORE_B;
                } else {
                    final int cmp = question1.timeline.getMoment().compareTo(question2.timeline.getMoment());
                    return cmp < 0 ? ComparisonOrder.A_BEFORE_B
                            : cmp > 0 ? ComparisonOrder.B_BEFORE_A : ComparisonOrder.EQUAL;
                }
            }
            case 28: {
                if (!(a instanceof CampaignPanel)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof CampaignPanel)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final ListenerBinding surv1 = ((CampaignPanel) a).campaign;
                final ListenerBinding surv2 = ((CampaignPanel) b).campaign;
                if (surv1.timeline.id() == null) {
                    return ComparisonOrder.B_BEFORE_A;
                } else if (surv2.timeline.id() == null) {
                    return ComparisonOrder.A_BEFORE_B;
                } else {
                    final DateTime start1 = surv1.timeline.getMoment();
                    final DateTime start2 = surv2.timeline.getMoment();
                    // Mode 28 uses the same null-ID rule as mode 27 but compares moments with
                    // isBefore and isAfter. Equal moments give EQUAL.
                    return start1.isBefore(start2)
                            ? ComparisonOrder.A_BEFORE_B
                            : start1.isAfter(start2)
                            ? ComparisonOrder.B_BEFORE_A
                            : ComparisonOrder.EQUAL;
                }
            }
            default: {
                if (!(a instanceof CampaignPanel)) {
                    return ComparisonOrder.A_BEFORE_B;
                }
                if (!(b instanceof CampaignPanel)) {
                    return ComparisonOrder.B_BEFORE_A;
                }
                final ListenerBinding group1 = ((CampaignPanel) a).campaign;
                final ListenerBinding group2 = ((CampaignPanel) b).campaign;
                if (group1.timeline.id() == null) {
                    return ComparisonOrder.B_BEFORE_A;
                } else if (group2.timeline.id() == null) {
                    return ComparisonOrder.A_BEFORE_B;
                } else {
                    // The default branch uses the same null-ID rule, then compares the timeline
                    // IDs themselves as TimeUuid values, earliest first.
                    final ComparableValueBox start1 = group1.timeline.id();
                    final ComparableValueBox start2 = group2.timeline.id();
                    return ((TimeUuid) start1.value).isEarlierThan((TimeUuid) start2.value)
                            ? ComparisonOrder.A_BEFORE_B
                            : ((TimeUuid) start2.value).isEarlierThan((TimeUuid) start1.value)
                            ? ComparisonOrder.B_BEFORE_A
                            : ComparisonOrder.EQUAL;
                }
            }
        }
    }

    /**
     * Sets the mode in the same way as the one-argument constructor.
     */
    public ModeHandler(Object owner, byte type) {
        this.$type = type;
    }
}
