/*
 * The replacement server's services (see ReplacementServer): the app's API with its users,
 * shelves and logs kept in memory, the chapter content server that checks the API's signs, the
 * share-config host and images drawn from the data. The data set is stubs/server/data.json.
 */
package replacement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import replacement.ReplacementServer.Request;
import replacement.ReplacementServer.Response;

/**
 * handle routes each request by host: the content host goes to content, the share-config host
 * serves one JSON file, the image host gets a generated PNG, and every other host reaches api. api
 * dispatches on path and passes the remaining paths to mine once a user is known. All state lives
 * in fields and is touched only through synchronized methods; users are found by account and by
 * the accesstoken header. /book/sign and content share signKey, so the content server accepts only
 * signs made by this instance.
 */
public class Services {
    private static final String JSON = "application/json; charset=utf-8";
    /**
     * Sign names in order from Aries, the same order as pair's 1..12 shifted to 0..11; fortunes
     * draws FLove from them.
     */
    private static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private final JSONObject data;
    /**
     * The data file's books in file order; book() searches this list linearly by id.
     */
    private final List<JSONObject> books = new ArrayList<>();
    /**
     * A new random key for each instance, so signs from one server run fail on another.
     */
    private final byte[] signKey = new byte[32];
    private final SecureRandom random = new SecureRandom();

    private final Map<String, User> usersByAccount = new HashMap<>();
    /**
     * Holds only each user's current token, because login removes the previous one, so only the
     * latest sign-in is valid.
     */
    private final Map<String, User> usersByToken = new HashMap<>();
    /**
     * Maps a phone to its latest code. A new request replaces the old code, and a successful login
     * removes it.
     */
    private final Map<String, String> smsCodes = new HashMap<>();
    /**
     * Every code sent, as 'phone code' strings, newest last; sentSms reads it from the end.
     */
    private final List<String> smsLog = new ArrayList<>();
    /**
     * add() returns false for a code already seen, so each WeChat code logs in only once.
     */
    private final Set<String> usedWeChatCodes = new LinkedHashSet<>();
    /**
     * Keyed by user id as a string, or by 'guest' for every caller without a valid token, so all
     * guests share one log.
     */
    private final Map<String, List<String>> searchLogs = new HashMap<>();
    /**
     * Each entry is {female, male}, newest first.
     */
    private final Map<String, List<int[]>> pairLogs = new HashMap<>();
    public final List<String> advice = new ArrayList<>();
    private int nextUserId = 1;
    /**
     * These defaults hold until setLatestVersion runs. Both the /fiction/version APK URL and the
     * /apk/ path check follow latestVersion.
     */
    private int latestVersionCode = 20;
    private String latestVersion = "1.0.20";
    private String latestDescribe = "";

    private static class User {
        int id;
        String account;
        String nickName;
        String token;
        final Set<Integer> shelf = new LinkedHashSet<>();
    }

    /**
     * Throws if the file is missing, cannot be parsed or has no books array. The articles, fortune
     * and tarot keys are read only when their paths are requested.
     */
    Services(File dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        JSONArray list = data.getJSONArray("books");
        for (int i = 0; i < list.length(); i++) {
            books.add(list.getJSONObject(i));
        }
        random.nextBytes(signKey);
    }

    /** Publishes a new version of the app for /fiction/version. */
    public synchronized void setLatestVersion(int code, String version, String describe) {
        latestVersionCode = code;
        latestVersion = version;
        latestDescribe = describe;
    }

