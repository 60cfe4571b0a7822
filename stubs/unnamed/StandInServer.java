package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for the game's own server, which is not rebuilt: a plain server on this machine only, HTTP on
 * localhost:8100 (where src/main/assets/user_aoc/net/remotes.conf points every service) and HTTPS on localhost:8463
 * (where the client goes with its setting net_io_secure on), with a certificate made by the JDK's keytool at its
 * start. It reads each request (POST /raw/SERVICE-db/io-ENDPOINT/rw, or /ro-SHEET for a sheet) with the client's own
 * codec classes and answers in the reply framing that the client reads. Everything is kept in memory for the run:
 * an account exists once a guest request or a registration made it (with its profile and settings records, which
 * its sheets answer), a login checks its name and password and opens a session whose key later requests carry, a
 * password change or erasing the account takes its current password or session, and the online count is the
 * number of open sessions; a user's bonds (friends, blocked users) are kept as the user sets them, the lobby's chat lines as said,
 * the mail's talks with their posts and each user's state of them, a wall's posts (made by a test: no screen posts on a
 * wall). A request that
 * no handler serves gets the error answer "not served by the stand-in".
 *
 * A request is served by one handler, registered in the static block under its service, endpoint (and sheet) and
 * opcode: the handler reads the request's arguments from the call's reader, in the order the client writes them,
 * and writes the reply after ok() (or calls fail). Start it with main (see README.md), or in a test with start().
 */
public final class StandInServer {

	/** Reads one request's arguments and writes its reply: after ok(), the values the client's reply reader reads. */
	public interface Handler {
		void answer(StandInServer server, Call call) throws Exception;
	}

	/** One request: the session it carries, its arguments and its reply. */
	public static final class Call {
		/** The session key of the request's header; null before a login. */
		public final SecretKey session;
		public final TagAwareReader in;
		public final TaggedWriter out;

		Call(SecretKey session, TagAwareReader in, TaggedWriter out) {
			this.session = session;
			this.in = in;
			this.out = out;
		}

		/** The success flag; the reply's values follow. */
		public TaggedWriter ok() {
			out.writeBoolean(true);
			return out;
		}

		/** The error answer, which the client shows as the server's message. */
		public void fail(String message) {
			out.writeBoolean(false);
			LocalizedException2 error = new LocalizedException2(message);
			error.setStackTrace(new StackTraceElement[0]); // the stand-in's own frames are not the client's business
			FormattedException.ERROR_TYPE_A.writeObject(out, error);
		}
	}

	/**
	 * An account: its records (the account, profile and setting sheets'), its password, the client it last logged in
	 * with and its logins' times.
	 */
	public static final class Account {
		public final SessionState2 record;
		public final SocialContact profile = new SocialContact();
		public final SessionContext setting = new SessionContext();
		public String password;
		public AppInfoBuilder client;
		public final java.util.List<Long> logins = new java.util.ArrayList<>();
		/** Its memberships (the mandate sheet's): of a crew, which makes it a moderator (CREW_WARNING) or an admin. */
		public final java.util.List<TeamRoster> mandates = new java.util.ArrayList<>();

		Account(SessionState2 record, String password) {
			this.record = record;
			this.password = password;
			profile.contactId = record.key;
			profile.name = record.name;
			profile.notes = ItemList4.of();
			setting.setId(record.key);
			setting.setData(RouteGroup.create(null, null));
			// the notification flags, one bit a setting (the client reads them up to bit 21), all off
			setting.setState(new BitVector(32, false));
		}
	}

	static final Map<String, Handler> HANDLERS = new HashMap<>();

	/** Registers the handler of an opcode at "service/endpoint" (an rw request) or "service/endpoint/sheet". */
	public static void serve(String where, int opcode, Handler handler) {
		HANDLERS.put(where + " " + opcode, handler);
	}

