// Stand-in for the app's backend (cannot be had): the in-memory state and the rules behind every
// endpoint of api/ApiService (see /work/shared/inventory/api.md). BackendServer does the HTTP part.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.LongSupplier;
import java.util.stream.Collectors;

/** All state lives here; every public method is synchronized and settles due games first. */
public final class BackendState {
    public static final long DAY = 86_400_000L, MINUTE = 60_000L;
    /** Earning providers that count as offerwall earnings (the app's "earning condition"). */
    static final Set<String> OFFERWALLS = new HashSet<>(Arrays.asList(
            "fyber", "tapjoy", "ironsrc", "adscend", "adgate", "veldavex", "ayet", "appnext"));

    /** A refusal answered with a non-2xx status and the bare integer {@code code} as body. */
    public static final class Fail extends RuntimeException {
        final int status, code;
        Fail(int status, int code) { super(status + "/" + code, null, false, false); this.status = status; this.code = code; }
    }

    static final class User {
        long id, points, totalEarned, lastCheckIn, participations, participationCredit, lastFreeRoulette, createdAt, lastSeen;
        String email, displayName, photoUrl, inviteCode, authCode, googleToken, notificationToken, deviceId;
        Long invitedBy;
        int versionCode;
        boolean hideData, emailSubscription, banned, tourShown;
    }

    /** Serialized as the app's Earning: provider, time, value. */
    static final class Earning {
        transient long userId;
        String provider; long time, value;
    }

    /** Serialized as the app's Item (descriptions is a JSON array held as a string). */
    static final class Item {
        long id, cost; int appId; String grade; boolean tradable; long tradeLockExpiration, dateAdded;
        String name, namePL = "", imageUrl, imageUrlLarge = ""; boolean available = true;
        String bot = "", nameColor = "", descriptions = "[]";
    }

    /** Serialized as the app's Transaction. */
    static final class Txn {
        transient long userId, itemId = -1;
        long id; String message; long cost, date; int status; String user, tradeUrl, itemImage, itemName;
        boolean refundAvailable; String bot;
    }

    static final class Giveaway {
        long id, entryBet, endsAt; Item item; boolean open = true; Long winnerId;
        final LinkedHashMap<Long, String> entries = new LinkedHashMap<>(); // userId -> trade URL
    }

    static final class Roulette {
        long id, createdAt, durationInMinutes, entryBet, returnPercentage, maxParticipants;
        boolean open = true, repeat = true; String winnerCode;
        final List<Long> entries = new ArrayList<>();
    }

    static final class Product { String id, supportedCountries; boolean enabled; long points; }
    static final class Purchase { long userId; String productId; }
    static final class Message { long id; String message; }

    private final Gson gson = new Gson();
    private final Random random = new SecureRandom();
    private LongSupplier clock = System::currentTimeMillis;

    private final Map<String, Long> config = new LinkedHashMap<>();   // version, dailyReward, vpn, limits
    private final Map<String, Long> values = new LinkedHashMap<>();   // UserValues (user/values)
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();       // SID cookie -> user id
    private final List<Earning> earnings = new ArrayList<>();
    private final Map<Long, Item> items = new LinkedHashMap<>();
    private final Map<Long, Txn> txns = new LinkedHashMap<>();
    private final Map<Long, Giveaway> giveaways = new LinkedHashMap<>();
    private final Map<Long, Roulette> roulettes = new LinkedHashMap<>();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();  // purchase token -> purchase
    private final List<Message> messages = new ArrayList<>();
    private final Map<String, Set<Long>> deviceUsers = new HashMap<>(), ipUsers = new HashMap<>();
    private final Map<String, Integer> deviceRegistrations = new HashMap<>(), ipRegistrations = new HashMap<>();
    private final Set<String> bannedEmails = new HashSet<>();
    private long nextUserId = 1, nextTxnId = 1, nextRouletteId = 1, nextMessageId = 1;

