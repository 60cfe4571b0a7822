/*
 * Converts game records between objects and a tagged binary stream, with one PayloadCodec per
 * record kind; the byte passed to the constructor picks the branch that readValue and writeValue
 * take. The write branch for a kind always emits its newest layout, putting tiny-int markers
 * before field groups that appeared in later versions. The read branch receives a version number
 * and fills defaults for any group newer than that version. getTypeCode reports, per kind, the
 * highest version its read branch tests. Optional nested values share one shape: a presence flag,
 * then a section opened with a small-int version and closed by writeEnd, read back through
 * readFlag, readUntil and restoreState.
 */
package unnamed;

import java.util.ArrayList;

public final class PayloadCodec extends Codec {
  /**
   * Selects the wire layout and is fixed at construction, so one instance always reads and writes
   * the same kind of record. Values 0 to 28 have their own branches. Every other value, negative
   * bytes included, falls to the default branch, which handles a pair of map textures.
   */
  public final byte kind;

  public PayloadCodec(byte kind) {
    this.kind = kind;
  }

  /**
   * Decodes one record for this codec's kind, consuming fields in the order the matching
   * writeValue branch emits them. The version argument decides which optional groups are present;
   * groups newer than it are not read and get defaults instead. Most kinds return a freshly built
   * record, but kinds 9, 20 and 21 pick an existing entry from a table, and kind 9 can return
   * null.
   */
  @Override
  public final Object readValue(TagAwareReader reader, int version) {
    // Any Throwable from the reader, checked ones included, is rethrown unchanged through
    // sneakyThrow, so this method needs no throws clause.
    try {
      switch (kind) {
        case 0:
          RawBytes rawBytes = new RawBytes();
          rawBytes.data = reader.readBytes();
          return rawBytes;
        // A map texture followed by an optional byte pair, whose presence flag lets a record carry
        // no pair at all.
        case 1:
          TexturedRecord texturedRecord = new TexturedRecord();
          texturedRecord.texture = (MapTexture) MapTexture.CODEC.readObject(reader);
          texturedRecord.extra = tryReadBytePair(reader);
          return texturedRecord;
        case 2:
          BytePair bytePair = new BytePair();
          bytePair.first = reader.readBytes();
          bytePair.second = reader.readBytes();
          return bytePair;
        case 3:
          SecretKey singleBytes = new SecretKey();
          singleBytes.bytes = reader.readBytes();
          return singleBytes;
        case 4:
          return new ComparableWrapper((TimeUuid) TimeUuid.typeToken.readObject(reader));
        // Channel key, linked key, two textures, a name, two images and an optional timestamp, in
        // that fixed order. The key comes first because the Channel2 constructor needs it.
        case 5:
          ComparableWrapper channelKey = (ComparableWrapper) ComparableWrapper.INSTANCE.readObject(reader);
          Channel2 channel2 = new Channel2(channelKey);
          channel2.linkedKey = (ComparableKey2) ComparableKey2.DEFAULT_STYLE.readObject(reader);
          channel2.firstTexture = (MapTexture) MapTexture.CODEC.readObject(reader);
          channel2.secondTexture = (MapTexture) MapTexture.CODEC.readObject(reader);
          channel2.name = reader.readString();
          channel2.channel = (ImageResource) ImageResource.decoderFactory.readObject(reader);
          channel2.secondImage = (ImageResource) ImageResource.decoderFactory.readObject(reader);
          channel2.timestamp = tryReadDateTime(reader);
          return channel2;
        // Each if (version >= n) block below pairs with a writeTinyInt(n) marker in writeValue's
        // kind-6 branch; fields with no check are read by every version. Older data gets these
        // defaults: no owner, no start or end, duration -1, time limit 0, no turn limits, not
        // rated, no betting and no AI mode. Example: version 3 data reads start, end, timeLimit
        // and lastTurn, but leaves duration at -1 and firstTurn and maxClanMembers at null.
        case 6:
          CompetitionRequest competitionRequest = new CompetitionRequest();
          // The owner group is the first field on the wire but only exists from version 7, so
          // older streams begin directly with the settings.
          competitionRequest.owner = version >= 7
              ? tryReadBuildVersion(reader)
              : null;
          competitionRequest.settings = (TimingLimit) TimingLimit.CODEC.readObject(reader);
          competitionRequest.title = reader.readString();
          competitionRequest.kind = tryReadKey(reader);
          competitionRequest.state = (AlarmKey) AlarmKey.CODEC.readObject(reader);
          if (version >= 2) {
            competitionRequest.start = tryReadDateTime(reader);
            competitionRequest.end = tryReadDateTime(reader);
          } else {
            competitionRequest.start = null;
            competitionRequest.end = null;
          }
          if (version >= 8) {
            competitionRequest.duration = reader.readLong();
          } else {
            competitionRequest.duration = -1L;
          }
          // A string slot kept for layout. Its value is discarded, and writeValue always fills it
          // with null, but it must still be consumed so that code is read from the right position.
          reader.readString();
          competitionRequest.code = reader.readString();
          // Time limit and last turn arrive together from version 3. lastTurn is an optional long,
          // so it can be null even in new data.
          if (version >= 3) {
            competitionRequest.timeLimit = reader.readLong();
            competitionRequest.lastTurn = reader.readOptionalLong();
          } else {
            competitionRequest.timeLimit = 0L;
            competitionRequest.lastTurn = null;
          }
          // These two optional longs sit here in the stream although they belong to a later
          // version than the flags that follow. Position on the wire, not version number, decides
          // where they are read.
          if (version >= 9) {
            competitionRequest.firstTurn = reader.readOptionalLong();
            competitionRequest.maxClanMembers = reader.readOptionalLong();
          } else {
            competitionRequest.firstTurn = null;
            competitionRequest.maxClanMembers = null;
          }
          if (version >= 4) {
            competitionRequest.rated = reader.readFlag();
          } else {
            competitionRequest.rated = false;
          }
          if (version >= 5) {
            competitionRequest.betting = reader.readFlag();
          } else {
            competitionRequest.betting = false;
          }
          // aiMode comes from its own codec and stays null for data older than version 6.
          if (version >= 6) {
            competitionRequest.aiMode = (AiDifficulty) AiDifficulty.FACTORY.readObject(reader);
          } else {
            competitionRequest.aiMode = null;
          }
          competitionRequest.data = reader.readBytes();
          // The optional bit set is read as a flagged section holding raw bytes and is null when
          // absent.
          competitionRequest.bits = tryReadBitSet(reader);
          competitionRequest.label = reader.readString();
          // Called only after every field, defaults included, has been set, so it works on the
          // finished request.
          competitionRequest.adoptAliases();
          return competitionRequest;
        // As in kind 6, each version check pairs with a writeTinyInt marker in writeValue. The
        // stream order is fixed, so the checks appear out of numeric order (9 before 7, 5 before
        // 4) wherever a newer field was placed between older ones.
        case 7:
          GameConfig gameConfig = new GameConfig();
          gameConfig.name = reader.readString();
          // A small-int slot that is read and dropped; writeValue always writes SmallInt.ZERO
          // here.
          SmallInt.tag.readObject(reader);
          gameConfig.id = reader.readOptionalLong();
          gameConfig.description = reader.readString();
          if (version >= 2) {
            gameConfig.minValue = reader.readOptionalLong();
            gameConfig.maxValue = reader.readOptionalLong();
            gameConfig.averageValue = reader.readOptionalLong();
            gameConfig.totalValue = reader.readOptionalLong();
          } else {
            gameConfig.minValue = null;
            gameConfig.maxValue = null;
            gameConfig.averageValue = null;
            gameConfig.totalValue = null;
          }
          if (version >= 10) {
            gameConfig.lowValue = reader.readOptionalLong();
            gameConfig.highValue = reader.readOptionalLong();
          } else {
            gameConfig.lowValue = null;
            gameConfig.highValue = null;
          }
          // A flag that is read and dropped; writeValue always writes false in this position, and
          // the real enabled flag follows it.
          reader.readFlag();
          gameConfig.enabled = reader.readFlag();
          if (version >= 3) {
            gameConfig.visible = reader.readFlag();
          } else {
            // Data older than version 3 is treated as visible, unlike the nullable options, which
            // default to null.
            gameConfig.visible = true;
          }
          gameConfig.optionA = reader.readOptionalBoolean();
          gameConfig.optionB = reader.readOptionalBoolean();
          gameConfig.optionC = reader.readOptionalBoolean();
          if (version >= 9) {
            gameConfig.optionD = reader.readOptionalBoolean();
          } else {
            gameConfig.optionD = null;
          }
          gameConfig.optionE = reader.readOptionalBoolean();
          gameConfig.optionF = reader.readOptionalBoolean();
          gameConfig.optionG = reader.readOptionalBoolean();
          gameConfig.optionH = reader.readOptionalBoolean();
          if (version >= 7) {
            gameConfig.rangeMin = reader.readOptionalLong();
            gameConfig.rangeMax = reader.readOptionalLong();
          } else {
            gameConfig.rangeMin = null;
            gameConfig.rangeMax = null;
          }
          // Both timeouts and the three counts are read by every version.
          gameConfig.timeoutA = (Milliseconds) Milliseconds.FACTORY.readObject(reader);
          gameConfig.timeoutB = (Milliseconds) Milliseconds.FACTORY.readObject(reader);
          gameConfig.countA = reader.readOptionalLong();
          gameConfig.countB = reader.readOptionalLong();
          gameConfig.countC = reader.readOptionalLong();
          if (version >= 5) {
            gameConfig.optionI = reader.readOptionalBoolean();
          } else {
            gameConfig.optionI = null;
          }
          if (version >= 4) {
            gameConfig.optionJ = reader.readOptionalBoolean();
          } else {
            gameConfig.optionJ = null;
          }
          if (version >= 6) {
            gameConfig.optionK = reader.readOptionalBoolean();
          } else {
            gameConfig.optionK = null;
          }
          gameConfig.optionL = reader.readOptionalBoolean();
          if (version >= 8) {
            gameConfig.optionM = reader.readOptionalBoolean();
          } else {
            gameConfig.optionM = null;
          }
          return gameConfig;
        case 8:
          // Rebuilt from its code string through StorePlatform.of, and writeValue stores that code
          // field.
          return StorePlatform.of(reader.readString());
        // Compares the stored label with each LicenseType.ALL entry, ignoring case, and returns
        // the first match. An unknown label yields null rather than an error.
        case 9:
          String label = reader.readString();
          for (int index = 0; index < LicenseType.ALL.length; index++) {
            if (LicenseType.ALL[index].label.equalsIgnoreCase(label)) {
              return LicenseType.ALL[index];
            }
          }
          return null;
        // Three nested codecs and a title come first. Then five flags from version 2, one flag
        // from version 3, the timing limit and four longs, then two flags from version 3 and one
        // from version 2. Every missing flag defaults to false except timeLimitIsTwo.
        case 10:
          LabelFormatter labelFormatter = new LabelFormatter();
          labelFormatter.owner = (Attr) Attr.CODEC.readObject(reader);
          labelFormatter.state = (PlayKey) PlayKey.DEFAULT_CODEC.readObject(reader);
          labelFormatter.settings = (GameLink) GameLink.defaultFactory.readObject(reader);
          labelFormatter.title = reader.readString();
          if (version >= 2) {
            labelFormatter.flagG = reader.readFlag();
            labelFormatter.rulesA = reader.readFlag();
            labelFormatter.rulesB = reader.readFlag();
            labelFormatter.sponsorA = reader.readFlag();
            labelFormatter.sponsorB = reader.readFlag();
          } else {
            labelFormatter.flagG = false;
            labelFormatter.rulesA = false;
            labelFormatter.rulesB = false;
            labelFormatter.sponsorA = false;
            labelFormatter.sponsorB = false;
          }
          if (version >= 3) {
            labelFormatter.sponsorMaxRank = reader.readFlag();
          } else {
            labelFormatter.sponsorMaxRank = false;
          }
          labelFormatter.timingLimit = (TimingLimit) TimingLimit.CODEC.readObject(reader);
          labelFormatter.startTime = reader.readLong();
          labelFormatter.endTime = reader.readLong();
          labelFormatter.playerCount = reader.readLong();
          labelFormatter.clanLimit = reader.readLong();
          if (version >= 3) {
            labelFormatter.clansAllowed = reader.readFlag();
            labelFormatter.timeLimitIsTwo = reader.readFlag();
          } else {
            labelFormatter.clansAllowed = false;
            // Without a stored value, timeLimitIsTwo is derived, and it is true only when settings
            // were read as non-null and playerCount is exactly 2. Example: settings present and
            // playerCount 2 gives true, while playerCount 3 or null settings gives false.
            labelFormatter.timeLimitIsTwo = labelFormatter.settings != null
                && labelFormatter.playerCount == 2L;
          }
          if (version >= 2) {
            labelFormatter.hasLastTurn = reader.readFlag();
          } else {
            labelFormatter.hasLastTurn = false;
          }
          return labelFormatter;
        case 11:
          // Only state, label, start, end, visible and order are on the wire. color, title, name
          // and index are copies set here from those fields, so writeValue never writes them.
          StateKey stateKey = new StateKey();
          stateKey.state = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
          stateKey.label = reader.readString();
          stateKey.start = reader.readInt();
          stateKey.color = stateKey.start;
          stateKey.end = reader.readInt();
          stateKey.visible = reader.readFlag();
          stateKey.order = reader.readInt();
          stateKey.title = stateKey.name = stateKey.label;
          stateKey.index = stateKey.order;
          return stateKey;
        case 12:
          // Two images are read. image and icon both point at the first one, and only first and
          // second go back on the wire.
          PairedPanel pairedPanel = new PairedPanel();
          pairedPanel.first = (ImageResource) ImageResource.decoderFactory.readObject(reader);
          pairedPanel.second = (ImageResource) ImageResource.decoderFactory.readObject(reader);
          pairedPanel.image = pairedPanel.icon = pairedPanel.first;
          return pairedPanel;
        case 13:
          // start and length arrive from version 2. Earlier data gets start -10000 and length
          // 10000, the same defaults the kind-22 melody sections use when their section version is
          // below 2.
          LocalizedText localizedText = new LocalizedText();
          localizedText.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
          localizedText.text = reader.readString();
          if (version >= 2) {
            localizedText.start = reader.readInt();
            localizedText.length = reader.readInt();
          } else {
            localizedText.start = -10000;
            localizedText.length = 10000;
          }
          return localizedText;
        case 14:
          MelodyWrapper melodyWrapper = new MelodyWrapper();
          melodyWrapper.melody = (SoundResource) SoundResource.EMPTY.readObject(reader);
          return melodyWrapper;
        case 15:
          return new TimeUuidBox((TimeUuid) TimeUuid.typeToken.readObject(reader));
        case 16:
          // Four single-byte coordinates, a promotion symbol and a ply count. The symbol is
          // matched against PieceType.VALUES, and the first piece type with that symbol is used.
          ChessMove chessMove = new ChessMove();
          chessMove.fromFile = reader.readByte();
          chessMove.fromRank = reader.readByte();
          chessMove.toFile = reader.readByte();
          chessMove.toRank = reader.readByte();
          char promotionSymbol = reader.readChar();
          // Stays null when no piece type carries the symbol that was read.
          chessMove.promotion = null;
          for (int index = 0; index < PieceType.VALUES.length; index++) {
            if (promotionSymbol == PieceType.VALUES[index].symbol) {
              chessMove.promotion = PieceType.VALUES[index];
              break;
            }
          }
          chessMove.ply = reader.readInt();
          return chessMove;
        case 17:
          // An int count, then that many moves, each read through ChessMove.PIECE_ENCODER.
          EntryList entryList = new EntryList();
          int count = reader.readInt();
          // The count only sizes the first allocation, capped at 256, while the loop still reads
          // all count moves. The loop itself runs zero times for a count of zero or less.
          entryList.list = new ObjectList(initialCapacity(count), 0);
          for (int index = 0; index < count; index++) {
            entryList.list.add((ChessMove) ChessMove.PIECE_ENCODER.readObject(reader));
          }
          return entryList;
        case 18:
          // A message key, then a flag telling whether an argument array follows. Each argument is
          // an int type tag followed by its value: 0 is a string, 1 is an optional date-time
          // section and 2 is a locale read through AppLocale.sharedMarker.
          LocalizedMessage localizedMessage;
          String messageKey = reader.readString();
          if (reader.readFlag()) {
            int argCount = reader.readInt();
            // new ArrayList throws IllegalArgumentException for a negative capacity, so a negative
            // argCount fails here. A large argCount is capped at 256, and the list grows as
            // arguments are added.
            ArrayList<Object> argList = new ArrayList<>(initialCapacity(argCount));
            for (int index = 0; index < argCount; index++) {
              int argType = reader.readInt();
              Object arg = null;
              switch (argType) {
                case 0:
                  arg = reader.readString();
                  break;
                case 1:
                  arg = tryReadDateTime(reader);
                  break;
                case 2:
                  arg = AppLocale.sharedMarker.readObject(reader);
                  break;
                default:
                  // Any other tag only logs a warning. Nothing more is read for that argument, and
                  // null is stored in its slot.
                  UiFactory.logWarning("Cannot parse argument type: " + argType);
              }
              argList.add(arg);
            }
            Object[] args = argList.toArray();
            localizedMessage = new LocalizedMessage(messageKey, args);
          } else {
            // A false flag gives a message with a null argument array, which writeValue turns back
            // into a false flag.
            localizedMessage = new LocalizedMessage(messageKey, null);
          }
          return localizedMessage;
        case 19:
          Point64 point64 = new Point64();
          point64.x = reader.readLong();
          point64.y = reader.readLong();
          return point64;
        case 20:
          // Version 1 stored a single status character. Version 2 adds a byte holding the ordinal
          // minus one, and version 3 adds a second byte holding the ordinal itself, which replaces
          // the earlier result. From version 2 on, the leading character is still read but
          // ignored.
          AccountMode resultMode;
          if (version >= 2) {
            reader.readChar();
            // The version-2 byte is written as ordinal minus one, clamped at zero, so 1 is added
            // back here. Example: ordinal 4 is written as 3 and read as 4, while ordinals 0 and 1
            // are both written as 0 and read as index 1.
            resultMode = accountModeAt(reader.readByte() + 1);
            if (version >= 3) {
              // Version 3 data overwrites the version-2 result with the exact ordinal byte. The
              // two bytes lead to different modes only for ordinal 0.
              resultMode = accountModeAt(reader.readByte());
            }
          } else {
            // Maps the single character to a mode. Both 's' and '~' give LIMITED, and any other
            // character, including the '-' that writeValue emits for ordinal 0, gives INVALID.
            char flag = reader.readChar();
            switch (flag) {
              case '+':
                resultMode = AccountMode.ENABLED;
                break;
              case 'R':
                resultMode = AccountMode.ENABLED_ROOT;
                break;
              case 'b':
                resultMode = AccountMode.MINIMAL;
                break;
              case 's':
                resultMode = AccountMode.LIMITED;
                break;
              case 'x':
                resultMode = AccountMode.DELETED;
                break;
              case '~':
                resultMode = AccountMode.LIMITED;
                break;
              default:
                resultMode = AccountMode.INVALID;
                break;
            }
          }
          return resultMode;
        case 21:
          int quantityIndex = reader.readByte();
          // An index outside WorkStatus.VALUES falls back to IMAGE instead of throwing.
          if (quantityIndex >= 0 && quantityIndex < Quantity.VALUES.length) {
            return Quantity.VALUES[quantityIndex];
          } else {
            return Quantity.IMAGE;
          }
        case 22:
          // Reads the map model in two passes. The first pass reads the paused flag (from version
          // 2), the tile grid, and then twelve lists, each preceded by an optional id allocator
          // and an int count. In the second pass, cities, ships and roads, already created by the
          // first pass, get the rest of their fields through their codecs' readFields, with the
          // whole model passed in.
          MapModel mapModel = new MapModel();
          if (version >= 2) {
            mapModel.paused = reader.readFlag();
          } else {
            mapModel.paused = false;
          }
          mapModel.host = (TileGrid) TileGrid.EMPTY.readObject(reader);
          // info and grid share the same object as host, and only host is written.
          mapModel.info = mapModel.host;
          mapModel.grid = mapModel.host;
          mapModel.viewIds = readIdClock(reader);
          int viewCount = reader.readInt();
          mapModel.views = new ObjectList(initialCapacity(viewCount), 0);
          for (int index = 0; index < viewCount; index++) {
            LocalizedKey view;
            // Each slot has its own presence flag, and an absent element is stored as null so that
            // indexes match the written list.
            if (reader.readFlag()) {
              // Opens a version-1 section that restoreState below closes, matching
              // writeSmallInt(1) and writeEnd in writeValue.
              reader.readUntil(1);
              view = new LocalizedKey();
              view.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              view.name = reader.readString();
              reader.restoreState();
            } else {
              view = null;
            }
            mapModel.views.add(view);
          }
          mapModel.melodyIdSource = readIdClock(reader);
          int melodyCount = reader.readInt();
          mapModel.melodies = new ObjectList(initialCapacity(melodyCount), 0);
          for (int index = 0; index < melodyCount; index++) {
            LocalizedText text;
            if (reader.readFlag()) {
              // Melody sections are written with version 2. The returned section version decides
              // whether start and length are present; otherwise the kind-13 defaults apply.
              int inner = reader.readUntil(2);
              text = new LocalizedText();
              text.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              text.text = reader.readString();
              if (inner >= 2) {
                text.start = reader.readInt();
                text.length = reader.readInt();
              } else {
                text.start = -10000;
                text.length = 10000;
              }
              reader.restoreState();
            } else {
              text = null;
            }
            mapModel.melodies.add(text);
          }
          mapModel.melodyKeys = readIdClock(reader);
          int districtCount = reader.readInt();
          mapModel.districts = new ObjectList(initialCapacity(districtCount), 0);
          for (int index = 0; index < districtCount; index++) {
            StateKey districtState;
            if (reader.readFlag()) {
              reader.readUntil(1);
              districtState = new StateKey();
              districtState.state =
                  (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              districtState.label = reader.readString();
              districtState.start = reader.readInt();
              districtState.end = reader.readInt();
              districtState.visible = reader.readFlag();
              districtState.order = reader.readInt();
              districtState.title = districtState.name = districtState.label;
              districtState.index = districtState.order;
              reader.restoreState();
            } else {
              districtState = null;
            }
            mapModel.districts.add(districtState);
          }
          mapModel.districtIds = readIdClock(reader);
          int segmentCount = reader.readInt();
          mapModel.segments = new ObjectList(initialCapacity(segmentCount), 0);
          for (int index = 0; index < segmentCount; index++) {
            TextKey2 segment;
            if (reader.readFlag()) {
              reader.readUntil(1);
              segment = new TextKey2();
              segment.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              segment.text = reader.readString();
              segment.nameKey = segment.text;
              reader.restoreState();
            } else {
              segment = null;
            }
            mapModel.segments.add(segment);
          }
          mapModel.roadIds = readIdClock(reader);
          int bridgeCount = reader.readInt();
          mapModel.bridges = new ObjectList(initialCapacity(bridgeCount), 0);
          for (int index = 0; index < bridgeCount; index++) {
            // Bridges have no presence flag, and ItemKey.DEFAULT_TYPE reads each element whole.
            mapModel.bridges.add((ItemKey) ItemKey.DEFAULT_TYPE.readObject(reader));
          }
          mapModel.segmentIds = readIdClock(reader);
          int capCount = reader.readInt();
          mapModel.cities = new ObjectList(initialCapacity(capCount), 0);
          for (int index = 0; index < capCount; index++) {
            Cap cap;
            if (reader.readFlag()) {
              reader.readUntil(1);
              cap = new Cap();
              cap.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              reader.restoreState();
            } else {
              cap = null;
            }
            mapModel.cities.add(cap);
          }
          mapModel.cityIds = readIdClock(reader);
          int shipCount = reader.readInt();
          mapModel.ships = new ObjectList(initialCapacity(shipCount), 0);
          for (int index = 0; index < shipCount; index++) {
            Invention invention;
            if (reader.readFlag()) {
              reader.readUntil(1);
              invention = new Invention();
              invention.definition =
                  (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              invention.id = invention.definition;
              reader.restoreState();
            } else {
              invention = null;
            }
            mapModel.ships.add(invention);
          }
          mapModel.shipIds = readIdClock(reader);
          int roadCount = reader.readInt();
          mapModel.roads = new ObjectList(initialCapacity(roadCount), 0);
          for (int index = 0; index < roadCount; index++) {
            // Roads, nations and provinces are read through readLinked together with the model
            // under construction, which holds every list read so far.
            mapModel.roads.add(
                (ResourceEntry2) ResourceEntry2.COMPARATOR.readLinked(reader, mapModel)
            );
          }
          mapModel.nationIds = readIdClock(reader);
          int nationCount = reader.readInt();
          mapModel.nations = new ObjectList(initialCapacity(nationCount), 0);
          for (int index = 0; index < nationCount; index++) {
            mapModel.nations.add(
                (TranslationEntry) TranslationEntry.EMPTY.readLinked(reader, mapModel)
            );
          }
          mapModel.leagueIds = readIdClock(reader);
          int leagueCount = reader.readInt();
          mapModel.leagues = new ObjectList(initialCapacity(leagueCount), 0);
          for (int index = 0; index < leagueCount; index++) {
            KeyedItem keyedItem;
            if (reader.readFlag()) {
              reader.readUntil(1);
              keyedItem = new KeyedItem();
              keyedItem.key = (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              keyedItem.label = reader.readString();
              keyedItem.description = reader.readString();
              keyedItem.sortOrder = reader.readInt();
              keyedItem.name = keyedItem.label;
              keyedItem.peopleName = keyedItem.description;
              keyedItem.color = keyedItem.sortOrder;
              reader.restoreState();
            } else {
              keyedItem = null;
            }
            mapModel.leagues.add(keyedItem);
          }
          mapModel.districtTypeIds = readIdClock(reader);
          int eventCount = reader.readInt();
          mapModel.events = new ObjectList(initialCapacity(eventCount), 0);
          for (int index = 0; index < eventCount; index++) {
            LocalizedLabel eventLabel;
            if (reader.readFlag()) {
              reader.readUntil(1);
              eventLabel = new LocalizedLabel();
              eventLabel.identifier =
                  (UnsignedByte) UnsignedByte.CACHE_KEY.readObject(reader);
              eventLabel.kind = eventLabel.identifier;
              eventLabel.rawText = reader.readString();
              eventLabel.hintText = reader.readString();
              eventLabel.tooltipText = reader.readString();
              eventLabel.sortOrder = reader.readInt();
              eventLabel.visible = reader.readFlag();
              eventLabel.flags = reader.readByte();
              reader.restoreState();
            } else {
              eventLabel = null;
            }
            mapModel.events.add(eventLabel);
          }
          mapModel.eventIds = readIdClock(reader);
          int provinceCount = reader.readInt();
          mapModel.provinces = new ObjectList(initialCapacity(provinceCount), 0);
          for (int index = 0; index < provinceCount; index++) {
            mapModel.provinces.add((Value) Value.EMPTY.readLinked(reader, mapModel));
          }
          // The second pass runs only after all twelve lists are built, so fields read here are
          // decoded against the complete model. Element order must match the order of the
          // writeFields loops in writeValue.
          for (int index = 0; index < mapModel.cities.size; index++) {
            Cap cap = mapModel.cities.get(index);
            Cap.CODEC.readFields(reader, mapModel, cap);
          }
          for (int index = 0; index < mapModel.ships.size; index++) {
            Invention invention = (Invention) mapModel.ships.get(index);
            Invention.CODEC.readFields(reader, mapModel, invention);
          }
          for (int index = 0; index < mapModel.roads.size; index++) {
            ResourceEntry2 resourceEntry2 = (ResourceEntry2) mapModel.roads.get(index);
            ResourceEntry2.COMPARATOR.readFields(reader, mapModel, resourceEntry2);
          }
          return mapModel;
        case 23:
          // The payload is a byte array passed to GdxUtils.decodeSerialized. Any failure is
          // rethrown as WrappedIoException with the original exception as its cause.
          try {
            return GdxUtils.decodeSerialized(reader.readBytes());
          } catch (Exception exception) {
            throw new WrappedIoException(exception, "Error decompressing bitmap.", null);
          }
        case 24:
          // A flag, exactly twelve month bit vectors, then weekday and minute-of-day vectors. The
          // count of 12 is fixed on both sides and is not stored.
          DaySchedule daySchedule = new DaySchedule();
          daySchedule.alwaysOn = reader.readFlag();
          daySchedule.monthDays = new BitVector[12];
          for (int index = 0; index < 12; index++) {
            daySchedule.monthDays[index] = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
          }
          daySchedule.weekdays = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
          daySchedule.minutesOfDay = (BitVector) BitVector.DEFAULT_CODEC.readObject(reader);
          return daySchedule;
        case 25:
          return new ComparableKey((TimeUuid) TimeUuid.typeToken.readObject(reader));
        case 26:
          // Fixed layout with no version checks: an int count, a byte level, five longs and two
          // ints.
          TimerState timerState = new TimerState();
          timerState.count = reader.readInt();
          timerState.level = reader.readByte();
          timerState.startTime = reader.readLong();
          timerState.lastTime = reader.readLong();
          timerState.endTime = reader.readLong();
          timerState.pauseTime = reader.readLong();
          timerState.deadline = reader.readLong();
          timerState.offsetX = reader.readInt();
          timerState.offsetY = reader.readInt();
          return timerState;
        case 27:
          // The constructor key comes first, then the owner texture, title, description, parent
          // image and an optional view date-time.
          InfoPanel2 keyedRecord = new InfoPanel2(
              (ComparableKey) ComparableKey.ORDER.readObject(reader)
          );
          keyedRecord.owner = (MapTexture) MapTexture.CODEC.readObject(reader);
          keyedRecord.title = reader.readString();
          keyedRecord.description = reader.readString();
          keyedRecord.parent = (ImageResource) ImageResource.decoderFactory.readObject(reader);
          keyedRecord.view = tryReadDateTime(reader);
          return keyedRecord;
        case 28:
          // The identifier is read first because the constructor needs it, and metadata follows.
          IdentifiedItem identifiedItem = new IdentifiedItem(
              (PairedSourceWrapper) PairedSourceWrapper.DEFAULT_TYPE.readObject(reader)
          );
          identifiedItem.metadata = (ComparableKey) ComparableKey.ORDER.readObject(reader);
          return identifiedItem;
        default:
          // Every kind not listed above lands here. Java evaluates constructor arguments left to
          // right, so the first texture read becomes the first argument, matching writeValue,
          // which writes first before second.
          PairedSourceWrapper pairedSourceWrapper = new PairedSourceWrapper(
              (MapTexture) MapTexture.CODEC.readObject(reader),
              (MapTexture) MapTexture.CODEC.readObject(reader)
          );
          return pairedSourceWrapper;
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the original
      // Throwable propagates unchanged.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns, for each kind, the highest version its read branch tests: 9 for kind 6, 10 for kind
   * 7, 3 for kinds 10 and 20, 2 for kinds 13 and 22, and 1 for kinds whose read branch tests no
   * version. A new version check added in readValue is not reflected here unless this switch
   * changes as well.
   */
  @Override
  public final int getTypeCode() {
    switch (kind) {
      case 6:
        return 9;
      case 7:
        return 10;
      case 10:
      case 20:
        return 3;
      case 13:
      case 22:
        return 2;
      default:
        return 1;
    }
  }

  // Initial list capacity for a count read from the stream; lists grow as elements arrive.
  private static int initialCapacity(int count) {
    // Example: a count of 10 gives 10 and a count of 5000 gives 256, so a large count never forces
    // a huge allocation up front. A negative count passes through unchanged.
    return Math.min(count, 256);
  }

  private static AccountMode accountModeAt(int index) {
    // Any index outside AccountMode.VALUES, whether negative or too large, gives INVALID rather
    // than throwing. Example: index 1 gives VALUES[1], and index -1 gives INVALID.
    return index >= 0 && index < AccountMode.VALUES.length
        ? AccountMode.VALUES[index]
        : AccountMode.INVALID;
  }

  // Reads an optional id allocator section followed by its counter.
  private static IdAllocator readIdClock(TagAwareReader reader) throws Exception {
    IdAllocator ids;
    if (reader.readFlag()) {
      // The helper receives section version 1, the same value writeIdClock writes.
      ids = GameUtils2.readIdAllocator(reader, 1);
      // The counter follows the allocator data inside the same section, so it must be read before
      // restoreState closes that section.
      ids.counter = reader.readInt();
      reader.restoreState();
    } else {
      ids = null;
    }
    return ids;
  }

  /**
   * Mirrors readIdClock by writing a presence flag, then a version-1 section holding only the
   * counter. A null allocator writes just false, which reads back as null.
   */
  private static void writeIdClock(TaggedWriter writer, IdAllocator ids) throws Exception {
    if (ids != null) {
      writer.writeBoolean(true);
      writer.writeSmallInt(1);
      writer.writeInt(ids.counter);
      writer.writeEnd();
    } else {
      writer.writeBoolean(false);
    }
  }

  /**
   * Shared optional-value pattern. readFlag tells whether the value exists; if it does,
   * readUntil(1) opens its section, the fields are read and restoreState closes it. A false flag
   * returns null without reading anything else.
   */
  private static BytePair tryReadBytePair(TagAwareReader reader) throws Exception {
    BytePair bytePair = null;
    if (reader.readFlag()) {
      reader.readUntil(1);
      bytePair = new BytePair();
      bytePair.first = reader.readBytes();
      bytePair.second = reader.readBytes();
      reader.restoreState();
    }
    return bytePair;
  }

  /**
   * Inverse of tryReadBytePair: it writes true, section version 1, both arrays and then writeEnd.
   * A null pair writes only false.
   */
  private static void tryWriteBytePair(BytePair bytePair, TaggedWriter writer) throws Exception {
    if (bytePair != null) {
      writer.writeBoolean(true);
      writer.writeSmallInt(1);
      writer.writeBytes(bytePair.first);
      writer.writeBytes(bytePair.second);
      writer.writeEnd();
    } else {
      writer.writeBoolean(false);
    }
  }

  /**
   * The section holds one long of milliseconds, which is wrapped in a new DateTime; the result is
   * null when absent.
   */
  private static DateTime tryReadDateTime(TagAwareReader reader) throws Exception {
    DateTime dateTime = null;
    if (reader.readFlag()) {
      reader.readUntil(1);
      long millis = reader.readLong();
      dateTime = new DateTime(millis);
      reader.restoreState();
    }
    return dateTime;
  }

  /**
   * Writes millis in the flagged section shape that tryReadDateTime expects. Kind 18 in writeValue
   * writes the same bytes inline for date-time arguments.
   */
  private static void tryWriteDateTime(DateTime dateTime, TaggedWriter writer) throws Exception {
    if (dateTime != null) {
      writer.writeBoolean(true);
      writer.writeSmallInt(1);
      writer.writeLong(dateTime.millis);
      writer.writeEnd();
    } else {
      writer.writeBoolean(false);
    }
  }

  /**
   * Reads a version-1 section holding the build number and then a nested optional date-time
   * section, so two section markers appear when a date is present.
   */
  private static BuildVersion tryReadBuildVersion(TagAwareReader reader) throws Exception {
    BuildVersion buildVersion = null;
    if (reader.readFlag()) {
      reader.readUntil(1);
      buildVersion = new BuildVersion();
      buildVersion.number = reader.readInt();
      buildVersion.date = tryReadDateTime(reader);
      reader.restoreState();
    }
    return buildVersion;
  }

  /**
   * Writes the same nesting tryReadBuildVersion reads: the date section is closed inside the outer
   * section, before the outer writeEnd.
   */
  private static void tryWriteBuildVersion(BuildVersion buildVersion, TaggedWriter writer)
      throws Exception {
    if (buildVersion != null) {
      writer.writeBoolean(true);
      writer.writeSmallInt(1);
      writer.writeInt(buildVersion.number);
      tryWriteDateTime(buildVersion.date, writer);
      writer.writeEnd();
    } else {
      writer.writeBoolean(false);
    }
  }

  /**
   * Reads a flagged section holding one TimeUuid and wraps it in a PackProperty; the result is
   * null when absent.
   */
  private static PackProperty tryReadKey(TagAwareReader reader) throws Exception {
    PackProperty key = null;
    if (reader.readFlag()) {
      reader.readUntil(1);
      TimeUuid timeUuid = (TimeUuid) TimeUuid.typeToken.readObject(reader);
      key = new PackProperty(timeUuid);
      reader.restoreState();
    }
    return key;
  }

  /**
   * Accepts any ComparableValueBox, but its value must be a TimeUuid for the cast to succeed. It
   * writes the shape that tryReadKey reads.
   */
  private static void tryWriteKey(ComparableValueBox key, TaggedWriter writer) throws Exception {
    if (key != null) {
      writer.writeBoolean(true);
      writer.writeSmallInt(1);
      TimeUuid.typeToken.writeObject(writer, (TimeUuid) key.value);
      writer.writeEnd();
    } else {
      writer.writeBoolean(false);
    }
  }

  /**
   * The section holds raw bytes handed to the BitSet2 constructor. writeValue's kind-6 branch
   * writes bits.bits inline in this same shape.
   */
  private static BitSet2 tryReadBitSet(TagAwareReader reader) throws Exception {
    BitSet2 bits = null;
    if (reader.readFlag()) {
      reader.readUntil(1);
      byte[] data = reader.readBytes();
      bits = new BitSet2(data);
      reader.restoreState();
    }
    return bits;
  }

  /**
   * Encodes value as the record type of this codec's kind, casting value to that type, and always
   * writes the newest layout. In kinds 6, 7, 10, 13 and 20, each writeTinyInt(n) marks that the
   * fields after it are ones readValue reads only when version is at least n. A marker of 1 marks
   * fields read by every version.
   */
  @Override
  public final void writeValue(TaggedWriter writer, Object value) {
    try {
      switch (kind) {
        case 0:
          RawBytes rawBytes = (RawBytes) value;
          writer.writeBytes(rawBytes.data);
          break;
        case 1:
          TexturedRecord texturedRecord = (TexturedRecord) value;
          MapTexture.CODEC.writeObject(writer, texturedRecord.texture);
          tryWriteBytePair(texturedRecord.extra, writer);
          break;
        case 2:
          BytePair bytePair = (BytePair) value;
          writer.writeBytes(bytePair.first);
          writer.writeBytes(bytePair.second);
          break;
        case 3:
          SecretKey singleBytes = (SecretKey) value;
          writer.writeBytes(singleBytes.bytes);
          break;
        case 4:
          TimeUuid.typeToken.writeObject(writer, (TimeUuid) ((ComparableWrapper) value).value);
          break;
        case 5:
          Channel2 channel2 = (Channel2) value;
          tryWriteKey(channel2.key, writer);
          if (channel2.linkedKey != null) {
            writer.writeBoolean(true);
            writer.writeSmallInt(1);
            TimeUuid.typeToken.writeObject(writer, (TimeUuid) channel2.linkedKey.value);
            writer.writeEnd();
          } else {
            writer.writeBoolean(false);
          }
          MapTexture.CODEC.writeObject(writer, channel2.firstTexture);
          MapTexture.CODEC.writeObject(writer, channel2.secondTexture);
          writer.writeString(channel2.name);
          ImageResource.decoderFactory.writeObject(writer, channel2.channel);
          ImageResource.decoderFactory.writeObject(writer, channel2.secondImage);
          tryWriteDateTime(channel2.timestamp, writer);
          break;
        case 6:
          CompetitionRequest competitionRequest = (CompetitionRequest) value;
          writer.writeTinyInt(7);
          tryWriteBuildVersion(competitionRequest.owner, writer);
          writer.writeTinyInt(1);
          TimingLimit.CODEC.writeObject(writer, competitionRequest.settings);
          writer.writeString(competitionRequest.title);
          tryWriteKey(competitionRequest.kind, writer);
          AlarmKey.CODEC.writeObject(writer, competitionRequest.state);
          writer.writeTinyInt(2);
          tryWriteDateTime(competitionRequest.start, writer);
          tryWriteDateTime(competitionRequest.end, writer);
          writer.writeTinyInt(8);
          writer.writeLong(competitionRequest.duration);
          writer.writeTinyInt(1);
          // Fills the string slot that readValue reads and discards.
          writer.writeString(null);
          writer.writeString(competitionRequest.code);
          writer.writeTinyInt(3);
          writer.writeLong(competitionRequest.timeLimit);
          writer.writeNullableLong(competitionRequest.lastTurn);
          writer.writeTinyInt(9);
          writer.writeNullableLong(competitionRequest.firstTurn);
          writer.writeNullableLong(competitionRequest.maxClanMembers);
          writer.writeTinyInt(4);
          writer.writeBoolean(competitionRequest.rated);
          writer.writeTinyInt(5);
          writer.writeBoolean(competitionRequest.betting);
          writer.writeTinyInt(6);
          AiDifficulty.FACTORY.writeObject(writer, competitionRequest.aiMode);
          writer.writeTinyInt(1);
          writer.writeBytes(competitionRequest.data);
          // The bit set is written inline, in the flagged version-1 section shape that
          // tryReadBitSet reads.
          if (competitionRequest.bits != null) {
            writer.writeBoolean(true);
            writer.writeSmallInt(1);
            writer.writeBytes(competitionRequest.bits.bits);
            writer.writeEnd();
          } else {
            writer.writeBoolean(false);
          }
          writer.writeString(competitionRequest.label);
          break;
        case 7:
          GameConfig gameConfig = (GameConfig) value;
          writer.writeString(gameConfig.name);
          // Placeholder for the small-int slot that readValue reads and drops.
          SmallInt.tag.writeObject(writer, SmallInt.ZERO);
          writer.writeNullableLong(gameConfig.id);
          writer.writeString(gameConfig.description);
          writer.writeTinyInt(2);
          writer.writeNullableLong(gameConfig.minValue);
          writer.writeNullableLong(gameConfig.maxValue);
          writer.writeNullableLong(gameConfig.averageValue);
          writer.writeNullableLong(gameConfig.totalValue);
          writer.writeTinyInt(10);
          writer.writeNullableLong(gameConfig.lowValue);
          writer.writeNullableLong(gameConfig.highValue);
          writer.writeTinyInt(1);
          // Placeholder flag that readValue reads and drops; the real enabled flag follows.
          writer.writeBoolean(false);
          writer.writeBoolean(gameConfig.enabled);
          writer.writeTinyInt(3);
          writer.writeBoolean(gameConfig.visible);
          writer.writeTinyInt(1);
          writer.writeNullableBoolean(gameConfig.optionA);
          writer.writeNullableBoolean(gameConfig.optionB);
          writer.writeNullableBoolean(gameConfig.optionC);
          writer.writeTinyInt(9);
          writer.writeNullableBoolean(gameConfig.optionD);
          writer.writeTinyInt(1);
          writer.writeNullableBoolean(gameConfig.optionE);
          writer.writeNullableBoolean(gameConfig.optionF);
          writer.writeNullableBoolean(gameConfig.optionG);
          writer.writeNullableBoolean(gameConfig.optionH);
          writer.writeTinyInt(7);
          writer.writeNullableLong(gameConfig.rangeMin);
          writer.writeNullableLong(gameConfig.rangeMax);
          writer.writeTinyInt(1);
          Milliseconds.FACTORY.writeObject(writer, gameConfig.timeoutA);
          Milliseconds.FACTORY.writeObject(writer, gameConfig.timeoutB);
          writer.writeNullableLong(gameConfig.countA);
          writer.writeNullableLong(gameConfig.countB);
          writer.writeNullableLong(gameConfig.countC);
          writer.writeTinyInt(5);
          writer.writeNullableBoolean(gameConfig.optionI);
          // Marker 1 and marker 4 come back to back because no unversioned fields lie between
          // countC's group and optionJ.
          writer.writeTinyInt(1);
          writer.writeTinyInt(4);
          writer.writeNullableBoolean(gameConfig.optionJ);
          writer.writeTinyInt(6);
          writer.writeNullableBoolean(gameConfig.optionK);
          writer.writeTinyInt(1);
          writer.writeNullableBoolean(gameConfig.optionL);
          writer.writeTinyInt(8);
          writer.writeNullableBoolean(gameConfig.optionM);
          // The record ends with marker 1 and no fields after it, as kinds 10 and 13 also do.
          writer.writeTinyInt(1);
          break;
        case 8:
          StorePlatform storePlatform = (StorePlatform) value;
          writer.writeString(storePlatform.code);
          break;
        case 9:
          ReplayOption licenseType = (ReplayOption) value;
          // Writes only the label, which readValue matches against LicenseType.ALL ignoring case.
          writer.writeString(licenseType.label);
          break;
        case 10:
          LabelFormatter labelFormatter = (LabelFormatter) value;
          Attr.CODEC.writeObject(writer, labelFormatter.owner);
          PlayKey.DEFAULT_CODEC.writeObject(writer, labelFormatter.state);
          GameLink.defaultFactory.writeObject(writer, labelFormatter.settings);
          writer.writeString(labelFormatter.title);
          writer.writeTinyInt(2);
          writer.writeBoolean(labelFormatter.flagG);
          writer.writeBoolean(labelFormatter.rulesA);
          writer.writeBoolean(labelFormatter.rulesB);
          writer.writeBoolean(labelFormatter.sponsorA);
          writer.writeBoolean(labelFormatter.sponsorB);
          writer.writeTinyInt(3);
          writer.writeBoolean(labelFormatter.sponsorMaxRank);
          writer.writeTinyInt(1);
          TimingLimit.CODEC.writeObject(writer, labelFormatter.timingLimit);
          writer.writeLong(labelFormatter.startTime);
          writer.writeLong(labelFormatter.endTime);
          writer.writeLong(labelFormatter.playerCount);
          writer.writeLong(labelFormatter.clanLimit);
          writer.writeTinyInt(3);
          writer.writeBoolean(labelFormatter.clansAllowed);
          writer.writeBoolean(labelFormatter.timeLimitIsTwo);
          writer.writeTinyInt(2);
          writer.writeBoolean(labelFormatter.hasLastTurn);
          writer.writeTinyInt(1);
          break;
        case 11:
          StateKey stateKey = (StateKey) value;
          UnsignedByte.CACHE_KEY.writeObject(writer, stateKey.state);
          writer.writeString(stateKey.label);
          writer.writeInt(stateKey.start);
          writer.writeInt(stateKey.end);
          writer.writeBoolean(stateKey.visible);
          writer.writeInt(stateKey.order);
          break;
        case 12:
          PairedPanel pairedPanel = (PairedPanel) value;
          ImageResource.decoderFactory.writeObject(writer, pairedPanel.first);
          ImageResource.decoderFactory.writeObject(writer, pairedPanel.second);
          break;
        case 13:
          LocalizedText localizedText = (LocalizedText) value;
          UnsignedByte.CACHE_KEY.writeObject(writer, localizedText.key);
          writer.writeString(localizedText.text);
          writer.writeTinyInt(2);
          writer.writeInt(localizedText.start);
          writer.writeInt(localizedText.length);
          writer.writeTinyInt(1);
          break;
        case 14:
          MelodyWrapper melodyWrapper = (MelodyWrapper) value;
          SoundResource.EMPTY.writeObject(writer, melodyWrapper.melody);
          break;
        case 15:
          ComparableValueBox timeUuidWrapper = (TimeUuidBox) value;
          TimeUuid.typeToken.writeObject(writer, (TimeUuid) timeUuidWrapper.value);
          break;
        case 16:
          ChessMove chessMove = (ChessMove) value;
          writer.writeByte2((byte) chessMove.fromFile);
          writer.writeByte2((byte) chessMove.fromRank);
          writer.writeByte2((byte) chessMove.toFile);
          writer.writeByte2((byte) chessMove.toRank);
          // The promotion's symbol is written as a char, which readValue looks up in
          // PieceType.VALUES.
          writer.writeChar(chessMove.promotion.symbol);
          writer.writeInt(chessMove.ply);
          break;
        case 17:
          EntryList entryList = (EntryList) value;
          // Writes the count first, then each move in list order, as kind 17 in readValue reads
          // them.
          writer.writeInt(entryList.list.size);
          for (int index = 0; index < entryList.list.size; index++) {
            ChessMove.PIECE_ENCODER.writeObject(writer, (ChessMove) entryList.list.get(index));
          }
          break;
        case 18:
          LocalizedMessage localizedMessage = (LocalizedMessage) value;
          writer.writeString(localizedMessage.key);
          Object[] args = localizedMessage.args;
          if (args != null) {
            writer.writeBoolean(true);
            writer.writeInt(args.length);
            for (int index = 0; index < args.length; index++) {
              Object entry = args[index];
              // Each argument gets a type tag, chosen by checking DateTime first, then AppLocale,
              // then anything else.
              if (entry instanceof DateTime) {
                writer.writeInt(1);
                DateTime dateTime = (DateTime) entry;
                // Date-time arguments are written inline in the flagged section shape that
                // tryReadDateTime expects.
                writer.writeBoolean(true);
                writer.writeSmallInt(1);
                writer.writeLong(dateTime.millis);
                writer.writeEnd();
              } else if (entry instanceof AppLocale) {
                writer.writeInt(2);
                AppLocale locale = (AppLocale) entry;
                AppLocale.sharedMarker.writeObject(writer, locale);
              } else {
                // Any other object is stored as its toString under tag 0, so it reads back as a
                // String rather than its original type. A null argument is written as a null
                // string.
                writer.writeInt(0);
                writer.writeString(entry != null ? entry.toString() : null);
              }
            }
          } else {
            writer.writeBoolean(false);
          }
          break;
        case 19:
          Point64 point64 = (Point64) value;
          writer.writeLong(point64.x);
          writer.writeLong(point64.y);
          break;
        case 20:
          AccountMode accountMode = (AccountMode) value;
          char primary;
          // The leading character is what version-1 readers map back: ordinal 0 writes '-',
          // ordinals 2 and 3 write '~', and every other mode writes its own code.
          switch (accountMode.ordinal()) {
            case 0:
              primary = '-';
              break;
            case 2:
            case 3:
              primary = '~';
              break;
            default:
              primary = accountMode.code;
              break;
          }
          writer.writeChar(primary);
          writer.writeTinyInt(2);
          // Version-2 byte: the ordinal minus one, clamped at zero, to which readValue adds one
          // back. Example: ordinal 5 writes 4, and ordinal 0 writes 0.
          writer.writeByte2((byte) (accountMode.ordinal() - 1 > 0 ? accountMode.ordinal() - 1 : 0));
          writer.writeTinyInt(3);
          // Version-3 byte: the exact ordinal, which readValue uses in place of the version-2
          // result.
          writer.writeByte2((byte) accountMode.ordinal());
          break;
        case 21:
          // Written as the enum ordinal cast to a byte, which readValue turns back into a table
          // entry by index.
          writer.writeByte2((byte) ((WorkStatus) value).ordinal());
          break;
        case 22:
          MapModel mapModel = (MapModel) value;
          writer.writeTinyInt(2);
          writer.writeBoolean(mapModel.paused);
          writer.writeTinyInt(-2147483648);
          TileGrid.EMPTY.writeObject(writer, mapModel.host);
          // Every allocator, count and element below must stay in the order readValue consumes
          // them. Each list is preceded by its allocator.
          writeIdClock(writer, mapModel.viewIds);
          writer.writeInt(mapModel.views.size);
          for (int index = 0; index < mapModel.views.size; index++) {
            LocalizedKey view = (LocalizedKey) mapModel.views.get(index);
            if (view != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, view.key);
              writer.writeString(view.name);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.melodyIdSource);
          writer.writeInt(mapModel.melodies.size);
          for (int index = 0; index < mapModel.melodies.size; index++) {
            LocalizedText text = (LocalizedText) mapModel.melodies.get(index);
            if (text != null) {
              writer.writeBoolean(true);
              // Melody sections use section version 2, so readers take start and length from them.
              // The inner markers 2 and 1 match the standalone kind-13 layout.
              writer.writeSmallInt(2);
              UnsignedByte.CACHE_KEY.writeObject(writer, text.key);
              writer.writeString(text.text);
              writer.writeTinyInt(2);
              writer.writeInt(text.start);
              writer.writeInt(text.length);
              writer.writeTinyInt(1);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.melodyKeys);
          writer.writeInt(mapModel.districts.size);
          for (int index = 0; index < mapModel.districts.size; index++) {
            StateKey districtState = (StateKey) mapModel.districts.get(index);
            if (districtState != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, districtState.state);
              writer.writeString(districtState.label);
              writer.writeInt(districtState.start);
              writer.writeInt(districtState.end);
              writer.writeBoolean(districtState.visible);
              writer.writeInt(districtState.order);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.districtIds);
          writer.writeInt(mapModel.segments.size);
          for (int index = 0; index < mapModel.segments.size; index++) {
            TextKey2 segment = (TextKey2) mapModel.segments.get(index);
            if (segment != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, segment.key);
              writer.writeString(segment.text);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.roadIds);
          writer.writeInt(mapModel.bridges.size);
          for (int index = 0; index < mapModel.bridges.size; index++) {
            ItemKey bridge = (ItemKey) mapModel.bridges.get(index);
            // Bridges carry no presence flag, and ItemKey.DEFAULT_TYPE writes each element whole.
            ItemKey.DEFAULT_TYPE.writeObject(writer, bridge);
          }
          writeIdClock(writer, mapModel.segmentIds);
          writer.writeInt(mapModel.cities.size);
          for (int index = 0; index < mapModel.cities.size; index++) {
            Cap cap = mapModel.cities.get(index);
            if (cap != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, cap.key);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.cityIds);
          writer.writeInt(mapModel.ships.size);
          for (int index = 0; index < mapModel.ships.size; index++) {
            Invention invention = (Invention) mapModel.ships.get(index);
            if (invention != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, invention.definition);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.shipIds);
          writer.writeInt(mapModel.roads.size);
          for (int index = 0; index < mapModel.roads.size; index++) {
            ResourceEntry2 resourceEntry = (ResourceEntry2) mapModel.roads.get(index);
            // Roads, nations and provinces are written through writeLinked together with the
            // model, matching readLinked on the read side.
            ResourceEntry2.COMPARATOR.writeLinked(writer, mapModel, resourceEntry);
          }
          writeIdClock(writer, mapModel.nationIds);
          writer.writeInt(mapModel.nations.size);
          for (int index = 0; index < mapModel.nations.size; index++) {
            TranslationEntry nationEntry = (TranslationEntry) mapModel.nations.get(index);
            TranslationEntry.EMPTY.writeLinked(writer, mapModel, nationEntry);
          }
          writeIdClock(writer, mapModel.leagueIds);
          writer.writeInt(mapModel.leagues.size);
          for (int index = 0; index < mapModel.leagues.size; index++) {
            KeyedItem league = (KeyedItem) mapModel.leagues.get(index);
            if (league != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, league.key);
              writer.writeString(league.label);
              writer.writeString(league.description);
              writer.writeInt(league.sortOrder);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.districtTypeIds);
          writer.writeInt(mapModel.events.size);
          for (int index = 0; index < mapModel.events.size; index++) {
            LocalizedLabel label = (LocalizedLabel) mapModel.events.get(index);
            if (label != null) {
              writer.writeBoolean(true);
              writer.writeSmallInt(1);
              UnsignedByte.CACHE_KEY.writeObject(writer, label.identifier);
              writer.writeString(label.rawText);
              writer.writeString(label.hintText);
              writer.writeString(label.tooltipText);
              writer.writeInt(label.sortOrder);
              writer.writeBoolean(label.visible);
              writer.writeByte2(label.flags);
              writer.writeEnd();
            } else {
              writer.writeBoolean(false);
            }
          }
          writeIdClock(writer, mapModel.eventIds);
          writer.writeInt(mapModel.provinces.size);
          for (int index = 0; index < mapModel.provinces.size; index++) {
            Value province = (Value) mapModel.provinces.get(index);
            Value.EMPTY.writeLinked(writer, mapModel, province);
          }
          // After all lists, cities, ships and roads write their remaining fields in list order,
          // as readValue's second pass reads them.
          for (int index = 0; index < mapModel.cities.size; index++) {
            Cap cap = mapModel.cities.get(index);
            Cap.CODEC.writeFields(writer, mapModel, cap);
          }
          for (int index = 0; index < mapModel.ships.size; index++) {
            Invention invention = (Invention) mapModel.ships.get(index);
            Invention.CODEC.writeFields(writer, mapModel, invention);
          }
          for (int index = 0; index < mapModel.roads.size; index++) {
            ResourceEntry2 resourceEntry = (ResourceEntry2) mapModel.roads.get(index);
            ResourceEntry2.COMPARATOR.writeFields(writer, mapModel, resourceEntry);
          }
          break;
        case 23:
          MovieFrame movieFrame = (MovieFrame) value;
          try {
            // Serialization failures are wrapped in WrappedIoException with the original exception
            // as its cause.
            writer.writeBytes(GdxUtils.serialize(movieFrame, null));
          } catch (Exception exception) {
            throw new WrappedIoException(exception, "Error compressing bitmap.", null);
          }
          break;
        case 24:
          DaySchedule daySchedule = (DaySchedule) value;
          writer.writeBoolean(daySchedule.alwaysOn);
          // Exactly twelve month vectors are written, so monthDays needs at least twelve entries.
          for (int index = 0; index < 12; index++) {
            BitVector.DEFAULT_CODEC.writeObject(writer, daySchedule.monthDays[index]);
          }
          BitVector.DEFAULT_CODEC.writeObject(writer, daySchedule.weekdays);
          BitVector.DEFAULT_CODEC.writeObject(writer, daySchedule.minutesOfDay);
          break;
        case 25:
          ComparableKey comparableKey = (ComparableKey) value;
          TimeUuid.typeToken.writeObject(writer, (TimeUuid) comparableKey.value);
          break;
        case 26:
          TimerState timerState = (TimerState) value;
          writer.writeInt(timerState.count);
          writer.writeByte2(timerState.level);
          writer.writeLong(timerState.startTime);
          writer.writeLong(timerState.lastTime);
          writer.writeLong(timerState.endTime);
          writer.writeLong(timerState.pauseTime);
          writer.writeLong(timerState.deadline);
          writer.writeInt(timerState.offsetX);
          writer.writeInt(timerState.offsetY);
          break;
        case 27:
          InfoPanel2 keyedRecord = (InfoPanel2) value;
          // context and owner each go out as a flagged section holding a TimeUuid.
          tryWriteKey(keyedRecord.context, writer);
          tryWriteKey(keyedRecord.owner, writer);
          writer.writeString(keyedRecord.title);
          writer.writeString(keyedRecord.description);
          ImageResource.decoderFactory.writeObject(writer, keyedRecord.parent);
          tryWriteDateTime(keyedRecord.view, writer);
          break;
        case 28:
          IdentifiedItem identifiedItem = (IdentifiedItem) value;
          PairedSourceWrapper.DEFAULT_TYPE.writeObject(writer, identifiedItem.identifier);
          ComparableKey.ORDER.writeObject(writer, identifiedItem.metadata);
          break;
        default:
          // Every kind not listed above writes the boxed pair's first texture, then its second.
          ComparableValueBox pairedSourceWrapper = (PairedSourceWrapper) value;
          MapTexture.CODEC.writeObject(
              writer,
              (MapTexture) ((SortablePair) pairedSourceWrapper.value).first
          );
          MapTexture.CODEC.writeObject(
              writer,
              (MapTexture) ((SortablePair) pairedSourceWrapper.value).second
          );
          break;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from the stream without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because T is erased, the unchecked cast has no runtime effect, so any Throwable, checked or
    // not, is thrown as it is. The RuntimeException return type lets callers write throw
    // sneakyThrow(t), although the method never returns.
    throw (T) thrown;
  }
}