	static {
		// the online count: a long
		serve("user/user-chat", 50, (server, call) -> call.ok().writeLong(server.sessions.size()));
		serve("user/user", 50, StandInServer::guest);
		serve("user/user", 43, StandInServer::login);
		// the account's own requests: registration, password change, erasing
		serve("user/user", 49, StandInServer::register);
		serve("user/user", 45, StandInServer::changePassword);
		serve("user/user", 10, StandInServer::updateUser);
		// the user's edited profile and its name list, as the user editor sends it after the record
		serve("user/user", 13, (server, call) -> {
			SocialContact profile = (SocialContact) SocialContact.SERIALIZER.read(call.in);
			ShapeList.FACTORY.read(call.in);
			Account caller = server.sessions.get(call.session), account = server.byId.get(profile.contactId);
			if (!server.mayEdit(caller, account)) call.fail("Not allowed.");
			else {
				account.profile.copyFrom(profile);
				call.ok();
			}
		});
		serve("user/user", 31, StandInServer::erase);
		// logout: the session ends
		serve("user/user", 48, (server, call) -> {
			server.sessions.remove(call.session);
			call.ok();
		});
		// the login's sheets: the account, its profile and its settings; its mandates follow
		serve("user/user/account", 60, (server, call) -> server.sheet(call, SessionState2.FACTORY, account -> account.record));
		serve("user/user/profile", 60, (server, call) -> server.sheet(call, SocialContact.SERIALIZER, account -> account.profile));
		serve("user/user/setting", 60, (server, call) -> server.sheet(call, SessionContext.ENCODER, account -> account.setting));
		// and the settings' edits, which they answer from then on
		serve("user/user", 12, (server, call) -> {
			SessionContext setting = (SessionContext) SessionContext.ENCODER.read(call.in);
			server.byId.get(setting.id).setting.setData(setting.data);
			server.byId.get(setting.id).setting.setState(setting.state);
			call.ok();
		});
		// whether a user has a password (the settings page shows "no password" for one signed in through a platform)
		serve("user/user", 3, (server, call) -> {
			call.in.readBoolean();
			call.in.readInt();
			Account account = server.byId.get(new MapTexture((TimeUuid) TimeUuid.codec.read(call.in)));
			call.ok().writeBoolean(account != null && account.password != null);
		});
		// a user's memberships (from, to, the user): the account's mandates
		serve("user/user/mandate", 71, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			Account account = server.byId.get(MapTexture.CODEC.read(call.in));
			call.ok().writeLong(account != null ? account.mandates.size() : 0);
			if (account != null) for (TeamRoster mandate : account.mandates) TeamRoster.CODEC.writeObject(call.out, mandate);
		});
		serve("mark/mark/mark_victory", 1, StandInServer::victories);
		serve("rank/rank/echelon", 1, StandInServer::echelons);
		// the server's statistics: its users by country, language, client and store; users online over a
		// period; the accounts; the coins moved (none are kept)
		serve("user/user", 20, StandInServer::users);
		serve("user/user/recount", 20, StandInServer::online);
		serve("user/user/account", 80, (server, call) -> call.ok().writeNullableLong((long) server.accounts.size()));
		// the sessions' client reports, as the cheat investigation counts them: none are kept
		serve("user/user/rapport", 80, (server, call) -> call.ok().writeNullableLong(0L));
		// a translator's own record in a catalogue (his count of translations): none is kept
		serve("lang/lang/helper", 11, (server, call) -> call.ok().writeBoolean(false));
		serve("cash/cash", 20, (server, call) -> {
			CoinStatsSource coins = new CoinStatsSource();
			coins.entries = new TimeSpan[0];
			CoinStatsSource.CODEC.writeObject(call.ok(), coins);
		});
		// the ratings of users in categories (count, then each category and user): the count of their wins
		serve("rank/rank/ranking", 61, (server, call) -> {
			long count = call.in.readLong();
			TaggedWriter out = call.ok();
			out.writeLong(count);
			for (long i = 0; i < count; i++) {
				Pair key = (Pair) ((LayerWrapper) LayerWrapper.DEFAULT.read(call.in)).value;
				IdFactory rating = new IdFactory((SmallInt) key.first, (MapTexture) key.second);
				rating.owner = Range4.createDefault();
				for (ChallengeCategory won : server.wins((SmallInt) key.first, (MapTexture) key.second)) {
					rating.owner.offset++;
					rating.owner.timestamp = won.date;
				}
				IdFactory.DEFAULT_KEY.writeObject(out, rating);
			}
		});
		// the packs it holds: their records, all (20) or as the browser filters them (22), one by id and revision (60)
		serve("pack/pack/sheet", 20, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			server.listPacks(call, null);
		});
		serve("pack/pack/sheet", 22, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			server.listPacks(call, (GameRecord) GameRecord.FACTORY.read(call.in));
		});
		serve("pack/pack/sheet", 60, (server, call) -> {
			Pair key = (Pair) ((PanelWrapper) PanelWrapper.FORMAT.read(call.in)).value;
			TrackedObject.TYPE.writeObject(call.ok(), server.pack((PackProperty) key.first, (AlarmKey) key.second));
		});
		// a download: its speed (the delay between chunks in ms and their size), then its bundle's bytes chunk by chunk
		serve("pack/pack", 0, (server, call) -> {
			call.ok().writeLong(25L);
			call.out.writeLong(16384L);
		});
		serve("pack/pack/cargo", 10, (server, call) -> {
			PackProperty id = null;
			if (call.in.readBoolean()) {
				call.in.enter(1);
				id = new PackProperty((TimeUuid) TimeUuid.typeToken.read(call.in));
				call.in.leave();
			}
			TrackedObject pack = server.pack(id, (AlarmKey) AlarmKey.CODEC.read(call.in));
			int offset = (int) call.in.readLong(), length = (int) call.in.readLong();
			call.ok().writeBytes(java.util.Arrays.copyOfRange(server.bundles.get(pack.kind), offset, offset + length));
		});
		// the ids of the packs that wait for review
		serve("pack/pack", 13, (server, call) -> {
			java.util.List<PackProperty> pending = new java.util.ArrayList<>();
			for (TrackedObject pack : server.packs()) {
				if (pack.state == ToggleState3.PENDING) pending.add(pack.kind);
			}
			call.ok().writeLong(pending.size());
			for (PackProperty id : pending) PackProperty.CODEC.writeObject(call.out, id);
		});
		// the coins: the economy's figures (none set), the product sheet's revision (none kept) and its one product,
		// the game's coins, which the Coins window shows
		serve("cash/cash", 22, (server, call) -> EarningsSummary.FORMAT.writeObject(call.ok(), new EarningsSummary()));
		serve("cash/cash/product", 81, (server, call) -> call.ok().writeBoolean(false));
		serve("cash/cash/product", 70, (server, call) -> {
			PurchaseRecord2 coins = new PurchaseRecord2(PurchaseRecord2.DEFAULT_PRODUCT);
			coins.title = "Coins";
			// made, and last changed, at its id's time: the client keeps the product list while each product's change time matches
			coins.purchaseTime = coins.refundTime = ((TimeUuid) coins.productId.value).timestamp();
			TaggedWriter out = call.ok();
			out.writeLong(1L);
			PurchaseRecord2.SERIALIZER.writeObject(out, coins);
		});
		// the offers of a product (the store's SKUs): one, a hundred of it at the first paid price step
		serve("cash/cash/product", 1, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			TimeUnitValue product = null;
			if (call.in.readBoolean()) {
				call.in.enter(1);
				product = new TimeUnitValue((TimeUuid) TimeUuid.typeToken.read(call.in));
				call.in.leave();
			}
			SkuItem offer = new SkuItem(new LocaleText("coins_100", product != null ? product.getType() : ProductType.CONSUMABLE));
			offer.price = SkuItem.PRICE_TABLE[1];
			offer.scale = new TimedScale();
			offer.albumKey = product;
			offer.timestamp = 100L;
			offer.titleText = "100 Coins";
			offer.purchased = true;
			TaggedWriter out = call.ok();
			out.writeLong(1L);
			SkuItem.DEFAULT_CURRENCY.writeObject(out, offer);
		});
		// the exchange rates between products that a user's purchase list prices by: none
		serve("cash/cash", 18, (server, call) -> {
			MappingTable rates = new MappingTable();
			rates.entries = new ObjectList(0, 0);
			MappingTable.NO_ENTRY.writeObject(call.ok(), rates);
		});
		// a promo code (the profile's promo dialog): one that the server holds is redeemed once
		serve("user/user", 14, (server, call) -> {
			if (server.promoCodes.remove(call.in.readString())) {
				call.ok();
				return;
			}
			// this reply's reader takes its error as a list (FormattedException.ERROR_TYPE_B)
			LocalizedException2 error = new LocalizedException2("Unknown promo code.");
			error.setStackTrace(new StackTraceElement[0]);
			call.out.writeBoolean(false);
			FormattedException.ERROR_TYPE_B.writeObject(call.out, error);
		});
		// the user search, records by key, access and memberships; friends (the bond service)
		serve("user/user/account", 79, StandInServer::search);
		serve("user/user/account", 61, (server, call) -> {
			List<SessionState2> found = new ArrayList<>();
			for (long i = call.in.readLong(); i > 0; i--) {
				MapTexture key = (MapTexture) MapTexture.CODEC.read(call.in);
				Account account = server.byId.get(key);
				// the game's AI players (a started game's nations that no one joined) are the server's users too
				AiDifficulty ai = account == null ? AiDifficulty.findByKey(key) : null;
				if (account != null) found.add(account.record);
				else if (ai != null) found.add(ai.aiProfile);
				// so is a crew (the moderators' inbox that a report writes to, AccessRules.primaryContact): a plain record
				else if (key.getKind() == UserType.CREW) found.add(SessionState2.create(key, "Crew", "Crew", null));
			}
			list(call, SessionState2.FACTORY, found);
		});
		serve("user/user", 253, StandInServer::access);
		// a user's role in a group (the user, the group, the role, a text): the user named, or the caller where the
		// group is named (the clan tab's Leave names the group twice); no role: the user leaves it; the user's
		// request to join it is settled
		serve("user/user", 64, (server, call) -> {
			Account named = server.byId.get(MapTexture.CODEC.read(call.in));
			MapTexture group = (MapTexture) MapTexture.CODEC.read(call.in);
			Account account = named != null && named.record.key.getKind() == UserType.PEER ? named : server.sessions.get(call.session);
			MemberRole2 role = (MemberRole2) MemberRole2.CODEC.read(call.in);
			account.mandates.removeIf(mandate -> mandate.getFirstTeam().equals(group));
			if (role != null) account.mandates.add(TeamRoster.create(group, account.record.key, role, account.record.name, DateTime.now()));
			server.requests.remove(server.request(account.record.key, group));
			call.ok();
		});
		// a user's request to join a group dropped (63: the user, the group)
		serve("user/user", 63, (server, call) -> {
			MapTexture user = (MapTexture) MapTexture.CODEC.read(call.in);
			server.requests.remove(server.request(user, (MapTexture) MapTexture.CODEC.read(call.in)));
			call.ok();
		});
		serve("user/user/mandate", 10, StandInServer::memberships);
		serve("user/user/mandate", 3, StandInServer::members);
		serve("user/user/request", 3, StandInServer::joinRequests);
		// a request to join a clan (62: the clan, the user, a text): a record of the request sheet
		serve("user/user", 62, (server, call) -> {
			ElementHandle request = new ElementHandle(new ComparableWrapper7(new SortablePair(MapTexture.CODEC.read(call.in), MapTexture.CODEC.read(call.in))));
			request.label = call.in.readString();
			request.first = request.second = DateTime.now();
			server.requests.add(request);
			call.ok();
		});
		// a user's requests to join (71: from, to, the user, a flag): the request sheet's records of the user
		serve("user/user/request", 71, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			MapTexture user = readId(call.in);
			List<ElementHandle> found = new ArrayList<>();
			for (ElementHandle request : server.requests) if (((Pair) request.handle.value).second.equals(user)) found.add(request);
			list(call, ElementHandle.CODEC, found);
		});
		serve("bond/bond", 12, StandInServer::relate);
		serve("bond/bond", 14, (server, call) -> {
			server.setBond((MapTexture) MapTexture.CODEC.readValue(call.in, 1), (MapTexture) MapTexture.CODEC.readValue(call.in, 1), null);
			call.ok();
		});
		serve("bond/bond/connect", 11, StandInServer::bondsOf);
		serve("bond/bond/connect", 60, (server, call) -> {
			SortablePair key = (SortablePair) ((ScrollableHost) ScrollableHost.CODEC.read(call.in)).value;
			Session.DEFAULT_KEY.writeObject(call.ok(), server.bond((MapTexture) key.first, (MapTexture) key.second));
		});
	}

	// the chat rooms (the user service's chat: the lobby): their users, lines said (20 a status line, 10 a command,
	// both kept as said) and the lines since a user's last check
	static {
		serve("user/user-chat", 41, (server, call) -> {
			MapTexture.CODEC.read(call.in);
			TaggedWriter out = call.ok();
			out.writeLong(server.sessions.size());
			for (Account account : server.sessions.values()) MapTexture.CODEC.writeObject(out, account.record.key);
		});
		serve("user/user-chat", 20, StandInServer::say);
		serve("user/user-chat", 10, StandInServer::say);
		serve("user/user-chat", 42, (server, call) -> {
			Object room = MapTexture.CODEC.read(call.in);
			long since = call.in.readLong();
			TimedEntry2 news = new TimedEntry2();
			news.owner = new ObjectList(4, 0);
			for (Said said : server.said) if (java.util.Objects.equals(said.room, room) && said.time > since) news.owner.add(said.line);
			news.count = server.sessions.size();
			news.timestamp = server.said.isEmpty() ? since : Math.max(since, server.said.get(server.said.size() - 1).time);
			TimedEntry2.EMPTY_INSTANCE.writeObject(call.ok(), news);
		});
	}

	// mail: a user-2-user talk (10: the caller's topic and the other user; one talk key for the two)
	static {
		serve("mail/mail", 10, (server, call) -> {
			Set<Object> pair = Set.of(MapTexture.CODEC.read(call.in), MapTexture.CODEC.read(call.in));
			ComparableKey2.CODEC.write(call.ok(), server.talks.computeIfAbsent(pair, users -> new ComparableKey2(newId())));
		});
		// a post (the talk, the topic and the sender, the text and two pictures): kept with the talk; its key
		serve("mail/mail", 20, (server, call) -> {
			Object talk = readId(call.in).value;
			MapTexture.CODEC.read(call.in);
			Channel2 post = new Channel2(new ComparableWrapper(newId()));
			post.firstTexture = (MapTexture) MapTexture.CODEC.read(call.in);
			post.name = call.in.readString();
			post.channel = (ImageResource) ImageResource.decoderFactory.read(call.in);
			post.secondImage = (ImageResource) ImageResource.decoderFactory.read(call.in);
			post.timestamp = DateTime.now();
			server.posts.computeIfAbsent(talk, key -> new ArrayList<>()).add(post);
			// the talk's state for each of its two users: the other user, the last post, read by its sender only
			server.talks.forEach((users, key) -> {
				if (!key.value.equals(talk)) return;
				for (Object user : users) {
					IdentifiedProvider state = new IdentifiedProvider(new TypedLink(key, (MapTexture) user));
					for (Object other : users) if (!other.equals(user)) state.sourceSeries = (MapTexture) other;
					state.sourceBlock = post.key;
					state.dirty = user.equals(post.firstTexture);
					server.states.removeIf(old -> old.owner.equals(state.owner));
					server.states.add(state);
				}
			});
			ComparableWrapper.INSTANCE.write(call.ok(), post.key);
		});
		// a talk read by a user (the talk, the user's topic, the user, the newest post, the count read): read in its state
		serve("mail/mail", 32, (server, call) -> {
			MapTexture talk = readId(call.in);
			MapTexture topic = (MapTexture) MapTexture.CODEC.read(call.in);
			for (IdentifiedProvider state : server.states) {
				if (state.owner.getType().value.equals(talk.value) && state.owner.getNode().equals(topic)) state.dirty = true;
			}
			call.ok();
		});
		// a user's talks (offset, limit, the user's topic, since, a flag): their states
		serve("mail/mail/state", 14, (server, call) -> {
			long offset = call.in.readLong(), limit = call.in.readLong();
			MapTexture topic = readId(call.in);
			List<IdentifiedProvider> found = new ArrayList<>();
			for (IdentifiedProvider state : server.states) if (state.owner.getNode().equals(topic)) found.add(state);
			list(call, IdentifiedProvider.BUFFER_FORMAT_PRIV, page(found, offset, limit));
		});
		// a talk's posts (offset, limit, the talk, since)
		serve("mail/mail/entry", 21, (server, call) -> {
			long offset = call.in.readLong(), limit = call.in.readLong();
			list(call, Channel2.BUFFER_CODEC, page(server.posts.getOrDefault(readId(call.in).value, List.of()), offset, limit));
		});
	}

	// a wall (the user service's user-wall: the threads of the clans and crews): a user's shown record of a thread (shown
	// 1: the thread, the user; none is kept, as no request marks a post shown) and the count of the thread's posts
	// after it (entry 24: the thread, the shown record's key; with none, all of them)
	static {
		serve("user/user-wall/shown", 1, (server, call) -> {
			MapTexture.CODEC.read(call.in);
			call.ok().writeBoolean(false);
		});
		serve("user/user-wall/entry", 24, (server, call) -> call.ok().writeLong(server.wall.getOrDefault(MapTexture.CODEC.read(call.in), List.of()).size()));
	}

	/** The walls' posts, by their thread's key. */
	public final Map<Object, List<ListEntry2>> wall = new HashMap<>();

	/** A post on a wall's thread (as the wall's post request, EventRouter.sendRequest, carries it: the thread, its author and text). */
	public void post(MapTexture thread, Account author, String text) {
		ListEntry2 post = new ListEntry2(new ComparableHolder3(new SortablePair(thread, newId())));
		post.group = author.record.key;
		post.label = text;
		wall.computeIfAbsent(thread, key -> new ArrayList<>()).add(post);
	}

	/** The posts of each talk, by its key's id. */
	public final Map<Object, List<Channel2>> posts = new HashMap<>();

	/** The talks' states, one for each of a talk's users. */
	public final List<IdentifiedProvider> states = new ArrayList<>();

	/** The user-2-user talks by their two users. */
	public final Map<Set<Object>, ComparableKey2> talks = new HashMap<>();

	/** A line said in a room (room, text; the lobby has no room id): the caller's name and id, and the text, kept with its time. */
	static void say(StandInServer server, Call call) {
		Object room = MapTexture.CODEC.read(call.in);
		// a user's plain line, from the sender (its id and name), of the kind that shows as said
		Account caller = server.sessions.get(call.session);
		TypedNode line = TypedNode.create(Quality.HIGH, call.in.readString());
		line.ref = caller.record.key;
		line.label = caller.record.name;
		long time = Math.max(System.currentTimeMillis(), server.said.isEmpty() ? 0 : server.said.get(server.said.size() - 1).time + 1);
		server.said.add(new Said(room, time, line));
		// no answering line: the line reaches the room's users (the sender too) by their next check
		ChatLine.DEFAULT.writeObject(call.ok(), null);
	}

	/** One line of the chat: its room, its time and the line. */
	record Said(Object room, long time, TypedNode line) {
	}

	public final List<Said> said = new ArrayList<>();

	/** The reply of a list: the count, then each record with the sheet's codec. */
	static void list(Call call, ObjectSerializer codec, List<?> records) {
		TaggedWriter out = call.ok();
		out.writeLong(records.size());
		for (Object record : records) codec.writeObject(out, record);
	}

	/** The part of a list that a request's offset and limit ask for. */
	static <T> List<T> page(List<T> records, long offset, long limit) {
		return records.subList((int) Math.min(offset, records.size()), (int) Math.min(offset + limit, records.size()));
	}

	/** An id as the requests write one: a presence flag, then the id's TimeUuid in a block of its own; null if absent. */
	static MapTexture readId(TagAwareReader in) {
		if (!in.readBoolean()) return null;
		in.enter(1);
		MapTexture id = new MapTexture((TimeUuid) TimeUuid.CODEC.read(in));
		in.leave();
		return id;
	}

	/** The user search (offset, limit, settings): the records of the kind sought whose name holds the text ("*": every one). */
	static void search(StandInServer server, Call call) {
		long offset = call.in.readLong(), limit = call.in.readLong();
		AccountSettingsEditor search = (AccountSettingsEditor) AccountSettingsEditor.CODEC.read(call.in);
		String text = "*".equals(search.query) ? "" : search.query.toLowerCase();
		List<SessionState2> found = new ArrayList<>();
		for (Account account : server.byId.values()) {
			if (account.record.key.getKind() == search.userType && account.record.name.toLowerCase().contains(text)) found.add(account.record);
		}
		found.sort(java.util.Comparator.comparing(record -> record.name));
		list(call, SessionState2.FACTORY, page(found, offset, limit));
	}

	/** The access (253: int count, ids) that the caller has on each id: all on itself, none on others. */
	static void access(StandInServer server, Call call) {
		Account caller = server.sessions.get(call.session);
		int count = call.in.readInt();
		TaggedWriter out = call.ok();
		for (int i = 0; i < count; i++) {
			MapTexture id = readId(call.in);
			Norm.CODEC.writeObject(out, caller != null && caller.record.key.equals(id) ? Norm.READ_WRITE_EXECUTE : Norm.of());
		}
	}

	/** The memberships of users (10: long count, ids, flag): their accounts' mandates. */
	static void memberships(StandInServer server, Call call) {
		List<MapTexture> users = new ArrayList<>();
		for (long i = call.in.readLong(); i > 0; i--) users.add(readId(call.in));
		List<TeamRoster> found = new ArrayList<>();
		for (MapTexture user : users) if (server.byId.containsKey(user)) found.addAll(server.byId.get(user).mandates);
		list(call, TeamRoster.CODEC, found);
	}

	/** The members of a team of a kind (3: offset, limit, team, kind, changed since, flag): the accounts' mandates in it. */
	static void members(StandInServer server, Call call) {
		long offset = call.in.readLong(), limit = call.in.readLong();
		MapTexture team = readId(call.in);
		UserType kind = (UserType) UserType.CODEC.read(call.in);
		List<TeamRoster> found = new ArrayList<>();
		for (Account account : server.byId.values()) {
			for (TeamRoster membership : account.mandates) if (membership.getFirstTeam().equals(team) && membership.getSecondTeam().getKind() == kind) found.add(membership);
		}
		list(call, TeamRoster.CODEC, page(found, offset, limit));
	}

	/** The open join requests to a team (3: offset, limit, team, kind, changed since, flag): the request sheet's records. */
	static void joinRequests(StandInServer server, Call call) {
		long offset = call.in.readLong(), limit = call.in.readLong();
		MapTexture team = readId(call.in);
		List<ElementHandle> found = new ArrayList<>();
		for (ElementHandle request : server.requests) if (((Pair) request.handle.value).first.equals(team)) found.add(request);
		list(call, ElementHandle.CODEC, page(found, offset, limit));
	}

	/** A user's request to join a group (the request sheet's record), or null. */
	ElementHandle request(MapTexture user, MapTexture group) {
		for (ElementHandle request : requests) if (request.handle.value.equals(new SortablePair(group, user))) return request;
		return null;
	}

	/** The bond of a user towards a target (the bond service's connect sheet), or null. */
	Session bond(MapTexture user, MapTexture target) {
		for (Session bond : bonds) {
			SortablePair key = (SortablePair) bond.owner.value;
			if (key.first.equals(user) && key.second.equals(target)) return bond;
		}
		return null;
	}

	/** Sets the status of a user's bond towards a target (null drops it); a mutual bond of the target's falls back to added. */
	void setBond(MapTexture user, MapTexture target, FriendStatus status) {
		Session bond = bond(user, target), other = bond(target, user);
		if (bond == null && status != null) bonds.add(bond = new Session(new ScrollableHost(user, target)));
		if (status == null) bonds.remove(bond);
		else {
			bond.player = status;
			bond.listener = new DateTime(System.currentTimeMillis());
		}
		if (other != null && other.player == FriendStatus.ADDED_MUTUAL && status != FriendStatus.ADDED_MUTUAL) other.player = FriendStatus.ADDED;
	}

	/** A user befriends (flag true: added, mutual when the target added the user too) or blocks a target (12: user, target, flag). */
	static void relate(StandInServer server, Call call) {
		MapTexture user = (MapTexture) MapTexture.CODEC.readValue(call.in, 1), target = (MapTexture) MapTexture.CODEC.readValue(call.in, 1);
		Session other = server.bond(target, user);
		if (!call.in.readBoolean()) server.setBond(user, target, FriendStatus.BLOCK);
		else if (other != null && (other.player == FriendStatus.ADDED || other.player == FriendStatus.ADDED_MUTUAL)) {
			server.setBond(user, target, FriendStatus.ADDED_MUTUAL);
			server.setBond(target, user, FriendStatus.ADDED_MUTUAL);
		} else server.setBond(user, target, FriendStatus.ADDED);
		call.ok();
	}

	/** The bonds of a user (11: offset, limit, user, changed since, blocked or not (null: both), flag), oldest first. */
	static void bondsOf(StandInServer server, Call call) {
		long offset = call.in.readLong(), limit = call.in.readLong();
		MapTexture user = readId(call.in);
		long since = Long.MIN_VALUE;
		if (call.in.readBoolean()) {
			call.in.enter(1);
			since = call.in.readLong();
			call.in.leave();
		}
		Boolean positive = call.in.readBoolean() ? call.in.readBoolean() : null;
		List<Session> found = new ArrayList<>();
		for (Session bond : server.bonds) {
			if (((SortablePair) bond.owner.value).first.equals(user) && bond.listener.millis >= since
					&& (positive == null || positive == (bond.player != FriendStatus.BLOCK))) found.add(bond);
		}
		list(call, Session.DEFAULT_KEY, page(found, offset, limit));
	}

	/** The request sheet (join requests) and the bond service's connect sheet. */
	public final List<ElementHandle> requests = new ArrayList<>();
	public final List<Session> bonds = new ArrayList<>();

	// multiplayer: the server's version, the lair's rooms (this server is its one room, under the path "room")
	static {
		serve("user/user", 30, (server, call) -> {
			AlarmRecord version = null;
			if (server.client != null) {
				version = new AlarmRecord();
				version.version = server.client.version;
				version.timestamp = server.client.buildDate;
			}
			AlarmRecord.INT_CODEC.writeObject(call.ok(), version);
		});
		serve("lair/room/sheet", 70, (server, call) -> server.list(call, Group2.BUFFER_FORMAT_PRIV, java.util.List.of(server.room())));
		// the room: how many plays it holds; where the player is (the stand-in locates nobody), or a play's join
		serve("room/play/sheet", 80, (server, call) -> {
			call.ok().writeBoolean(true);
			call.out.writeLong(server.plays.size());
		});
		serve("room/play", 6, StandInServer::join);
		serve("room/play", 8, StandInServer::create);
		serve("room/play", 10, (server, call) -> call.ok().writeLong(System.currentTimeMillis()));
		serve("room/play", 5, StandInServer::start);
		// a player's input to a game (its link, the player, then the input, streamed (3) or compressed (7))
		serve("room/game", 3, (server, call) -> server.input(call, false));
		serve("room/game", 7, (server, call) -> server.input(call, true));
		// a game's world (its link, the player): the link, the world's version and the world it holds (compressed)
		serve("room/game", 5, (server, call) -> {
			Play play = server.playOf((GameLink) GameLink.defaultFactory.read(call.in));
			GameLink.defaultFactory.writeObject(call.ok(), play.game.key);
			TimeUuid.typeToken.writeObject(call.out, play.version);
			call.out.writeBytes(Lz77Compressor.compress(GameWorld.loader.serialize(play.world)));
		});
		serve("room/play/sheet", 60, (server, call) -> {
			Play play = server.plays.get(PlayKey.INSTANCE.read(call.in));
			ProgressTracker2.CODEC.writeObject(call.ok(), play != null ? play.record : null);
		});
		// the games (in the range) of a play, or of all plays: a match's one game
		serve("room/game/sheet", 1, (server, call) -> {
			call.in.readLong();
			call.in.readLong();
			PlayKey key = (PlayKey) PlayKey.DEFAULT_CODEC.read(call.in);
			java.util.List<IdentifiedEntry> games = new java.util.ArrayList<>();
			for (Play play : server.plays.values()) {
				if (play.game != null && (key == null || key.equals(play.record.key))) games.add(play.game);
			}
			server.list(call, IdentifiedEntry.BUFFER_FORMAT, games);
		});
	}

	// the translation catalogues (the lang service), each by its marker: its record (domain 11), its locales (locale 21,
	// an item each, besides the source texts' one), which staff add and remove (69), its source texts, which staff
	// upload as a messages bundle (63), and the translations that players submit (26), both listed as phrases (21)
	static {
		serve("lang/lang/domain", 11, (server, call) -> {
			UpdateMark.CODEC.read(call.in);
			Catalogue catalogue = server.catalogues.get(MarkerValue.PARSER.read(call.in));
			ItemRecord2.CODE_TABLE.writeObject(call.ok(), catalogue != null ? catalogue.record : null);
		});
		serve("lang/lang/locale", 21, (server, call) -> {
			long offset = call.in.readLong(), limit = call.in.readLong();
			UpdateMark.CODEC.read(call.in);
			Catalogue catalogue = server.catalogues.get(MarkerValue.PARSER.read(call.in));
			List<Item> items = new ArrayList<>();
			if (catalogue != null) {
				items.add(catalogue.item(null));
				for (AppLocale locale : catalogue.locales) items.add(catalogue.item(locale));
			}
			list(call, Item.CODEC, page(items, offset, limit));
		});
		serve("lang/lang/phrase", 21, (server, call) -> {
			long offset = call.in.readLong(), limit = call.in.readLong();
			UpdateMark.CODEC.read(call.in);
			MarkerValue marker = null;
			AppLocale locale = null;
			if (call.in.readBoolean()) {
				call.in.enter(1);
				marker = (MarkerValue) MarkerValue.PARSER.read(call.in);
				locale = (AppLocale) AppLocale.CODEC.read(call.in);
				call.in.leave();
			}
			Catalogue catalogue = server.catalogues.get(marker);
			list(call, ServiceKey.CODEC, page(catalogue != null ? catalogue.phrases(locale) : List.of(), offset, limit));
		});
		serve("lang/lang", 69, (server, call) -> {
			boolean add = call.in.readBoolean();
			call.in.enter(1);
			MarkerValue marker = (MarkerValue) MarkerValue.PARSER.read(call.in);
			AppLocale locale = (AppLocale) AppLocale.CODEC.read(call.in);
			call.in.leave();
			if (!server.isStaff(server.sessions.get(call.session))) {
				call.fail("Not allowed.");
				return;
			}
			Catalogue catalogue = server.catalogue(marker);
			catalogue.locales.remove(locale);
			if (add) catalogue.locales.add(locale);
			call.ok();
		});
		serve("lang/lang", 63, (server, call) -> {
			MarkerValue marker = (MarkerValue) MarkerValue.PARSER.read(call.in);
			AppLocale locale = (AppLocale) AppLocale.CODEC.read(call.in);
			PropertyMap texts = PropertyMap.parse(call.in.readString());
			if (!server.isStaff(server.sessions.get(call.session))) {
				call.fail("Not allowed.");
				return;
			}
			Catalogue catalogue = server.catalogue(marker);
			for (int i = 0; i < texts.size(); i++) catalogue.put(locale, texts.keyAt(i), texts.get(texts.keyAt(i)), null);
			call.ok();
		});
		serve("lang/lang", 26, (server, call) -> {
			TextSource phrase = readPhrase(call.in);
			readId(call.in);
			String text = call.in.readString();
			AppLocale.CODEC.read(call.in);
			Account caller = server.sessions.get(call.session);
			Catalogue catalogue = server.translated(phrase);
			if (caller == null || catalogue == null) {
				call.fail("No such phrase.");
				return;
			}
			catalogue.put(phrase.getLocale(), phrase.getKey(), text, caller.record.key);
			call.ok();
		});
		// a translator's lock of a phrase (the phrase, his id, a flag): his for 30 s (its use time), unless another
		// translator holds it (a fresh lock of his, or his translation)
		serve("lang/lang", 25, (server, call) -> {
			TextSource asked = readPhrase(call.in);
			readId(call.in);
			call.in.readBoolean();
			Account caller = server.sessions.get(call.session);
			Catalogue catalogue = server.translated(asked);
			if (caller == null || catalogue == null) {
				call.fail("No such phrase.");
				return;
			}
			ServiceKey phrase = catalogue.phrases.get(asked);
			if (phrase != null && phrase.trailer != null && !phrase.trailer.equals(caller.record.key)
					&& (phrase.label != null || phrase.lastUsed.millis > System.currentTimeMillis() - 30000L)) {
				call.fail("Locked by another translator.");
				return;
			}
			phrase = catalogue.put(asked.getLocale(), asked.getKey(), phrase != null ? phrase.label : null, phrase != null ? phrase.header : null);
			phrase.trailer = caller.record.key;
			phrase.lastUsed = DateTime.now();
			call.ok();
		});
	}

	/** A translation catalogue: its record, its locales and its phrases (source texts and translations) by their keys. */
	public static final class Catalogue {
		public final ItemRecord2 record;
		public final List<AppLocale> locales = new ArrayList<>();
		public final Map<TextSource, ServiceKey> phrases = new java.util.LinkedHashMap<>();

		Catalogue(MarkerValue marker) {
			record = new ItemRecord2(marker);
		}

		/** The phrases of a locale (null: the source texts). */
		List<ServiceKey> phrases(AppLocale locale) {
			List<ServiceKey> found = new ArrayList<>();
			for (ServiceKey phrase : phrases.values()) if (java.util.Objects.equals(phrase.key.getLocale(), locale)) found.add(phrase);
			return found;
		}

		/** Sets a phrase's text in a locale, as its translator (null for an upload) gave it, under a new revision. */
		ServiceKey put(AppLocale locale, String name, String text, MapTexture translator) {
			ServiceKey phrase = phrases.computeIfAbsent(new TextSource(record.key, locale, name), key -> ServiceKey.create(record.key, locale, name, DateTime.now()));
			phrase.label = text;
			phrase.header = translator;
			phrase.policy = new UpdateMark(newId());
			phrase.updatedAt = DateTime.now();
			return phrase;
		}

		/** The item of a locale (null: the source texts): how many phrases it has a text for, of how many source texts. */
		Item item(AppLocale locale) {
			Item item = new Item(new SerializedValue(record.key, locale));
			item.startPos = phrases(locale).stream().filter(phrase -> phrase.label != null).count();
			item.endPos = phrases(null).size();
			item.leftEdge = item.rightEdge = DateTime.now();
			return item;
		}
	}

	/** A phrase as the translation requests write it: a presence flag, then its marker, locale and name in a block. */
	static TextSource readPhrase(TagAwareReader in) {
		in.readBoolean();
		in.enter(1);
		TextSource phrase = new TextSource((MarkerValue) MarkerValue.PARSER.read(in), (AppLocale) AppLocale.CODEC.read(in), in.readString());
		in.leave();
		return phrase;
	}

	/** The catalogue that a translation goes to (one of its locales, a source text it holds), or null. */
	Catalogue translated(TextSource phrase) {
		Catalogue catalogue = catalogues.get(phrase.getMarker());
		return catalogue != null && catalogue.locales.contains(phrase.getLocale())
				&& catalogue.phrases.containsKey(new TextSource(phrase.getMarker(), null, phrase.getKey())) ? catalogue : null;
	}

	/** The catalogue of a marker, made on its first edit. */
	Catalogue catalogue(MarkerValue marker) {
		return catalogues.computeIfAbsent(marker, Catalogue::new);
	}

	/** Whether the account is staff: a root account or a crew member (a mandate). */
	boolean isStaff(Account account) {
		return account != null && (account.record.state == AccountMode.ENABLED_ROOT || !account.mandates.isEmpty());
	}

	public final Map<MarkerValue, Catalogue> catalogues = new HashMap<>();

	/** The newest client that logged in: the version the server serves, released at its build date. */
	ReplayInfo client;
	Group2 room;
	/** The room's plays (games set up, by play key). */
	final Map<PlayKey, Play> plays = new java.util.LinkedHashMap<>();

	/** A game set up in the room: its record (as the play sheet gives it), its password and its world. */
	public static final class Play {
		public final ProgressTracker2 record;
		public String password;
		public GameWorld world;
		/** The play's game (a match form has one from its setup on), as the game sheet gives it. */
		public IdentifiedEntry game;
		/** The world's version: new with each world the play holds. */
		public TimeUuid version = newId();
		/** The players' inputs to the world's turn (each player's turn as sent), by player. */
		public final Map<MapTexture, Progress> turns = new java.util.LinkedHashMap<>();

		Play(ProgressTracker2 record) {
			this.record = record;
		}
	}

	/**
	 * A game set up (its password, its creator, name, description, picture, colour, link, settings, options, competition
	 * and compressed world, as WorldUploadTask writes them): a play in setup at turn 0, its creator's; answers its key.
	 */
	static void create(StandInServer server, Call call) throws Exception {
		TagAwareReader in = call.in;
		Play play = new Play(new ProgressTracker2(new PlayKey(newId())));
		ProgressTracker2 record = play.record;
		play.password = in.readString();
		if (in.readBoolean()) {
			in.enter(1);
			record.color = new MapTexture((TimeUuid) TimeUuid.typeToken.read(in));
			in.leave();
		}
		record.label = in.readString();
		record.tooltip = in.readString();
		record.renderer = (ImageResource) ImageResource.decoderFactory.read(in);
		record.index = in.readInt();
		record.caption = in.readString();
		record.config = (GameSettings2) GameSettings2.CONVERTER.read(in);
		GameOptionsValidator options = (GameOptionsValidator) GameOptionsValidator.TAG.read(in);
		if (options != null) {
			record.state = new BoundsRecord();
			record.state.rules = options.rules;
			record.state.requirements = options.requirements;
			record.state.sponsorship = options.sponsorship;
			record.state.reporter = record.state.details = options.reporter;
		}
		record.clock = (CompetitionRequest) CompetitionRequest.FORMAT.read(in);
		// the server sets the nations up (the make alter) in the world it holds, as the game's own code does it
		play.world = (GameWorld) GameWorld.loader.deserialize(QuickLzDecoder.decompress(in.readBytes()));
		AlterMakeAction make = new AlterMakeAction();
		make.first = DateTime.now();
		make.second = SeededRandom.createRandom();
		OrderProcessor.applyAlteration(play.world, make);
		// the world as it is stored and served (its random numbers carry the turn's submissions)
		play.world = (GameWorld) GameWorld.loader.deserialize(GameWorld.loader.serialize(play.world));
		record.currentStep = new TurnMarker(LifecyclePhase2.INIT, DateTime.now(), 0L);
		record.adoptAliases();
		if (record.config.getType().isMatch()) {
			IdentifiedEntry game = play.game = new IdentifiedEntry(new GameLink(newId()));
			game.kindCode = record.key;
			game.scope = record.color;
			game.label = record.label;
			game.description = record.tooltip;
			game.createdAt = game.updatedAt = System.currentTimeMillis();
			game.state = record.currentStep;
			server.games.put(game.key, game);
		}
		server.plays.put(record.key, play);
		PlayKey.DEFAULT_CODEC.writeObject(call.ok(), record.key);
	}

	/**
	 * Opcode 6 on a room's play connection: with no arguments the player's country (CallbackDispatcher2: the stand-in
	 * locates nobody); else a competition's Join (MultiActionCallback: the play's key, the room's and the lobby entry's
	 * ids, the password), which enrols the caller in the play.
	 */
	static void join(StandInServer server, Call call) {
		boolean keyed;
		try {
			keyed = call.in.readBoolean();
		} catch (RuntimeException noArguments) {
			Country.CODEC.writeObject(call.ok(), null);
			return;
		}
		Play play = null;
		if (keyed) {
			call.in.enter(1);
			play = server.plays.get(new PlayKey((TimeUuid) TimeUuid.typeToken.read(call.in)));
			call.in.leave();
		}
		EntityId.SERIALIZER.read(call.in);
		EntityId.SERIALIZER.read(call.in);
		String password = call.in.readString();
		if (play.password != null && !play.password.isEmpty() && !play.password.equals(password)) {
			call.fail("Wrong password.");
			return;
		}
		server.playEnrols.add(new ItemRecord(new CachedDataSource(play.record.key, server.sessions.get(call.session).record.key)));
		call.ok().writeBoolean(true);
	}

	/**
	 * A play started early by its creator (5: the play's key): the game's own start alter in the world that the play
	 * holds (the nations no one joined are left to the AI or dropped, as the world's settings say), its first turn.
	 */
	static void start(StandInServer server, Call call) {
		Play play = null;
		if (call.in.readBoolean()) {
			call.in.enter(1);
			play = server.plays.get(new PlayKey((TimeUuid) TimeUuid.typeToken.read(call.in)));
			call.in.leave();
		}
		StampedRecord start = new StampedRecord();
		start.stamp = DateTime.now();
		// a match's game starts in its world; a tournament's rounds are the server's to make (the stand-in makes none)
		if (play.game != null) OrderProcessor.applyAlteration(play.world, start);
		play.version = newId();
		play.record.currentStep = new TurnMarker(LifecyclePhase2.LIVE, start.stamp, play.world.clock.turn);
		if (play.game != null) play.game.state = play.record.currentStep;
		call.ok();
	}

	/**
	 * A player's input to a game: a join (the join's form: the player, the nation, the password) is applied to the
	 * world that the play holds as the game's own join alter does it, and enrols the player in the play and its game.
	 */
	void input(Call call, boolean compressed) throws Exception {
		Play play = playOf((GameLink) GameLink.defaultFactory.read(call.in));
		MapTexture user = (MapTexture) MapTexture.CODEC.read(call.in);
		NodeSerializer inputs = (NodeSerializer) OrderProcessor.INSTANCE.serializerRef.value;
		Progress input = (Progress) (compressed ? inputs.deserialize(QuickLzDecoder.decompress(call.in.readBytes())) : inputs.read(call.in));
		if (input instanceof SceneRecordExt) {
			SceneRecordExt join = (SceneRecordExt) input;
			if (play.password != null && !play.password.isEmpty() && !play.password.equals(join.flag)) {
				call.fail("Wrong password.");
				return;
			}
			AlterJoinMessage alter = new AlterJoinMessage();
			alter.resource = join.key;
			alter.payload = join.value;
			alter.target = join.texture;
			alter.sender = byId.get(join.key).record;
			OrderProcessor.applyAlteration(play.world, alter);
			playEnrols.add(new ItemRecord(new CachedDataSource(play.record.key, user)));
			gameEnrols.add(new StreamSession(new ComparableValue4(new SortablePair(play.game.key, user))));
		} else {
			// a player's turn: held for the turn's run, the player marked as sent in the world (the game's own send alter)
			AlterSendType sent = new AlterSendType();
			sent.resource = user;
			OrderProcessor.applyAlteration(play.world, sent);
			play.turns.put(user, input);
		}
		call.ok();
	}

	/** The play whose game has this link, or null. */
	Play playOf(GameLink link) {
		for (Play play : plays.values()) {
			if (play.game != null && play.game.key.equals(link)) return play;
		}
		return null;
	}

	/** The room this server is: its hosts and path, open for every game form, seen now. */
	Group2 room() {
		if (room == null) {
			room = new Group2(new Attr(newId()));
			room.name = "Stand-in";
			room.tags = new String[] {"localhost:8100"};
			room.note = "room";
			room.enabled = room.visible = room.active = true;
			room.label = "" + JoiningTurnRule.TYPE.symbol + GameConfig2.TYPE.symbol + DurationRange.TYPE.symbol;
			room.createdAt = DateTime.now();
		}
		room.updatedAt = DateTime.now();
		return room;
	}

	static TimeUuid newId() {
		return TimeUuid.generate(TimeUuid.defaultVersion, TimeUuid.defaultVariant);
	}

	/** A list reply: the records' count, then each record. */
	void list(Call call, ObjectSerializer codec, java.util.Collection<?> records) {
		call.ok().writeLong(records.size());
		for (Object record : records) codec.writeObject(call.out, record);
	}

	// a user's games (the hub's games list, the background daemon): the user's enrolments in the room's plays and in
	// their games, then the records of those plays and games
	static {
		serve("room/play/enrol", 71, (server, call) -> server.list(call, ItemRecord.BUFFER_FORMAT_PRIV, enrolled(server.playEnrols, call)));
		serve("room/game/enrol", 71, (server, call) -> server.list(call, StreamSession.CODEC, enrolled(server.gameEnrols, call)));
		serve("room/play/sheet", 61, (server, call) -> server.list(call, ProgressTracker2.CODEC, batch(call, PlayKey.INSTANCE, key -> server.plays.get(key).record)));
		serve("room/game/sheet", 61, (server, call) -> server.list(call, IdentifiedEntry.BUFFER_FORMAT, batch(call, GameLink.defaultFactory, server.games::get)));
	}

	/** The enrolments (each keyed by its play or game and its user) of the user a list request names, else of every user (71: up to a position). */
	static java.util.List<Identifiable> enrolled(java.util.List<? extends Identifiable> enrols, Call call) {
		call.in.readLong();
		call.in.readLong();
		MapTexture user = null;
		if (call.in.readBoolean()) {
			call.in.enter(1);
			user = new MapTexture((TimeUuid) TimeUuid.typeToken.read(call.in));
			call.in.leave();
		}
		java.util.List<Identifiable> found = new java.util.ArrayList<>();
		for (Identifiable enrol : enrols) {
			if (user == null || ((SortablePair) enrol.id().value).second.equals(user)) found.add(enrol);
		}
		return found;
	}

	/** The records of the keys a batch request (61) names. */
	static java.util.List<Object> batch(Call call, ObjectSerializer keys, java.util.function.Function<Object, Object> record) {
		java.util.List<Object> found = new java.util.ArrayList<>();
		for (long i = call.in.readLong(); i > 0; i--) found.add(record.apply(keys.read(call.in)));
		return found;
	}

	/** The enrolments in the plays and in their games (a game's enrolment is the user's session in it), the games by link. */
	public final java.util.List<ItemRecord> playEnrols = new java.util.ArrayList<>();
	public final java.util.List<StreamSession> gameEnrols = new java.util.ArrayList<>();
	public final Map<GameLink, IdentifiedEntry> games = new HashMap<>();

	public final Map<String, Account> accounts = new HashMap<>();
	public final Map<MapTexture, Account> byId = new HashMap<>();
	public final Map<SecretKey, Account> sessions = new HashMap<>();
	/** The victories won on this server, the latest last. */
	public final java.util.List<ChallengeCategory> victories = new java.util.ArrayList<>();
	/** The promo codes not yet redeemed (none is made here: an admin's promo generator would make them). */
	public final java.util.Set<String> promoCodes = new java.util.HashSet<>();
	/** The packs it holds (records as the pack sheet gives them) and their bundles' bytes. */
	public final java.util.List<TrackedObject> packs = new java.util.ArrayList<>();
	public final Map<PackProperty, byte[]> bundles = new HashMap<>();
	final SecureRandom random = new SecureRandom();
	final HttpServer http;
	final HttpsServer https;
	/** Trusts this server's certificate, as a device trusts the real server's. */
	public final SSLContext trust;

	StandInServer(HttpServer http, HttpsServer https, SSLContext trust) {
		this.http = http;
		this.https = https;
		this.trust = trust;
	}

	/** A new account with a fresh user id; its display name (the record's resource key) is its name. */
	public Account create(String name, String password) {
		Account account = new Account(SessionState2.create(MapTexture.create(UserType.PEER, System.currentTimeMillis() + byId.size()), name, name, null), password);
		accounts.put(name, account);
		byId.put(account.record.key, account);
		return account;
	}

	/** A sheet's record of the account that the query names (its user id), or an absent record. */
	void sheet(Call call, ObjectSerializer codec, java.util.function.Function<Account, Object> record) {
		Account account = byId.get(MapTexture.CODEC.read(call.in));
		codec.writeObject(call.ok(), account != null ? record.apply(account) : null);
	}

	/** Guest (AppInfo): a new account under a guest name; answers its name and password. */
	static void guest(StandInServer server, Call call) {
		AppInfoBuilder.FACTORY.read(call.in);
		String name = "Guest" + (1000 + server.accounts.size());
		String password = Long.toHexString(server.random.nextLong());
		server.create(name, password);
		TaggedWriter out = call.ok();
		out.writeString(name);
		out.writeString(password);
	}

	/** Login (AppInfo, name, password): the logon cookie (the user and a new session key) and the server's time. */
	static void login(StandInServer server, Call call) {
		AppInfoBuilder client = (AppInfoBuilder) AppInfoBuilder.FACTORY.read(call.in);
		Account account = server.accounts.get(call.in.readString());
		if (account == null || !account.password.equals(call.in.readString())) {
			call.fail("Wrong username or password.");
			return;
		}
		if (server.client == null || client.clientId.version.supports(server.client.version)) server.client = client.clientId;
		account.client = client;
		account.logins.add(System.currentTimeMillis());
		TaggedWriter out = call.ok();
		SyncTime.CODEC.writeObject(out, server.open(account));
		out.writeLong(System.currentTimeMillis());
	}

	/** A new session of the account: the logon cookie (the user and the session's key). */
	SyncTime open(Account account) {
		byte[] key = new byte[16];
		random.nextBytes(key);
		SecretKey session = SecretKey.fromBytes(key);
		sessions.put(session, account);
		return new SyncTime(account.record.key, session);
	}

	/** Registration (name, password, AppInfo): a new account under a name that is free. */
	static void register(StandInServer server, Call call) {
		String name = call.in.readString();
		String password = call.in.readString();
		AppInfoBuilder.FACTORY.read(call.in);
		if (name == null || name.isEmpty()) {
			call.fail("The username is empty.");
		} else if (server.accounts.containsKey(name)) {
			call.fail("The username is already taken.");
		} else {
			server.create(name, password);
			call.ok();
		}
	}

	/** Password change (name, current password, new password): the account's new logon cookie. */
	static void changePassword(StandInServer server, Call call) {
		Account account = server.accounts.get(call.in.readString());
		if (account == null || !account.password.equals(call.in.readString())) {
			call.fail("Wrong username or password.");
			return;
		}
		account.password = call.in.readString();
		SyncTime.CODEC.writeObject(call.ok(), server.open(account));
	}

	/**
	 * A user's edited account record (the user's own, or any user's by a root account or a crew member, as the
	 * admin's user editor sends it): it replaces the stored record, e.g. its state (banned).
	 */
	static void updateUser(StandInServer server, Call call) {
		SessionState2 record = (SessionState2) SessionState2.FACTORY.read(call.in);
		if (!server.mayEdit(server.sessions.get(call.session), server.byId.get(record.key))) {
			call.fail("Not allowed.");
			return;
		}
		server.byId.get(record.key).record.copyFrom(record);
		call.ok();
	}

	/** Whether the caller may change the account: its own, or any by a root account or a crew member (a mandate). */
	boolean mayEdit(Account caller, Account account) {
		return account != null && (caller == account || isStaff(caller));
	}

	/** Erasing an account (a presence flag, a count and the user): it and its sessions are gone. */
	static void erase(StandInServer server, Call call) {
		call.in.readBoolean();
		call.in.readInt();
		Account account = server.byId.get(new MapTexture((TimeUuid) TimeUuid.codec.read(call.in)));
		if (account == null || account != server.sessions.get(call.session)) {
			call.fail("Not your account.");
			return;
		}
		server.byId.remove(account.record.key);
		server.accounts.remove(account.record.name);
		server.sessions.values().removeIf(account::equals);
		call.ok();
	}

	/**
	 * Holds a map bundle as a pack, published (state ENABLED) or waiting for review (PENDING): its record is made
	 * from the bundle's header as the client's reader reads it (its id, revision, title and code), its size is the
	 * bundle's.
	 */
	public synchronized TrackedObject hold(byte[] bundle, ToggleState3 state) {
		BaseEntry[] header = new BaseEntry[1];
		ActionDispatcher3.getInstance().dispatch(new ErrorCallback() {
			public void onResult(Object result) { header[0] = (BaseEntry) result; }
		}, new ByteSource(bundle), false);
		TrackedObject pack = new TrackedObject(header[0].getContentId(), header[0].getVersion());
		pack.title = pack.name = pack.label = header[0].getTitle();
		pack.subtitle = pack.description = "";
		pack.code = header[0].getCode();
		pack.source = Category.DEFAULT;
		pack.state = state;
		pack.connection = pack.selection = SelectionState.NORMAL;
		pack.location = pack.access = MapTexture.NONE;
		pack.data = new byte[0];
		pack.timestamp = bundle.length;
		pack.time = System.currentTimeMillis();
		pack.start = pack.end = pack.position = pack.destination = new DateTime(pack.time);
		packs.add(pack);
		bundles.put(pack.kind, bundle);
		return pack;
	}

	/** The packs held, the game's shipped map bundles (user_aoc/map/ of its assets) among them from the first ask. */
	java.util.List<TrackedObject> packs() throws java.io.IOException {
		if (!shippedHeld) {
			shippedHeld = true;
			for (String assets : new String[] {"src/main/assets", "../src/main/assets"}) {
				File[] maps = new File(assets, "user_aoc/map").listFiles((dir, name) -> name.endsWith(".map"));
				if (maps != null) {
					for (File map : maps) hold(java.nio.file.Files.readAllBytes(map.toPath()), ToggleState3.ENABLED);
				}
			}
		}
		return packs;
	}

	boolean shippedHeld;

	/** The pack with the id, of the revision (any when null). */
	TrackedObject pack(PackProperty id, AlarmKey revision) throws java.io.IOException {
		for (TrackedObject pack : packs()) {
			if (pack.kind.equals(id) && (revision == null || pack.scope.matches(revision))) return pack;
		}
		return null;
	}

	/** The published packs that the filter takes (its listing state and its account, where it names them). */
	void listPacks(Call call, GameRecord filter) throws java.io.IOException {
		java.util.List<TrackedObject> listed = new java.util.ArrayList<>();
		for (TrackedObject pack : packs()) {
			if (pack.state != ToggleState3.PENDING && (filter == null || (filter.owner == null || filter.owner == pack.selection)
					&& (filter.reader == null || filter.reader.equals(pack.access)))) listed.add(pack);
		}
		call.ok().writeLong(listed.size());
		for (TrackedObject pack : listed) TrackedObject.TYPE.writeObject(call.out, pack);
	}

	/** Makes the account a member of a group (a crew: AccessRules.CREW_WARNING makes a moderator). */
	public void join(Account account, MapTexture group) {
		account.mandates.add(TeamRoster.create(group, account.record.key, MemberRole2.ACTOR, account.record.name, DateTime.now()));
	}

	/** Records a won game: its name, its category (ChallengeCategory.MAJOR or MINOR) and its winners. */
	public void victory(String game, SmallInt category, Account... winners) {
		ChallengeCategory record = new ChallengeCategory(new SortedKey(TimeUuid.generateDefault()));
		record.title = game;
		record.icon = category;
		record.tiers = new MapTexture[winners.length];
		for (int i = 0; i < winners.length; i++) record.tiers[i] = winners[i].record.key;
		record.date = DateTime.now();
		victories.add(record);
	}

	/** The latest victories (at most the count asked, of the category asked, or of all when none is): the latest first. */
	static void victories(StandInServer server, Call call) {
		long count = call.in.readLong();
		SmallInt category = (SmallInt) SmallInt.tag.read(call.in);
		java.util.List<ChallengeCategory> found = new java.util.ArrayList<>();
		for (int i = server.victories.size() - 1; i >= 0 && found.size() < count; i--) {
			if (category == null || category.equals(server.victories.get(i).icon)) found.add(server.victories.get(i));
		}
		TaggedWriter out = call.ok();
		out.writeLong(found.size());
		for (ChallengeCategory record : found) ChallengeCategory.CODEC.writeObject(out, record);
	}

	/** The victories that the user won, the earliest first: every rating category (a match type) counts them all. */
	java.util.List<ChallengeCategory> wins(SmallInt category, MapTexture user) {
		java.util.List<ChallengeCategory> won = new java.util.ArrayList<>();
		for (ChallengeCategory record : victories) {
			if (java.util.Arrays.asList(record.tiers).contains(user)) won.add(record);
		}
		return won;
	}

	/**
	 * The ranks of a category (at most the count asked) for a user type: the players by their wins, the most
	 * first; a rank's time is its player's last win.
	 */
	static void echelons(StandInServer server, Call call) {
		long count = call.in.readLong();
		SmallInt category = (SmallInt) SmallInt.tag.read(call.in);
		UserType type = (UserType) UserType.CODEC.read(call.in);
		java.util.List<Account> ranked = new java.util.ArrayList<>();
		for (Account account : server.byId.values()) {
			if (account.record.key.getKind() == type && !server.wins(category, account.record.key).isEmpty()) ranked.add(account);
		}
		ranked.sort((a, b) -> server.wins(category, b.record.key).size() - server.wins(category, a.record.key).size());
		TaggedWriter out = call.ok();
		out.writeLong(Math.min(count, ranked.size()));
		for (int i = 0; i < ranked.size() && i < count; i++) {
			IdProvider rank = new IdProvider(category, ranked.get(i).record.key);
			java.util.List<ChallengeCategory> won = server.wins(category, rank.userId);
			rank.time = won.get(won.size() - 1).date;
			rank.timestamp = i + 1;
			IdProvider.TYPE.writeObject(out, rank);
		}
	}

	/** The accounts counted by what a function of each gives (the client it last logged in with), as (key, count) pairs. */
	ObjectList counts(java.util.function.Function<Account, Object> key) {
		Map<Object, Long> counts = new java.util.LinkedHashMap<>();
		for (Account account : accounts.values()) counts.merge(key.apply(account), 1L, Long::sum);
		ObjectList pairs = new ObjectList(counts.size(), 0);
		counts.forEach((k, n) -> pairs.add(new Pair(k, n)));
		return pairs;
	}

	/** The users by the country, language, platform and store of the client they last logged in with; those new in 24 hours. */
	static void users(StandInServer server, Call call) {
		long day = System.currentTimeMillis() - Period.H24.durationMs, fresh = 0;
		for (Account account : server.accounts.values()) if (account.record.primaryRef.millis > day) fresh++;
		CountryStatsData.CODEC.writeObject(call.ok(), new CountryStatsData(
				server.counts(a -> a.client != null ? a.client.deviceId : null),
				server.counts(a -> a.client != null && a.client.platformSettings != null ? a.client.platformSettings.language : null),
				server.counts(a -> a.client != null && a.client.deviceInfo != null ? a.client.deviceInfo.environment : null),
				server.counts(a -> a.client != null && a.client.clientId != null && a.client.clientId.distribution != null ? a.client.clientId.distribution.market : null),
				fresh));
	}

	/** The users online over a period (the period): in each of its 24 parts, the users who logged in then. */
	static void online(StandInServer server, Call call) {
		ChartData chart = new ChartData();
		chart.period = (Period) Period.FACTORY.read(call.in);
		long span = chart.period.durationMs, start = System.currentTimeMillis() - span;
		chart.reference = new DateTime(start);
		chart.values = new long[24];
		for (Account account : server.accounts.values()) {
			boolean[] seen = new boolean[24];
			for (long time : account.logins) {
				int part = (int) ((time - start) * 24 / span);
				if (part >= 0 && part < 24 && !seen[part]) {
					seen[part] = true;
					chart.values[part]++;
				}
			}
		}
		ChartData.ADAPTER.writeObject(call.ok(), chart);
	}

	/** Reads a request with the client's codecs and answers it; requests are served one at a time. */
	void handle(HttpExchange exchange) throws java.io.IOException {
		try {
			answer(exchange);
		} catch (Throwable e) {
			// a request that can't be read: an HTTP error, which the client takes as an error answer
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		}
	}

	void answer(HttpExchange exchange) throws java.io.IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		// with net_io_binary off the client sends and reads hex text
		boolean text = type != null && type.startsWith("text/plain");
		if (text) body = HexCodec.INSTANCE.toBytes(new String(body, "US-ASCII").trim());
		// /raw/SERVICE-db/io-ENDPOINT/rw or /raw/SERVICE-db/io-ENDPOINT/ro-SHEET
		String[] path = exchange.getRequestURI().getPath().split("/");
		String where = path.length == 5 ? path[2].replaceFirst("-db$", "") + "/" + path[3].replaceFirst("^io-", "")
				+ (path[4].startsWith("ro-") ? "/" + path[4].substring(3) : "") : exchange.getRequestURI().getPath();
		ChunkedBuffer reply = new ChunkedBuffer(256);
		TaggedWriter out = new TaggedWriter(new BinaryWriter(reply));
		synchronized (this) {
			TagAwareReader in = new TagAwareReader(new BinaryReader2(new ByteBufferReader(body)));
			// the request's block (its pool's count), the session header, the flush flag, the opcode
			int block = in.readUntil(0);
			SessionConfig header = (SessionConfig) SessionConfig.serializer.read(in);
			in.readBoolean();
			int opcode = in.readByte() & 0xFF;
			out.writeSmallInt(block);
			Call call = new Call(header != null ? header.key : null, in, out);
			Handler handler = HANDLERS.get(where + " " + opcode);
			try {
				if (handler != null) {
					handler.answer(this, call);
				} else if (where.split("/").length == 3 && (opcode == 60 || opcode == 61 || opcode == 70 || opcode == 71 || opcode == 14 || opcode == 11)) {
					// a sheet that no request stored anything in: an absent record (60), else an empty list (the
					// ranges 70 and 71, records by key 61, the queries by index 11 and 14)
					if (opcode == 60) call.ok().writeBoolean(false);
					else call.ok().writeLong(0L);
				} else {
					throw new IllegalStateException("not served by the stand-in");
				}
			} catch (Exception e) {
				System.out.println("StandInServer: " + where + " " + opcode + ": " + e);
				ChunkedBuffer error = new ChunkedBuffer(256);
				out = new TaggedWriter(new BinaryWriter(reply = error));
				out.writeSmallInt(block);
				new Call(null, in, out).fail(handler == null ? "not served by the stand-in" : e.toString());
			}
			out.writeEnd();
		}
		byte[] bytes = reply.toByteArray();
		if (text) bytes = HexCodec.INSTANCE.toText(bytes).getBytes("US-ASCII");
		exchange.getResponseHeaders().set("Content-Type", text ? "text/plain" : "application/octet-stream");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	/** Starts the server on localhost:8100 (HTTP) and localhost:8463 (HTTPS), with a certificate made now. */
	public static StandInServer start() throws Exception {
		char[] password = "stand-in".toCharArray();
		File store = File.createTempFile("stand-in", ".p12");
		store.delete();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "localhost",
				"-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost", "-ext",
				// the translation services' hosts too, which TranslationStandIn serves on this certificate
				"SAN=dns:localhost,ip:127.0.0.1,dns:www.googleapis.com,dns:translate.yandex.net,dns:api.cognitive.microsoft.com,dns:api.cognitive.microsofttranslator.com",
				"-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stand-in").inheritIO().start();
		if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, password);
		}
		store.delete();
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		SSLContext serverContext = SSLContext.getInstance("TLS");
		serverContext.init(keyManagers.getKeyManagers(), null, null);
		KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
		trusted.load(null, null);
		trusted.setCertificateEntry("localhost", keys.getCertificate("localhost"));
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagers.init(trusted);
		SSLContext trust = SSLContext.getInstance("TLS");
		trust.init(null, trustManagers.getTrustManagers(), null);

		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 8100), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", 8463), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
		StandInServer server = new StandInServer(http, https, trust);
		http.createContext("/", server::handle);
		https.createContext("/", server::handle);
		http.start();
		https.start();
		return server;
	}

	/** Lets this JVM's HTTPS connections trust the server's certificate, as a device trusts the real server's. */
	public void trustIn() {
		HttpsURLConnection.setDefaultSSLSocketFactory(trust.getSocketFactory());
	}

	public void stop() {
		http.stop(0);
		https.stop(0);
	}

	// the pool service's schedule (the official events list, AnalysisController.requestAnalysis: the plans, their
	// spaces and their details, each from a position on): no request the client shows schedules an event, so the
	// server holds none and each list is empty
	static {
		serve("pool/pool/setup", 21, (server, call) -> call.ok().writeLong(0L));
		serve("pool/pool/event", 21, (server, call) -> call.ok().writeLong(0L));
		serve("pool/pool/space", 21, (server, call) -> call.ok().writeLong(0L));
		// a game by its link, as a game link opens it (the room's game sheet; absent when unknown)
		serve("room/game/sheet", 60, (server, call) -> IdentifiedEntry.BUFFER_FORMAT.writeObject(call.ok(), server.games.get(GameLink.defaultFactory.read(call.in))));
	}

	/** Runs the server until the process is ended. */
	public static void main(String[] args) throws Exception {
		// alone, without the game beside it: the error codec asks the running platform which device it writes for
		GameContext.register(new PlatformBase() {
			public boolean supportsType(StorageRoot root) { return false; }
			public void onConfigChange(int w, int h, String renderer, String vendor) {}
			public SystemInfoBase createInput() { return null; }
			public long getFreeSpace(StorageRoot root) { return 0; }
			public long getTotalSpace(StorageRoot root) { return 0; }
			public void dispose() {}
		}, false);
		start();
		System.out.println("StandInServer: serving http://localhost:8100 and https://localhost:8463");
	}
}