    /** Loads the start data (see stubs/backend/start-data.json). */
    BackendState(String startDataJson) {
        JsonObject root = new JsonParser().parse(startDataJson).getAsJsonObject();
        long now = now();
        for (Map.Entry<String, JsonElement> e : obj(root, "config").entrySet())
            config.put(e.getKey(), e.getValue().getAsJsonPrimitive().isBoolean() ? (e.getValue().getAsBoolean() ? 1L : 0L) : e.getValue().getAsLong());
        for (Map.Entry<String, JsonElement> e : obj(root, "values").entrySet()) values.put(e.getKey(), e.getValue().getAsLong());
        for (JsonElement e : arr(root, "items")) { Item i = item(e.getAsJsonObject(), now); items.put(i.id, i); }
        for (JsonElement e : arr(root, "giveaways")) {
            JsonObject o = e.getAsJsonObject();
            Giveaway g = new Giveaway();
            g.id = o.get("id").getAsLong();
            g.entryBet = o.get("entryBet").getAsLong();
            g.endsAt = now + o.get("endsInMinutes").getAsLong() * MINUTE;
            g.item = item(o.getAsJsonObject("item"), now);
            giveaways.put(g.id, g);
        }
        for (JsonElement e : arr(root, "roulettes")) {
            Roulette r = gson.fromJson(e, Roulette.class);
            r.createdAt = now; r.open = true;
            roulettes.put(r.id, r);
            nextRouletteId = Math.max(nextRouletteId, r.id + 1);
        }
        for (JsonElement e : arr(root, "products")) { Product p = gson.fromJson(e, Product.class); products.put(p.id, p); }
        for (JsonElement e : arr(root, "messages")) {
            Message m = gson.fromJson(e, Message.class);
            messages.add(m);
            nextMessageId = Math.max(nextMessageId, m.id + 1);
        }
    }