    /** The SMS gateway's log: the last code sent to a phone, or null. */
    public synchronized String sentSms(String phone) {
        // Scans newest first, so when one phone has been sent two codes the later one is returned.
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            String[] entry = smsLog.get(i).split(" ");
            if (entry[0].equals(phone)) {
                return entry[1];
            }
        }
        return null;
    }

    /**
     * Synchronized like the other public methods, so only one request at a time touches the maps
     * and lists. JSON, signing and I/O errors become a 500 carrying the exception text. Other
     * runtime exceptions, such as a non-numeric query parameter, reach ReplacementServer.serve,
     * which logs them and sends no reply.
     */
    synchronized Response handle(Request r) {
        try {
            switch (r.host) {
                case "open.alphafun.com":
                    return content(r);
                case "shop.example":
                    return r.path.equals("/fiction_share_config.json")
                            ? reply(new JSONObject().put("share_base_url", "https://shop.example/share/"))
                            : notFound();
                case "img.fiction.test":
                    return new Response(200, "image/png", png(r.path));
                default:
                    return api(r);
            }
        } catch (JSONException | GeneralSecurityException | IOException e) {
            return new Response(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Response api(Request r) throws JSONException, GeneralSecurityException, IOException {
        // A missing or unknown accesstoken leaves user null; tokens are UUID strings, so the empty
        // default matches none.
        User user = usersByToken.get(r.headers.getOrDefault("accesstoken", ""));
        // An empty body becomes an empty object; a body that is not JSON throws and is answered
        // with a 500.
        JSONObject body = r.body.isEmpty() ? new JSONObject() : new JSONObject(r.body);
        String visitor = user == null ? "guest" : String.valueOf(user.id);
        switch (r.path) {
            case "/book/list":
                return bookList(r, visitor);
            case "/book/brief":
                // An unknown bookId makes book() throw, so the reply is a 500.
                return ok(brief(book(intParam(r, "bookId"))));
            case "/book/sign":
                // Hands out the HMAC that content() checks: the param is the book id alone, or the
                // book id followed by the chapter id.
                return ok(sign(r.query.get("param")));
            case "/search/log":
                JSONArray log = new JSONArray();
                for (String keyword : searchLogs.getOrDefault(visitor, new ArrayList<>())) {
                    log.put(new JSONObject().put("keyword", keyword));
                }
                return ok(log);
            case "/search/log/del":
                searchLogs.remove(visitor);
                // ok(null) puts JSON null in data.
                return ok(null);
            case "/pair":
                return ok(pair(intParam(r, "male"), intParam(r, "female"), visitor));
            case "/pairLog":
                JSONArray pairs = new JSONArray();
                for (int[] p : pairLogs.getOrDefault(visitor, new ArrayList<>())) {
                    pairs.put(new JSONObject().put("female", String.valueOf(p[0])).put("male", String.valueOf(p[1])));
                }
                return ok(pairs);
            case "/fortunes/simple":
                // The sign id comes from the JSON body, not the query, and the fortunes follow
                // today's date.
                return ok(fortunes(body.getInt("id"), LocalDate.now()));
            case "/astro/page":
                // Articles are paged like books, newest id first, with every article matching.
                return page(data.getJSONArray("articles"), intParam(r, "page"), intParam(r, "size"), a -> true, Comparator.comparing(a -> -a.optInt("id")), true);
            case "/astro/detail":
                return articleDetail(intParam(r, "id"));
            case "/tarot/today":
                return ok(tarot());
            case "/advice":
                // Stores the body's Advise field, or "" if the field is absent, in the public
                // list.
                advice.add(body.optString("Advise"));
                return ok(null);
            case "/fiction/sms/code":
                // Six digits with leading zeros, so 4217 becomes '004217'. The code is also
                // printed to the console.
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                smsCodes.put(r.query.get("phone"), code);
                smsLog.add(r.query.get("phone") + " " + code);
                System.out.println("[sms] " + r.query.get("phone") + " 验证码 " + code);
                return ok(null);
            case "/sms/login":
                String phone = body.optString("phone");
                // A phone with no outstanding code compares against null and fails. Because a
                // successful login removes the code, each code works once.
                if (!body.optString("code").equals(smsCodes.get(phone))) {
                    return fail(-1, "验证码错误");
                }
                smsCodes.remove(phone);
                // Accounts are keyed 'phone:' plus the number, and the nickname takes the last
                // four digits: phone 5551234 gives '用户1234', to which login appends the user id.
                return ok(login("phone:" + phone, "用户" + phone.substring(Math.max(0, phone.length() - 4))));
            case "/fiction/qq/login":
                // Any non-empty access token and open id are accepted, and the account is keyed by
                // the open id.
                if (body.optString("at").isEmpty() || body.optString("oi").isEmpty()) {
                    return fail(-1, "QQ授权无效");
                }
                return ok(login("qq:" + body.getString("oi"), "QQ用户"));
            case "/fiction/wx/logincode":
                String wxCode = body.optString("code");
                // A valid code has the form 'wx.<id>.<rest>', and each exact code works once. The
                // middle part names the account: 'wx.abc.1' logs into 'wx:abc', and a later
                // 'wx.abc.2' logs into the same account.
                String[] parts = wxCode.split("\\.");
                if (parts.length != 3 || !parts[0].equals("wx") || !usedWeChatCodes.add(wxCode)) {
                    return fail(-1, "微信授权码无效");
                }
                return ok(login("wx:" + parts[1], "微信用户"));
            case "/fiction/version":
                // The APK URL points back at this API's /apk/ path, which the default branch
                // serves.
                return ok(new JSONObject().put("version_code", latestVersionCode).put("version", latestVersion)
                        .put("describe", latestDescribe)
                        .put("apk_url", "http://api.fiction.test/apk/fiction-" + latestVersion + ".apk"));
            default:
                if (r.path.startsWith("/apk/")) {
                    // Only the published version's package is there.
                    return r.path.equals("/apk/fiction-" + latestVersion + ".apk")
                            ? new Response(200, "application/vnd.android.package-archive", apk(r.path))
                            : new Response(404, "text/plain", new byte[0]);
                }
                if (user == null && r.path.startsWith("/my/")) {
                    // No token asks the user to sign in; a token that is no longer valid (signed
                    // in elsewhere since, or the account cancelled) is refused with HTTP 403.
                    return r.headers.getOrDefault("accesstoken", "").isEmpty() ? fail(-403, "请先登录")
                            : new Response(403, JSON, fail(-403, "登录已失效").body);
                }
                // With no user, paths outside /my/ get a 404. With a user, every remaining path
                // goes to mine, which answers paths it does not know with a 404.
                if (user == null) {
                    return notFound();
                }
                return mine(r, body, user);
        }
    }

    /** Paths that need a signed-in user. */
    private Response mine(Request r, JSONObject body, User user) throws JSONException {
        switch (r.path) {
            case "/my/book":
                // Called only to check that the id exists. An unknown id throws before the shelf
                // changes and gives a 500.
                book(body.getInt("book_id"));
                // The shelf is a LinkedHashSet, so adding a book twice keeps one entry in its
                // first position.
                user.shelf.add(body.getInt("book_id"));
                return ok(null);
            case "/my/books":
                JSONArray shelf = new JSONArray();
                // Books are listed in the order they were added.
                for (int id : user.shelf) {
                    JSONObject b = book(id);
                    shelf.put(new JSONObject().put("book_id", id).put("name", b.getString("name")).put("cover", cover(id)));
                }
                return ok(shelf);
            case "/my/book/delete":
                JSONArray ids = body.getJSONArray("book_ids");
                for (int i = 0; i < ids.length(); i++) {
                    // getInt autoboxes, so Set.remove removes by value; ids that are not on the
                    // shelf are ignored.
                    user.shelf.remove(ids.getInt(i));
                }
                return ok(null);
            case "/my/account/delete":
                // After this, the old token gets 403 on /my/ paths. A later login to the same
                // account creates a new user with a new id and an empty shelf.
                usersByAccount.remove(user.account);
                usersByToken.remove(user.token);
                searchLogs.remove(String.valueOf(user.id));
                pairLogs.remove(String.valueOf(user.id));
                return ok(null);
            default:
                return notFound();
        }
    }

    /**
     * Reuses the user for a known account. Otherwise it creates one with the next id and a
     * nickname ending in that id, such as 'QQ用户3'. Every login issues a fresh UUID token and drops
     * the old one.
     */
    private JSONObject login(String account, String nickName) throws JSONException {
        User user = usersByAccount.get(account);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.account = account;
            user.nickName = nickName + user.id;
            usersByAccount.put(account, user);
        }
        // A new user's token is null, and removing a null key from a HashMap does nothing.
        usersByToken.remove(user.token);
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        return new JSONObject().put("id", user.id).put("nick_name", user.nickName)
                .put("avatar", "http://img.fiction.test/avatar/" + user.id + ".png").put("token", user.token);
    }

    /**
     * Type 0 searches and logs the keyword, type 1 keeps featured books, and type 2 orders by
     * published, newest first. Any other type orders by sales (subType 1), favorites (subType 2)
     * or published. Without an explicit order, books are sorted by id.
     */
    private Response bookList(Request r, String visitor) throws JSONException {
        int type = intParam(r, "type");
        Predicate<JSONObject> filter = b -> true;
        Comparator<JSONObject> order = Comparator.comparing(b -> b.optInt("id"));
        if (type == 0) {
            String keyword = r.query.getOrDefault("keyWord", "").trim();
            // Moves the keyword to the front of the visitor's log without duplicating it. An empty
            // keyword is logged too and matches every book, because any string contains "".
            List<String> log = searchLogs.computeIfAbsent(visitor, k -> new ArrayList<>());
            log.remove(keyword);
            log.add(0, keyword);
            // The four fields are joined before matching, so a keyword can also match across the
            // boundary between two of them.
            filter = b -> (b.optString("name") + b.optString("author") + b.optString("category") + b.optString("category2")).contains(keyword);
        } else if (type == 1) {
            filter = b -> b.optBoolean("featured");
        } else if (type == 2) {
            // published values are compared as strings, in descending order.
            order = Comparator.comparing((JSONObject b) -> b.optString("published")).reversed();
        } else {
            int subType = intParam(r, "subType");
            String key = subType == 1 ? "sales" : subType == 2 ? "favorites" : null;
            order = key == null ? Comparator.comparing((JSONObject b) -> b.optString("published")).reversed()
                    : Comparator.comparing((JSONObject b) -> -b.optInt(key));
        }
        JSONArray all = new JSONArray(books);
        return page(all, intParam(r, "page"), intParam(r, "size"), filter, order, false);
    }

    /**
     * Filters, sorts, then takes a 1-based page: page 2 with size 10 gives indices 10..19, cut to
     * the match count. total counts all matches before paging. A page of 0 or less, a size of 0,
     * or a page past the end gives an empty data array.
     */
    private Response page(JSONArray items, int page, int size, Predicate<JSONObject> filter,
                          Comparator<JSONObject> order, boolean articles) throws JSONException {
        List<JSONObject> matched = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            if (filter.test(items.getJSONObject(i))) {
                matched.add(items.getJSONObject(i));
            }
        }
        matched.sort(order);
        JSONArray result = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(matched.size(), page * size); i++) {
            JSONObject item = matched.get(i);
            result.put(articles ? articleSummary(item) : brief(item));
        }
        // Built here rather than through ok, so that total sits beside data.
        return reply(new JSONObject().put("code", 0).put("msg", "ok").put("data", result).put("total", matched.size()));
    }

    /**
     * Any missing field throws, which turns the whole list into a 500.
     */
    private JSONObject brief(JSONObject b) throws JSONException {
        return new JSONObject().put("id", b.getInt("id")).put("name", b.getString("name")).put("author", b.getString("author"))
                .put("brief", b.getString("brief")).put("category", b.getString("category")).put("category2", b.getString("category2"))
                .put("cover", cover(b.getInt("id"))).put("word_count", b.getInt("word_count"))
                .put("complete_status", b.getString("complete_status"));
    }

    private static String cover(int id) {
        return "http://img.fiction.test/cover/" + id + ".png";
    }

    private JSONObject book(int id) throws JSONException {
        for (JSONObject b : books) {
            if (b.getInt("id") == id) {
                return b;
            }
        }
        // handle answers this JSONException with a 500.
        throw new JSONException("no book " + id);
    }

    private JSONObject articleSummary(JSONObject a) throws JSONException {
        return new JSONObject().put("id", a.getInt("id")).put("title", a.getString("title")).put("uv", a.getInt("uv"))
                .put("issue_time", a.getString("issue_time")).put("cover", "http://img.fiction.test/article/" + a.getInt("id") + ".png");
    }

    /**
     * Each detail request adds one to the article's uv in the loaded data, so later pages and
     * details show the new count. The reply is a copy, so changes to it do not reach the stored
     * article.
     */
    private Response articleDetail(int id) throws JSONException {
        JSONArray articles = data.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject a = articles.getJSONObject(i);
            if (a.getInt("id") == id) {
                a.put("uv", a.getInt("uv") + 1);
                return ok(new JSONObject(a.toString()));
            }
        }
        return fail(-1, "文章不存在");
    }

    /** The chapter content server: answers only requests whose sign the API gave out. */
    private Response content(Request r) throws JSONException, GeneralSecurityException {
        // A chapter list is signed over the book id alone, and a chapter's text over the book id
        // followed by the chapter id. Book 3, chapter 12 must carry sign("312").
        String bookId = r.query.getOrDefault("book_id", "");
        String chapterId = r.query.get("chapter_id");
        String expected = sign(chapterId == null ? bookId : bookId + chapterId);
        // A missing sign compares unequal and gets a 403.
        if (!expected.equals(r.query.get("sign"))) {
            return new Response(403, JSON, "{\"error\":\"bad sign\"}".getBytes(StandardCharsets.UTF_8));
        }
        JSONArray chapters = book(Integer.parseInt(bookId)).getJSONArray("chapters");
        // Any path ending in querychapters.json lists chapter ids and names without content. Every
        // other path on this host fetches one chapter.
        if (r.path.endsWith("/querychapters.json")) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < chapters.length(); i++) {
                list.put(new JSONObject().put("id", chapters.getJSONObject(i).getInt("id")).put("name", chapters.getJSONObject(i).getString("name")));
            }
            return new Response(200, JSON, list.toString().getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject c = chapters.getJSONObject(i);
            // Ids are compared as strings, so chapter_id must be written exactly: '07' does not
            // find chapter 7.
            if (String.valueOf(c.getInt("id")).equals(chapterId)) {
                return reply(new JSONObject().put("title", c.getString("name")).put("content", c.getString("content")));
            }
        }
        return notFound();
    }

    /**
     * Returns the lower-case hex of HMAC-SHA256, keyed by signKey, over the UTF-8 param: 64
     * characters.
     */
    private String sign(String param) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(param.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Signs 1..12 from Aries; elements fire, earth, air, water repeat in that order. */
    private JSONObject pair(int male, int female, String visitor) throws JSONException {
        // The log keeps one entry per ordered pair and moves a repeated pair to the front.
        List<int[]> log = pairLogs.computeIfAbsent(visitor, k -> new ArrayList<>());
        log.removeIf(p -> p[0] == female && p[1] == male);
        log.add(0, new int[]{female, male});
        // For example, male 1 (fire) with female 7 (air) gives a=0, b=2 and a+b=2, so harmony is
        // 2.
        int a = (male - 1) % 4;
        int b = (female - 1) % 4;
        // Same element suits best, then fire with air and earth with water, then the rest.
        int harmony = a == b ? 3 : (a + b == 2 || a + b == 4) ? 2 : 1;
        // For male 1 and female 7, seed is 62. That gives exponent 55+24+62%9(8)=87, love 3,
        // marriage 4, family 4 and friend 2; each star value is capped at 5.
        int seed = male * 13 + female * 7;
        int exponent = 55 + harmony * 12 + seed % 9;
        int love = Math.min(5, harmony + 1 + seed % 2);
        int marriage = Math.min(5, harmony + (seed / 2) % 2 + 1);
        int family = Math.min(5, harmony + (seed / 3) % 3);
        int friend = Math.min(5, 2 + (seed / 5) % 4);
        // Index 0 is never used, because harmony is always 1, 2 or 3.
        String[] moods = {"", "需要更多磨合与包容", "彼此欣赏，互补性强", "天生默契，心意相通"};
        // The two parts of weight always sum to 100; seed 62 gives '60:40'.
        return new JSONObject().put("male", male).put("female", female).put("exponent", exponent + "分")
                .put("weight", (40 + seed % 21) + ":" + (60 - seed % 21)).put("degree_of_love", 50 + harmony * 15)
                .put("hold_time", 30 + harmony * 20 + seed % 10)
                .put("detail", "<p>这一对" + moods[harmony] + "。</p><p>配对指数 " + exponent + "，多沟通会让感情更长久。</p>")
                .put("love_star", love).put("marriage_star", marriage).put("family_star", family).put("firend_star", friend);
    }

    /** Five periods (today, tomorrow, week, month, year) for a sign, varying with the date. */
    private JSONArray fortunes(int sign, LocalDate day) throws JSONException {
        JSONObject pools = data.getJSONObject("fortune");
        JSONArray out = new JSONArray();
        // The periods are the day, the next day, the week counted from the epoch (so weeks run
        // Thursday to Wednesday), a month count that runs across years, and the year. Two dates in
        // the same such week share the week fortune.
        long[] periods = {day.toEpochDay(), day.toEpochDay() + 1, day.toEpochDay() / 7, day.getYear() * 12L + day.getMonthValue(), day.getYear()};
        for (int type = 1; type <= 5; type++) {
            // Seeding by sign, type and period fixes each fortune for its period, across calls and
            // server runs. The draws below must stay in this order, or every value shifts.
            java.util.Random r = new java.util.Random(sign * 1000003L + type * 7919L + periods[type - 1]);
            JSONArray colors = pools.getJSONArray("colors");
            out.put(new JSONObject().put("FType", type)
                    .put("ShortDesc", pick(pools, "short", r)).put("Whole", pick(pools, "whole", r)).put("Love", pick(pools, "love", r))
                    .put("Health", pick(pools, "health", r)).put("Rich", pick(pools, "rich", r)).put("Career", pick(pools, "career", r))
                    .put("FLove", SIGNS[r.nextInt(SIGNS.length)])
                    .put("Color", colors.getString(r.nextInt(colors.length())))
                    .put("LoveStar", 20 + r.nextInt(81)).put("CareerStar", 20 + r.nextInt(81)).put("RichStar", 20 + r.nextInt(81))
                    .put("WholeStar", 20 + r.nextInt(81)).put("HealthStar", 20 + r.nextInt(81)).put("SocialStar", 20 + r.nextInt(81))
                    .put("Number", 1 + r.nextInt(9)));
        }
        return out;
    }

    private static String pick(JSONObject pools, String key, java.util.Random r) throws JSONException {
        JSONArray pool = pools.getJSONArray(key);
        return pool.getString(r.nextInt(pool.length()));
    }

    private JSONObject tarot() throws JSONException {
        JSONArray cards = data.getJSONArray("tarot");
        // Card and orientation are drawn fresh on every call, so repeated requests can differ.
        JSONObject card = cards.getJSONObject(random.nextInt(cards.length()));
        boolean upright = random.nextBoolean();
        // Each meaning array needs at least four entries, in the order love, wealth, health,
        // career.
        JSONArray meaning = card.getJSONArray(upright ? "upright" : "reversed");
        return new JSONObject().put("id", card.getInt("id")).put("name", card.getString("name")).put("upright", upright)
                .put("love", meaning.getString(0)).put("wealth", meaning.getString(1)).put("health", meaning.getString(2))
                .put("career", meaning.getString(3)).put("cover", "http://img.fiction.test/tarot/" + card.getInt("id") + ".png");
    }

    /** The update package: a zip whose manifest names the version. */
    private byte[] apk(String path) throws IOException {
        // Builds a zip with a text manifest naming the file (the path after '/apk/') and 64 KiB of
        // pseudo-random filler seeded by the path's hash, so one version always gives identical
        // bytes.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nPackage: com.lorlaro.fiction\nFile: " + path.substring(5) + "\n").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/padding.bin"));
            byte[] padding = new byte[64 * 1024];
            new java.util.Random(path.hashCode()).nextBytes(padding);
            zip.write(padding);
        }
        return bytes.toByteArray();
    }

    /** A small solid image whose colour comes from its path. */
    private static byte[] png(String path) throws IOException {
        // Every pixel takes the low three bytes of the path's hash as RGB, so one path always
        // gives one colour.
        int hash = path.hashCode();
        int w = 60;
        int h = 80;
        // 80 rows of 1 filter byte plus 60 RGB pixels: 80 × 181 = 14480 bytes. The filter bytes
        // stay 0, meaning no filter.
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (w * 3 + 1) + 1 + x * 3;
                raw[at] = (byte) (hash >> 16);
                raw[at + 1] = (byte) (hash >> 8);
                raw[at + 2] = (byte) hash;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Drains the deflater 4 KiB at a time until the whole zlib stream is out; IDAT requires
        // zlib format, which Deflater produces by default.
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width and height are big-endian 32-bit values with only the low byte set, which works
        // while both are below 256. Then come bit depth 8, colour type 2 (RGB) and zero
        // compression, filter and interlace.
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /**
     * Writes a PNG chunk: big-endian length, then type, then data, then a CRC-32 computed over
     * type and data only.
     */
    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(name);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(content);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * A missing parameter reads as 0, while a non-number throws NumberFormatException, which
     * handle does not catch.
     */
    private static int intParam(Request r, String name) {
        return Integer.parseInt(r.query.getOrDefault(name, "0"));
    }

    /**
     * Wraps a value in the app's envelope of code 0, msg and data; every API reply is sent as HTTP
     * 200.
     */
    private static Response ok(Object value) throws JSONException {
        return reply(new JSONObject().put("code", 0).put("msg", "ok").put("data", value == null ? JSONObject.NULL : value));
    }

    /**
     * Failures also go out as HTTP 200, with the error in code and msg and no data field.
     */
    private static Response fail(int code, String msg) throws JSONException {
        return reply(new JSONObject().put("code", code).put("msg", msg));
    }

    private static Response reply(JSONObject json) {
        return new Response(200, JSON, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Response notFound() {
        return new Response(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
}
