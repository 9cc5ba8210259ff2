// Stand-in for the game's server (poker-server.example/userone, 203.0.113.34/p2pwf), not rebuilt: the pages of ref/SERVER_PROTOCOL.md from in-memory state.
package pokerserver;

import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameServer {
	private static HttpServer server;
	private static final Random RND = new Random();
	private static final Pattern PAIR = Pattern.compile("\"((?:\\\\.|[^\"\\\\])*)\"\\s*:\\s*\"((?:\\\\.|[^\"\\\\])*)\"");
	private static final String[] BOTS = { "Alex Turner", "Maria", "John Smith", "Priya", "Carlos", "Yuki", "Olivia Brown",
			"Ahmed", "Sophie", "Liam", "Chen Wei", "Emma", "Noah", "Fatima", "Lucas", "Anna", "Diego", "Mei" };
	private static final Map<String, User> users = new LinkedHashMap<>();
	private static final Map<String, Table> tables = new HashMap<>();
	private static final Map<String, String> registrations = new HashMap<>(); // player id (both forms) -> push (GCM) registration id
	private static int nextTable = 1000;

	static final class User {
		String id, name = "Player", img = "", items = "";
		long balance, points;
		int avatar;
		final Set<String> friends = new HashSet<>();
	}

	static final class Seat {
		User u;
		int no, cat;
		long stack, bet;
		String as = "00";
		int[] cards, five;
		boolean inHand, folded, allin, acted, ready, left, won;
	}

	static final class Table {
		String id;
		long amount, cmb, endedAt;
		final List<Seat> seats = new ArrayList<>();
		boolean started;
		int state, shown; // state: 0 no hand yet, 1 hand running, 2 hand over
		String round = "preflop";
		Seat dealer, turn;
		List<Integer> deck;
	}

	/** A flat JSON object whose values are all strings, as the client reads them. */
	static final class Out {
		private final StringBuilder b = new StringBuilder("{");

		Out put(String k, Object v) {
			if (b.length() > 1)
				b.append(',');
			b.append(q(k)).append(':').append(q(String.valueOf(v)));
			return this;
		}

		public String toString() {
			return b + "}";
		}
	}

	public static synchronized String start() {
		if (server == null) {
			for (int i = 0; i < BOTS.length; i++) {
				User b = user("b" + (i + 1));
				b.name = BOTS[i];
				b.balance = 10000L * (1 + RND.nextInt(100000));
				b.points = RND.nextInt(50000);
				b.avatar = 1 + RND.nextInt(12);
			}
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			server.createContext("/", ex -> {
				String[] path = ex.getRequestURI().getPath().split("/");
				byte[] body = ex.getRequestBody().readAllBytes();
				String json = body.length > 0 ? new String(body, StandardCharsets.UTF_8) : String.valueOf(ex.getRequestHeaders().getFirst("json"));
				String answer = null;
				if (path.length == 3 && (path[1].equals("userone") || path[1].equals("p2pwf")))
					synchronized (GameServer.class) {
						answer = page(path[1].equals("p2pwf"), path[2], parse(json));
					}
				byte[] out = (answer == null ? "unknown page" : answer).getBytes(StandardCharsets.UTF_8);
				ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
				ex.getResponseBody().write(out);
				ex.close();
			});
			server.start();
		}
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public static void main(String[] args) {
		System.out.println(start());
	}

	private static String page(boolean p2pwf, String page, Map<String, String> q) {
		String id = q.containsKey("id") ? q.get("id") : q.get("user_id");
		Table t = tables.get(q.containsKey("table_id") ? q.get("table_id") : q.get("tid"));
		Seat s = seat(t, id);
		switch (page) {
		case "getFivePlayers.php": {
			List<User> bots = bots(",");
			Out o = new Out();
			for (int i = 0; i < Integer.parseInt(q.getOrDefault("limit", "6")) && i < bots.size(); i++)
				o.put("player " + i + " id", bots.get(i).id).put("player " + i + " name", bots.get(i).name).put("player " + i + " avtar", bots.get(i).avatar);
			return o.toString();
		}
		case "getNewPlayer.php": {
			User b = bots("," + q.getOrDefault("players", "") + ",").get(0);
			return new Out().put("player name", b.name).put("player id", b.id).toString();
		}
		case "addMoney.php":
			return "" + (user(id).balance += Long.parseLong(q.get("amount")));
		case "leaderboard2.php":
			return leaderboard(p2pwf, id);
		case "setCRC.php": // the tamper check before a purchase: never confirms the client's code
			return new Out().put("crc", ~Long.parseLong(q.getOrDefault("crc", "0"))).toString();
		case "addStoreItems.php":
			user(id).items += q.get("item_no") + ":" + q.get("item_name") + ",";
			return "added";
		case "pwfFriendsDetails.php": {
			List<User> list = new ArrayList<>();
			for (String f : (q.getOrDefault("fr", "") + "," + q.getOrDefault("frl", "")).split(","))
				if (find(f) != null && !list.contains(find(f)))
					list.add(find(f));
			return friends(list);
		}
		case "pwfAddFriend.php":
		case "pwfAddFriendWhileGame.php": {
			User me = user(id);
			List<User> added = new ArrayList<>();
			for (String f : q.getOrDefault("fr", "").split(","))
				if (find(f.trim()) != null && find(f.trim()) != me && me.friends.add(find(f.trim()).id)) {
					added.add(find(f.trim()));
					find(f.trim()).friends.add(me.id);
				}
			return friends(added);
		}
		case "setGCM.php": // the client's push registration, under its id and its private tables' form (without the prefix)
			registrations.put(id, q.get("gcm_id"));
			registrations.put(id.substring(2), q.get("gcm_id"));
			return "set";
		case "pwfSendInvitation.php":
			if (!tables.containsKey(q.get("table_Id")))
				return "fail";
			for (String f : q.get("id").replace("'", "").split(","))
				if (registrations.containsKey(f))
					GCMRegistrar.send(registrations.get(f), Map.of("title", "Invite", "id", q.get("user_Id"), "name", user(q.get("user_Id")).name,
							"tableId", q.get("table_Id"), "tableAmount", q.get("table_amount")));
			return "sent";
		case "pwfGetTable.php":
			t = new Table();
			t.id = "" + nextTable++;
			t.amount = Long.parseLong(q.get("table_amount"));
			tables.put(t.id, t);
			sit(t, q);
			return players(t).put("tid", t.id).toString();
		case "pwfJoin.php":
			if (t == null)
				return "fail";
			if (s == null && t.seats.size() == 7)
				return "full";
			if (s == null)
				sit(t, q);
			return "entered";
		}
		if (s == null)
			return !page.startsWith("pwf") ? null : page.equals("pwfOnStarted.php") || page.equals("pwfResetGame.php") ? "fail1" : "fail";
		switch (page) {
		case "pwfUpdateBeforeStart.php":
			return t.started ? players(t).put("s", "start").toString() : players(t).toString();
		case "pwfStartGame.php":
			if (t.seats.get(0) != s)
				return "fail";
			t.started |= t.seats.size() > 1;
			return t.started ? "started" : "wait";
		case "pwfOnStarted.php":
			return t.started ? "gamestarted" : players(t).toString();
		case "pwfResetGame.php":
			s.ready = true;
			if (t.started && t.state != 1 && (t.seats.stream().allMatch(x -> x.ready || x.left) || System.currentTimeMillis() - t.endedAt > 20000))
				deal(t);
			if (seat(t, id) == null) // busted or gone
				return "fail1";
			return t.state == 1 && s.inHand ? new Out().put("r", "started").put("turnid", t.turn.u.id).put("pc", cards(s.cards)).toString() : "not started";
		case "pwfMove.php":
			if (t.state == 1 && t.turn == s) {
				String move = q.get("move");
				if (move.equals("fold"))
					s.folded = true;
				else if (move.equals("call"))
					post(s, t.cmb - s.bet);
				else
					post(s, move.equals("allin") ? s.stack : Math.max(t.cmb, Long.parseLong(q.get("pbet"))) - s.bet);
				if (s.bet > t.cmb) {
					t.cmb = s.bet;
					t.seats.forEach(x -> x.acted = false);
				}
				s.acted = true;
				advance(t);
			}
			return state(t);
		case "pwfUpdate.php":
			return state(t);
		case "pwfChangeAS.php":
			s.as = q.get("as");
			return "changed";
		case "pwfQuitTable.php":
			s.u.balance += s.stack;
			s.stack = 0;
			s.left = true;
			if (t.state != 1 || !s.inHand)
				t.seats.remove(s);
			else if (!s.folded) {
				s.folded = true;
				if (t.turn == s)
					advance(t);
				else if (live(t).size() == 1)
					finish(t);
			}
			if (t.seats.stream().allMatch(x -> x.left))
				tables.remove(t.id);
			return "left";
		}
		return null;
	}

	private static String leaderboard(boolean list, String id) {
		List<User> top = new ArrayList<>(users.values()), level = new ArrayList<>(users.values());
		top.sort((a, b) -> Long.compare(b.balance, a.balance));
		level.sort((a, b) -> Long.compare(b.points, a.points));
		if (list) { // PlayWithFriends: "<top>`<level>", entries joined by ^, each "id,name,balance,points,rank"
			StringBuilder b = new StringBuilder();
			for (List<User> l : Arrays.asList(top, level))
				for (int i = 0; i < 10 && i < l.size(); i++)
					b.append(i == 0 ? (l == top ? "" : "`") : "^").append(l.get(i).id).append(',').append(l.get(i).name.replaceAll("[,^`]", " "))
							.append(',').append(l.get(i).balance).append(',').append(l.get(i).points).append(',').append(i + 1);
			return b.toString();
		}
		Out o = new Out();
		for (String prefix : new String[] { "player ", "level player " })
			for (int i = 0; i < 10; i++) {
				User u = i < top.size() ? (prefix.length() == 7 ? top : level).get(i) : null;
				if (u != null)
					o.put(prefix + i + " id", u.id).put(prefix + i + " name", u.name).put(prefix + i + " balance", u.balance);
				o.put(prefix + i + " points", u == null ? 0 : u.points);
			}
		User me = users.get(id);
		return o.put("world rank", top.indexOf(me) < 0 ? top.size() + 1 : top.indexOf(me) + 1)
				.put("level rank", level.indexOf(me) < 0 ? level.size() + 1 : level.indexOf(me) + 1).toString();
	}

	private static void sit(Table t, Map<String, String> q) {
		Seat s = new Seat();
		s.u = user(q.get("user_id"));
		s.u.name = q.getOrDefault("n", s.u.name);
		s.u.img = q.getOrDefault("imgurl", "");
		s.u.balance = Long.parseLong(q.getOrDefault("cb", "" + s.u.balance)) - t.amount;
		s.stack = t.amount;
		s.as = q.getOrDefault("as", "00");
		while (seatNo(t, s.no) != null)
			s.no++;
		t.seats.add(s);
		t.seats.sort(Comparator.comparingInt(x -> x.no));
	}

	private static void deal(Table t) {
		for (Seat s : t.seats)
			if (!s.left && (s.stack == 0 && s.as.charAt(0) == '1' || s.stack < t.amount && s.as.charAt(1) == '1')) {
				s.u.balance -= t.amount - s.stack;
				s.stack = t.amount;
			}
		t.seats.removeIf(s -> s.left || s.stack == 0);
		if (t.seats.size() < 2)
			return;
		t.deck = new ArrayList<>();
		for (int c = 0; c < 52; c++)
			t.deck.add(c);
		Collections.shuffle(t.deck, RND);
		for (Seat s : t.seats) {
			s.inHand = true;
			s.folded = s.allin = s.acted = s.ready = s.won = false;
			s.bet = 0;
			s.cards = new int[] { t.deck.remove(0), t.deck.remove(0) };
		}
		t.dealer = next(t, t.dealer, false);
		Seat sb = t.seats.size() == 2 ? t.dealer : next(t, t.dealer, false), bb = next(t, sb, false);
		post(sb, t.amount / 100);
		post(bb, t.amount / 50);
		t.cmb = Math.max(sb.bet, bb.bet);
		t.round = "preflop";
		t.state = 1;
		t.shown = 0;
		t.turn = bb;
		advance(t);
	}

	private static void post(Seat s, long chips) {
		chips = Math.max(0, Math.min(chips, s.stack));
		s.stack -= chips;
		s.bet += chips;
		s.allin = s.stack == 0;
	}

	/** After the player on turn: the next to act, the next round, or the hand's end. */
	private static void advance(Table t) {
		if (live(t).size() == 1) {
			finish(t);
			return;
		}
		Seat n = next(t, t.turn, true);
		if (n != null && (!n.acted || n.bet < t.cmb)) {
			t.turn = n;
			return;
		}
		if (t.round.equals("river") || live(t).stream().filter(s -> !s.allin).count() < 2) {
			t.shown = 5;
			finish(t);
			return;
		}
		t.round = t.round.equals("preflop") ? "flop" : t.round.equals("flop") ? "turn" : "river";
		t.shown = t.round.equals("flop") ? 3 : t.shown + 1;
		t.seats.forEach(s -> s.acted = false);
		t.turn = t.dealer;
		advance(t);
	}

	/** Ends the hand: the pot (and side pots) go to the best hands among the players still in. */
	private static void finish(Table t) {
		t.state = 2;
		t.endedAt = System.currentTimeMillis();
		List<Seat> live = live(t);
		Map<Seat, Long> score = new HashMap<>();
		for (Seat s : live) {
			List<Integer> seven = new ArrayList<>(t.deck.subList(0, 5));
			seven.add(s.cards[0]);
			seven.add(s.cards[1]);
			s.five = new int[5];
			score.put(s, best(seven, s.five));
			s.cat = (int) (score.get(s) >> 20);
		}
		long prev = 0, carry = 0;
		List<Seat> last = live;
		for (long level : new TreeSet<>(t.seats.stream().map(s -> s.bet).toList())) {
			long lv = level, pv = prev;
			for (Seat s : t.seats)
				carry += Math.min(s.bet, level) - Math.min(s.bet, prev);
			prev = level;
			List<Seat> in = live.stream().filter(s -> s.bet >= lv).toList();
			if (in.isEmpty())
				continue;
			long top = in.stream().mapToLong(score::get).max().getAsLong();
			last = in.stream().filter(s -> score.get(s) == top).toList();
			award(last, carry, t.seats.stream().filter(s -> s.bet > pv).count() > 1); // a slice only one player put in goes back unwon
			carry = 0;
		}
		award(last, carry, true);
	}

	private static void award(List<Seat> winners, long chips, boolean won) {
		for (int i = 0; i < winners.size(); i++) {
			winners.get(i).stack += chips / winners.size() + (i == 0 ? chips % winners.size() : 0);
			winners.get(i).won |= won && chips > 0;
		}
	}

	private static long best(List<Integer> cards, int[] five) {
		long best = -1;
		for (int a = 0; a < cards.size(); a++)
			for (int b = a + 1; b < cards.size(); b++) {
				int[] h = new int[5];
				for (int i = 0, k = 0; i < cards.size(); i++)
					if (i != a && i != b)
						h[k++] = cards.get(i);
				long sc = score(h);
				if (sc > best) {
					best = sc;
					System.arraycopy(h, 0, five, 0, 5);
				}
			}
		return best;
	}

	/** category (0 high card .. 9 royal flush) << 20 | values by count, then value. */
	private static long score(int[] h) {
		int[] cnt = new int[15];
		boolean flush = true;
		for (int c : h) {
			cnt[c % 13 + 2]++;
			flush &= c / 13 == h[0] / 13;
		}
		List<Integer> v = new ArrayList<>();
		for (int x = 14; x >= 2; x--)
			if (cnt[x] > 0)
				v.add(x);
		v.sort((x, y) -> cnt[y] != cnt[x] ? cnt[y] - cnt[x] : y - x);
		boolean wheel = v.size() == 5 && v.get(0) == 14 && v.get(1) == 5, straight = wheel || v.size() == 5 && v.get(0) - v.get(4) == 4;
		int c0 = cnt[v.get(0)];
		int cat = straight && flush ? (v.get(0) == 14 && !wheel ? 9 : 8) : c0 == 4 ? 7 : c0 == 3 && v.size() == 2 ? 6 : flush ? 5
				: straight ? 4 : c0 == 3 ? 3 : c0 == 2 && v.size() == 3 ? 2 : c0 == 2 ? 1 : 0;
		long k = 0;
		for (int x : v)
			k = k << 4 | x;
		return (long) cat << 20 | (straight ? (wheel ? 5 : v.get(0)) : k);
	}

	/** The player list (setPlayers / updatePlayers). */
	private static Out players(Table t) {
		Out o = new Out().put("count", t.seats.size()).put("gmstrtd", t.started ? 1 : 0);
		for (int i = 1; i <= t.seats.size(); i++) {
			Seat s = t.seats.get(i - 1);
			o.put("p" + i + "id", s.u.id).put("p" + i + "st", s.no).put("p" + i + "pic", s.u.img).put("p" + i + "img", s.u.img)
					.put("p" + i + "n", s.u.name).put("p" + i + "b", s.u.balance).put("p" + i + "tb", s.stack).put("p" + i + "tbt", s.bet)
					.put("p" + i + "sts", !s.inHand || s.folded ? "fold" : s.allin ? "allin" : "playing");
		}
		return o;
	}

	/** The game-state JSON (checkRound). */
	private static String state(Table t) {
		StringBuilder dc = new StringBuilder();
		for (int i = 0; i < t.shown; i++)
			dc.append(i == 0 ? "" : ",").append(card(t.deck.get(i)));
		Out o = players(t).put("r", t.state == 2 ? "game over" : t.round).put("turnid", t.turn == null ? "" : t.turn.u.id).put("cmb", t.cmb)
				.put("dc", t.shown == 0 ? "1:1,1:1,1:1" : dc);
		if (t.state == 2 && live(t).size() > 1) {
			int w = 0;
			for (int i = 1; i <= t.seats.size(); i++) {
				Seat s = t.seats.get(i - 1);
				if (!s.inHand || s.folded)
					continue;
				o.put("p" + i + "idc", s.u.id).put("p" + i + "c", cards(s.cards));
				if (s.won) {
					o.put("w" + ++w + "id", s.u.id).put("w" + w + "hd", 10 - s.cat);
					for (int j = 0; j < 5; j++)
						o.put("w" + w + "cv" + (j + 1), card(s.five[j]).split(":")[0]).put("w" + w + "cs" + (j + 1), s.five[j] / 13 + 1);
				}
			}
			o.put("wc", w);
		}
		return o.toString();
	}

	private static List<Seat> live(Table t) {
		return t.seats.stream().filter(s -> s.inHand && !s.folded).toList();
	}

	private static Seat next(Table t, Seat from, boolean toAct) {
		int n = t.seats.size(), i = t.seats.indexOf(from);
		for (int k = 1; k <= n; k++) {
			Seat s = t.seats.get((i + k + n) % n);
			if (s.inHand && (!toAct || !s.folded && !s.allin))
				return s;
		}
		return null;
	}

	private static Seat seat(Table t, String id) {
		return t == null ? null : t.seats.stream().filter(s -> s.u.id.equals(id)).findFirst().orElse(null);
	}

	private static Seat seatNo(Table t, int no) {
		return t.seats.stream().filter(s -> s.no == no).findFirst().orElse(null);
	}

	private static String card(int c) {
		return (c % 13 == 12 ? 1 : c % 13 + 2) + ":" + (c / 13 + 1);
	}

	private static String cards(int[] c) {
		return card(c[0]) + "," + card(c[1]);
	}

	/** The bots not named in the comma-framed list, shuffled. */
	private static List<User> bots(String taken) {
		List<User> bots = new ArrayList<>();
		for (User u : users.values())
			if (u.id.startsWith("b") && u.avatar > 0 && !taken.contains("," + u.id + ","))
				bots.add(u);
		Collections.shuffle(bots, RND);
		return bots;
	}

	private static String friends(List<User> list) {
		Out o = new Out().put("c", list.size());
		for (int i = 1; i <= list.size(); i++)
			o.put("p" + i + "n", list.get(i - 1).name).put("p" + i + "b", list.get(i - 1).balance).put("p" + i + "img", list.get(i - 1).img)
					.put("p" + i + "id", list.get(i - 1).id);
		return o.toString();
	}

	private static User user(String id) {
		User u = id == null ? new User() : users.computeIfAbsent(id, k -> new User());
		u.id = id;
		return u;
	}

	/** A known player by id, or by the id without its two-character prefix (the private tables' form). */
	private static User find(String id) {
		return users.containsKey(id) ? users.get(id) : id.length() > 2 ? users.get(id.substring(2)) : null;
	}

	private static Map<String, String> parse(String json) {
		Map<String, String> m = new HashMap<>();
		Matcher x = PAIR.matcher(json);
		while (x.find())
			m.put(unescape(x.group(1)), unescape(x.group(2)));
		return m;
	}

	private static String unescape(String s) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\') {
				c = s.charAt(++i);
				if (c == 'u') {
					c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
					i += 4;
				} else if ("bfnrt".indexOf(c) >= 0)
					c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
			}
			b.append(c);
		}
		return b.toString();
	}

	private static String q(String s) {
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			if (c == '"' || c == '\\')
				b.append('\\').append(c);
			else if (c < 0x20)
				b.append(String.format("\\u%04x", (int) c));
			else
				b.append(c);
		return b.append('"').toString();
	}
}