    private static JsonObject obj(JsonObject o, String k) { return o.has(k) ? o.getAsJsonObject(k) : new JsonObject(); }
    private static JsonArray arr(JsonObject o, String k) { return o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    /** An Item from start data: descriptions may be written as an array; tradeLockDays/addedDaysAgo are relative. */
    private Item item(JsonObject o, long now) {
        o = o.deepCopy();
        if (o.has("descriptions") && o.get("descriptions").isJsonArray()) o.addProperty("descriptions", o.get("descriptions").toString());
        Item i = gson.fromJson(o, Item.class);
        if (o.has("tradeLockDays")) i.tradeLockExpiration = now + o.get("tradeLockDays").getAsLong() * DAY;
        if (o.has("addedDaysAgo")) i.dateAdded = now - o.get("addedDaysAgo").getAsLong() * DAY;
        return i;
    }

    // ---- clock, lookup, helpers -------------------------------------------------------------

    /** Tests may move time (e.g. to the next day). */
    public synchronized void setClock(LongSupplier clock) { this.clock = clock; }
    long now() { return clock.getAsLong(); }
    long cfg(String k, long def) { return config.getOrDefault(k, def); }
    long value(String k) { return values.getOrDefault(k, 0L); }

    private User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private String newInviteCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 8; i++) s.append(abc.charAt(random.nextInt(abc.length())));
            String code = s.toString();
            if (users.values().stream().noneMatch(u -> u.inviteCode.equals(code))) return code;
        }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    /** The user of a session cookie; a missing or unknown session is refused with 403 / 2. */
    public synchronized User sessionUser(Collection<String> sids) {
        for (String sid : sids) {
            Long id = sessions.get(sid);
            if (id != null && !users.get(id).banned) { users.get(id).lastSeen = now(); return users.get(id); }
        }
        throw new Fail(403, 2);
    }

    /** Every credit: an Earning that adds to points and totalEarned (and earns roulette participations). */
    private Earning credit(User u, String provider, long value) {
        Earning e = new Earning();
        e.userId = u.id; e.provider = provider; e.value = value; e.time = now();
        earnings.add(e);
        u.points += value;
        u.totalEarned += value;
        long divider = value("random_winner_participation_points_divider");
        if (divider > 0 && !"roulette".equals(provider)) {
            long before = u.participationCredit / divider;
            u.participationCredit += value;
            u.participations += u.participationCredit / divider - before;
        }
        return e;
    }

    /** The earning condition: an offerwall earning within offerwall_earning_days (0 days = no condition). */
    boolean hasOfferwallEarning(User u) {
        long days = value("offerwall_earning_days");
        if (days <= 0) return true;
        long since = now() - days * DAY;
        for (Earning e : earnings) if (e.userId == u.id && e.time >= since && OFFERWALLS.contains(e.provider)) return true;
        return false;
    }

    boolean hasFreeRoulette(User u) { return u.lastFreeRoulette + cfg("freeRouletteHours", 24) * 3_600_000L < now(); }

    private static boolean validTradeUrl(String url) {
        return url != null && url.contains("://steamcommunity.com/tradeoffer/new/?") && url.contains("partner=")
                && url.contains("&token=") && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Ends the giveaways and roulettes that are due (lazily, before each call). */
    private void settle() {
        long now = now();
        for (Giveaway g : giveaways.values()) if (g.open && g.endsAt <= now) endGiveaway(g);
        for (Roulette r : new ArrayList<>(roulettes.values()))
            if (r.open && r.maxParticipants == 0 && r.createdAt + r.durationInMinutes * MINUTE <= now) endRoulette(r);
    }

    private void endGiveaway(Giveaway g) {
        g.open = false;
        if (g.entries.isEmpty()) return;
        List<Long> ids = new ArrayList<>(g.entries.keySet());
        User w = users.get(ids.get(random.nextInt(ids.size())));
        g.winnerId = w.id;
        Txn t = newTxn(w, g.item, g.entries.get(w.id), 0);
        t.refundAvailable = false;
        t.message = "Giveaway #" + g.id + " prize";
    }

    private void endRoulette(Roulette r) {
        r.open = false;
        if (!r.entries.isEmpty()) {
            User w = users.get(r.entries.get(random.nextInt(r.entries.size())));
            r.winnerCode = w.inviteCode;
            long pool = r.entryBet * r.entries.size();
            credit(w, "roulette", Math.round(pool * (100 - value("random_winner_comission_percentage")) / 100.0));
            long back = r.entryBet * r.returnPercentage / 100;
            for (long id : r.entries) if (id != w.id && back > 0) credit(users.get(id), "roulette", back);
        }
        if (r.repeat) { // the same game opens again, so the list never runs dry
            Roulette n = new Roulette();
            n.id = nextRouletteId++; n.createdAt = now(); n.durationInMinutes = r.durationInMinutes;
            n.entryBet = r.entryBet; n.returnPercentage = r.returnPercentage; n.maxParticipants = r.maxParticipants;
            roulettes.put(n.id, n);
        }
    }

    private Txn newTxn(User u, Item item, String tradeUrl, long cost) {
        Txn t = new Txn();
        t.id = nextTxnId++; t.userId = u.id; t.date = now(); t.status = 0; t.cost = cost; t.refundAvailable = true;
        t.user = u.displayName; t.tradeUrl = tradeUrl; t.itemName = item.name; t.itemImage = item.imageUrl; t.bot = item.bot;
        txns.put(t.id, t);
        return t;
    }

    // ---- views ------------------------------------------------------------------------------

    /** The UserProfile JSON (field names of user/UserProfile.java). */
    private Map<String, Object> profile(User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("inviteCode", u.inviteCode);
        p.put("authCode", u.authCode);
        p.put("points", u.points);
        p.put("totalEarned", u.totalEarned);
        p.put("email", u.email);
        p.put("photoUrl", u.photoUrl);
        p.put("displayName", u.displayName);
        p.put("lastCheckIn", u.lastCheckIn);
        p.put("totalInvited", users.values().stream().filter(x -> Long.valueOf(u.id).equals(x.invitedBy)).count());
        p.put("hideData", u.hideData);
        boolean offerwall = hasOfferwallEarning(u);
        p.put("hasOfferwallEarning", offerwall);
        p.put("hasOfferwallEarningForRoulette", offerwall);
        p.put("hasOfferwallEarningForDailyPoints", offerwall);
        p.put("hasFreeRouletteParticipation", hasFreeRoulette(u));
        p.put("rouletteParticipations", u.participations);
        p.put("lastFreeRouletteParticipation", u.lastFreeRoulette);
        p.put("emailSubscription", u.emailSubscription);
        return p;
    }

    private String shownName(User u) { return u.hideData ? "Anonymous" : u.displayName; }
    private String shownPhoto(User u) { return u.hideData ? null : u.photoUrl; }

    /** A Participant (name, photo, invitationCode) of a giveaway or roulette. */
    private Map<String, Object> participant(User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("name", shownName(u));
        p.put("photo", shownPhoto(u));
        p.put("invitationCode", u.inviteCode);
        return p;
    }

    private String participants(Collection<Long> ids) {
        return gson.toJson(ids.stream().map(id -> participant(users.get(id))).collect(Collectors.toList()));
    }

    /** Giveaway JSON; in "my" lists participants is only the winner object (or ""), see api.md §6. */
    private Map<String, Object> giveaway(Giveaway g, boolean myList) {
        Map<String, Object> m = new LinkedHashMap<>();
        String winner = g.winnerId == null ? null : gson.toJson(participant(users.get(g.winnerId)));
        m.put("id", g.id);
        m.put("endsAt", g.endsAt);
        m.put("itemJson", gson.toJson(g.item));
        m.put("winner", winner);
        m.put("participants", myList ? (winner == null ? "" : winner) : participants(g.entries.keySet()));
        m.put("participantsCount", (long) g.entries.size());
        m.put("available", g.open);
        m.put("entryBet", g.entryBet);
        return m;
    }

    private Map<String, Object> roulette(Roulette r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("createdAt", r.createdAt);
        m.put("durationInMinutes", r.durationInMinutes);
        m.put("winner", r.winnerCode);
        m.put("participants", participants(r.entries));
        m.put("entryBet", r.entryBet);
        m.put("returnPercentage", r.returnPercentage);
        m.put("currentPool", r.entryBet * r.entries.size());
        m.put("maxParticipants", r.maxParticipants);
        m.put("available", r.open);
        return m;
    }

    // ---- login, registration ----------------------------------------------------------------

    /** login5: returns {session token, profile}. Codes: 0 unknown, 2 no identity, 23 banned, 22 device, 24 IP. */
    public synchronized Object[] login(String idToken, Map<String, String> f, String ip) {
        settle();
        String email = f.get("email");
        User u = null;
        if (!blank(email)) {
            u = byEmail(email.trim());
            if (u == null) throw new Fail(404, 0);
        } else if (!blank(idToken)) {
            for (User x : users.values()) if (idToken.equals(x.googleToken)) u = x;
        }
        if (u == null) throw new Fail(401, 2); // nothing identifies the user: sign in with Google again
        if (u.banned) throw new Fail(403, 23);
        String device = f.get("deviceId");
        if (!blank(device)) admit(deviceUsers, device, u, cfg("maxAccountsPerDevice", 0), 22);
        admit(ipUsers, ip, u, cfg("maxAccountsPerIp", 0), 24);
        if (!blank(device)) u.deviceId = device;
        if (!blank(idToken)) u.googleToken = idToken;
        if (f.get("notificationToken") != null) u.notificationToken = f.get("notificationToken");
        try { u.versionCode = Integer.parseInt(f.get("versionCode").trim()); } catch (RuntimeException ignored) { /* absent */ }
        if (!blank(f.get("name"))) u.displayName = f.get("name");
        String photo = f.get("photoUrl"); // the app sends its invite code here: only a URL is taken as a photo
        if (photo != null && (photo.startsWith("http://") || photo.startsWith("https://"))) u.photoUrl = photo;
        String sid = token(16);
        sessions.put(sid, u.id);
        u.lastSeen = now();
        return new Object[]{sid, profile(u)};
    }

    /** At most {@code max} accounts (0 = no limit) may sign in from one device / address. */
    private static void admit(Map<String, Set<Long>> seen, String key, User u, long max, int code) {
        Set<Long> ids = seen.computeIfAbsent(key, k -> new HashSet<>());
        if (!ids.contains(u.id) && max > 0 && ids.size() >= max) throw new Fail(403, code);
        ids.add(u.id);
    }

    /** register4: 4 registered, 5 invite code accepted, 12 code unknown (200); 22 device/IP limit, 25 banned, 3 taken, 1 no email. */
    public synchronized int register(String idToken, Map<String, String> f, String ip) {
        settle();
        String email = f.get("email"), device = f.get("deviceId");
        if (blank(email)) throw new Fail(400, 1);
        email = email.trim();
        boolean bannedDevice = !blank(device) && users.values().stream().anyMatch(x -> x.banned && device.equals(x.deviceId));
        if (bannedEmails.contains(email.toLowerCase(Locale.ROOT)) || bannedDevice) throw new Fail(403, 25);
        if (byEmail(email) != null) throw new Fail(409, 3);
        long maxDevice = cfg("maxAccountsPerDevice", 0), maxIp = cfg("maxAccountsPerIp", 0);
        if (!blank(device) && maxDevice > 0 && deviceRegistrations.getOrDefault(device, 0) >= maxDevice) throw new Fail(403, 22);
        if (maxIp > 0 && ipRegistrations.getOrDefault(ip, 0) >= maxIp) throw new Fail(403, 22);
        if (!blank(device)) deviceRegistrations.merge(device, 1, Integer::sum);
        ipRegistrations.merge(ip, 1, Integer::sum);

        User u = new User();
        u.id = nextUserId++; u.email = email; u.createdAt = now();
        u.displayName = blank(f.get("name")) ? email.split("@")[0] : f.get("name");
        u.inviteCode = newInviteCode(); u.authCode = token(4).toUpperCase(Locale.ROOT);
        u.googleToken = blank(idToken) ? null : idToken; u.deviceId = device; u.notificationToken = f.get("notificationToken");
        users.put(u.id, u);

        String code = f.get("invitationCode") == null ? "" : f.get("invitationCode").trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) return 4;
        User inviter = null;
        for (User x : users.values()) if (x != u && x.inviteCode.equals(code)) inviter = x;
        if (inviter == null) return 12;
        u.invitedBy = inviter.id; // the inviter earns the bonus the app shows next to his own code
        credit(inviter, "invite", value("invite"));
        return 5;
    }

    // ---- user -------------------------------------------------------------------------------

    public synchronized Map<String, Object> userInfo(User u) { settle(); return profile(u); }

    /** 200 + the points credited; refused with 429 / 27 until lastCheckIn + 24 h has passed. */
    public synchronized long dailyCheckIn(User u) {
        settle();
        if (u.lastCheckIn + DAY >= now()) throw new Fail(429, 27);
        u.lastCheckIn = now();
        return credit(u, "daily_reward", cfg("dailyReward", 0)).value;
    }

    public synchronized List<Earning> earnings(User u) {
        settle();
        List<Earning> l = earnings.stream().filter(e -> e.userId == u.id).collect(Collectors.toList());
        Collections.reverse(l); // newest first
        return l;
    }

    public synchronized List<Map<String, Object>> userValues() {
        settle();
        List<Map<String, Object>> l = new ArrayList<>();
        Map<String, Long> all = new LinkedHashMap<>(values);
        long since = now() - 15 * MINUTE;
        all.put("currently_online", users.values().stream().filter(u -> u.lastSeen >= since).count());
        for (Map.Entry<String, Long> e : all.entrySet()) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", e.getKey());
            v.put("value", e.getValue());
            l.add(v);
        }
        return l;
    }

    public synchronized int setEmailSubscription(User u, boolean on) { u.emailSubscription = on; return on ? 1 : 0; }
    public synchronized int setHideData(User u, boolean on) { u.hideData = on; return on ? 1 : 0; }

    /** true the first time a user asks (show the tour once), false afterwards. */
    public synchronized boolean appTour(User u) { boolean show = !u.tourShown; u.tourShown = true; return show; }

    public synchronized long version() { return cfg("version", 0); }
    public synchronized boolean vpn() { return cfg("vpn", 0) != 0; }

    public synchronized List<Message> messages() { return new ArrayList<>(messages); }

    // ---- items, transactions ----------------------------------------------------------------

    public synchronized List<Item> items() {
        settle();
        return items.values().stream().filter(i -> i.available).collect(Collectors.toList());
    }

    /** items/exchange: 0 done; 31 unknown/unavailable/untradable item or bad trade URL; 36 missing earning; 29 points short. */
    public synchronized int exchange(User u, String tradeUrl, String itemId) {
        settle();
        Item i;
        try { i = items.get(Long.parseLong(itemId.trim())); } catch (RuntimeException e) { return 31; }
        if (i == null || !i.available || !i.tradable || i.tradeLockExpiration > now() || !validTradeUrl(tradeUrl)) return 31;
        if (!hasOfferwallEarning(u)) return 36;
        if (u.points < i.cost) return 29;
        u.points -= i.cost;
        i.available = false;
        newTxn(u, i, tradeUrl, i.cost).itemId = i.id;
        return 0;
    }

    public synchronized List<Txn> transactions(User u) {
        settle();
        List<Txn> l = txns.values().stream().filter(t -> t.userId == u.id).collect(Collectors.toList());
        Collections.reverse(l); // newest first
        return l;
    }

    /** refund: 26 when the user's own canceled (2) transaction is refundable, else 28. */
    public synchronized int refund(User u, String id) {
        settle();
        Txn t;
        try { t = txns.get(Long.parseLong(id.trim())); } catch (RuntimeException e) { return 28; }
        if (t == null || t.userId != u.id || !t.refundAvailable || t.status != 2) return 28;
        t.status = 3;
        t.refundAvailable = false;
        u.points += t.cost; // spent points come back; not an earning
        if (items.containsKey(t.itemId)) items.get(t.itemId).available = true;
        return 26;
    }

    // ---- giveaways --------------------------------------------------------------------------

    public synchronized List<Map<String, Object>> giveawaysAvailable() {
        settle();
        return giveaways.values().stream().filter(g -> g.open).sorted(Comparator.comparingLong(g -> g.endsAt))
                .map(g -> giveaway(g, false)).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> giveawaysMine(User u) {
        settle();
        return giveaways.values().stream().filter(g -> g.entries.containsKey(u.id))
                .sorted(Comparator.comparingLong((Giveaway g) -> g.endsAt).reversed())
                .map(g -> giveaway(g, true)).collect(Collectors.toList());
    }

    public synchronized Map<String, Object> giveawayInfo(long id) {
        settle();
        Giveaway g = giveaways.get(id);
        if (g == null) throw new Fail(404, 38);
        return giveaway(g, false);
    }

    /** giveaway/join: 0 joined; 38 missing/ended/no trade URL; 39 missing earning; 41 already joined; 40 points short. */
    public synchronized int joinGiveaway(User u, long id, String tradeUrl) {
        settle();
        Giveaway g = giveaways.get(id);
        if (g == null || !g.open || blank(tradeUrl)) return 38;
        if (!hasOfferwallEarning(u)) return 39;
        if (g.entries.containsKey(u.id)) return 41;
        if (u.points < g.entryBet) return 40;
        u.points -= g.entryBet;
        g.entries.put(u.id, tradeUrl);
        return 0;
    }

    // ---- roulettes --------------------------------------------------------------------------

    public synchronized List<Map<String, Object>> roulettesAvailable() {
        settle();
        return roulettes.values().stream().filter(r -> r.open).map(this::roulette).collect(Collectors.toList());
    }

    public synchronized List<Map<String, Object>> roulettesMine(User u) {
        settle();
        List<Map<String, Object>> l = roulettes.values().stream().filter(r -> r.entries.contains(u.id))
                .map(this::roulette).collect(Collectors.toList());
        Collections.reverse(l); // newest first
        return l;
    }

    public synchronized Map<String, Object> rouletteInfo(long id) {
        settle();
        Roulette r = roulettes.get(id);
        if (r == null) throw new Fail(404, 31);
        return roulette(r);
    }

    /** game/roulette/join: 0 joined; 31 missing/ended; 34 joined; 36 missing earning; 37 no participation; 30 full; 29 points short. */
    public synchronized int joinRoulette(User u, long id) {
        settle();
        Roulette r = roulettes.get(id);
        if (r == null || !r.open) return 31;
        if (r.entries.contains(u.id)) return 34;
        if (!hasOfferwallEarning(u)) return 36;
        boolean free = hasFreeRoulette(u);
        if (!free && u.participations <= 0) return 37;
        if (r.maxParticipants > 0 && r.entries.size() >= r.maxParticipants) return 30;
        if (u.points < r.entryBet) return 29;
        u.points -= r.entryBet;
        if (free) u.lastFreeRoulette = now(); else u.participations--;
        r.entries.add(u.id);
        if (r.maxParticipants > 0 && r.entries.size() >= r.maxParticipants) endRoulette(r);
        return 0;
    }

    // ---- feeds ------------------------------------------------------------------------------

    /** Top earners (sum of Earning values) since the start of today / of this week (Monday), highest first. */
    public synchronized List<Map<String, Object>> top(boolean week) {
        settle();
        ZonedDateTime start = Instant.ofEpochMilli(now()).atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS);
        if (week) start = start.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long since = start.toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        for (Earning e : earnings) if (e.time >= since) sums.merge(e.userId, e.value, Long::sum);
        return sums.entrySet().stream().filter(e -> e.getValue() > 0)
                .sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).limit(10).map(e -> {
                    User u = users.get(e.getKey());
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", shownName(u));
                    m.put("photo", shownPhoto(u));
                    m.put("points", e.getValue());
                    return m;
                }).collect(Collectors.toList());
    }

    /** The public feed of item transactions, oldest first (the app scrolls to the last row). */
    public synchronized List<Map<String, Object>> feed() {
        settle();
        List<Txn> all = new ArrayList<>(txns.values());
        return all.subList(Math.max(0, all.size() - 30), all.size()).stream().map(t -> {
            User u = users.get(t.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", shownName(u));
            m.put("photo", shownPhoto(u));
            m.put("itemName", t.itemName);
            m.put("itemImage", t.itemImage);
            m.put("itemPoints", t.cost);
            m.put("time", t.date);
            return m;
        }).collect(Collectors.toList());
    }

    // ---- billing ----------------------------------------------------------------------------

    public synchronized List<Map<String, Object>> products() {
        return products.values().stream().map(p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("supportedCountries", p.supportedCountries);
            m.put("enabled", p.enabled);
            return m;
        }).collect(Collectors.toList());
    }

    public synchronized boolean billingReady() { return products.values().stream().anyMatch(p -> p.enabled); }

    /** user/billing: credits the product's points once per purchase token; a repeat by the same buyer is true without credit. */
    public synchronized boolean verifyPurchase(User u, String productId, String purchaseToken) {
        settle();
        Product p = productId == null ? null : products.get(productId);
        if (p == null || !p.enabled || blank(purchaseToken)) return false;
        Purchase seen = purchases.get(purchaseToken);
        if (seen != null) return seen.userId == u.id && seen.productId.equals(productId);
        Purchase b = new Purchase();
        b.userId = u.id; b.productId = productId;
        purchases.put(purchaseToken, b);
        credit(u, "billing", p.points);
        return true;
    }

    // ---- operator's part (the app never calls these; tests and /admin/* do) -----------------

    /** Posts an Earning (e.g. an offerwall callback). Returns the user's new points. */
    public synchronized long credit(String email, String provider, long value) {
        User u = byEmail(email);
        if (u == null || blank(provider)) throw new Fail(404, 1);
        credit(u, provider, value);
        return u.points;
    }

    /** The trade bot's part: status 1 finished, 2 canceled (with message), 4 suspicious. */
    public synchronized int setTransactionStatus(long id, int status, String message) {
        Txn t = txns.get(id);
        if (t == null) throw new Fail(404, 1);
        t.status = status;
        if (message != null) t.message = message;
        return status;
    }

    public synchronized int ban(String email, boolean banned) {
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (banned) bannedEmails.add(key); else bannedEmails.remove(key);
        User u = byEmail(email.trim());
        if (u != null) u.banned = banned;
        return banned ? 1 : 0;
    }

    public synchronized long addMessage(String text) {
        Message m = new Message();
        m.id = nextMessageId++; m.message = text;
        messages.add(m);
        return m.id;
    }

    /** The invite code of a registered user (null if unknown), for tests. */
    public synchronized String inviteCode(String email) { User u = byEmail(email); return u == null ? null : u.inviteCode; }
}
