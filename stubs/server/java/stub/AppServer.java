// A small working stand-in for the app server, on loopback: accounts in memory, the site's content
// in stubs/server/site.json. It answers from what it stores and what each request says.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public final class AppServer {

    static final class Account {
        String userId, password, loginStr;
        boolean registered;
    }

    private final JSONObject site;
    private final Map<String, Account> accounts = new HashMap<>();
    private final HttpServer server;
    private int nextUser = 1001;
    /** Every request's path and query, in order: what the server got. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public AppServer(int port, File siteFile) throws Exception {
        site = new JSONObject(new String(Files.readAllBytes(siteFile.toPath()), StandardCharsets.UTF_8));
        JSONArray seed = site.optJSONArray("accounts");
        for (int i = 0; seed != null && i < seed.length(); i++)
            addAccount(seed.getJSONObject(i).getString("userId"), seed.getJSONObject(i).getString("password"), true);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    private final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool();
    private volatile boolean running = true;

    public AppServer start() { server.start(); return this; }

    public void stop() { running = false; server.stop(0); pool.shutdownNow(); }

    /** The site data, for a test that checks what the app shows against it. */
    public JSONObject site() { return site; }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new AppServer(port, new File(args.length > 1 ? args[1] : "stubs/server/site.json")).start();
        System.out.println("app server stand-in on http://127.0.0.1:" + port);
    }

    private Account addAccount(String userId, String password, boolean registered) {
        Account a = new Account();
        a.userId = userId;
        a.password = password;
        a.loginStr = UUID.randomUUID().toString().replace("-", "");
        a.registered = registered;
        accounts.put(userId, a);
        return a;
    }

    private Account byLogin(String loginStr) {
        for (Account a : accounts.values())
            if (a.loginStr.equals(loginStr)) return a;
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        requests.add(ex.getRequestURI().toString());
        if ("POST".equals(ex.getRequestMethod())) query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (path.startsWith("/push/Tuisong")) { push(ex, Long.parseLong(q.getOrDefault("LastID", "0"))); return; }
        try {
            if (path.startsWith("/images/")) {
                body = image(path, q);
                type = "image/png";
            } else if (path.startsWith("/web/")) {
                String page = site.getJSONObject("/web").optString(path.substring(5), null);
                if (page == null) { code = 404; page = "<html><head><title>Not found</title></head></html>"; }
                body = page.getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/download/")) {
                body = ("package " + path).getBytes(StandardCharsets.UTF_8);
                type = "application/octet-stream";
            } else {
                Object answer = answer(path.replaceFirst("\\.[a-z]+$", ""), q);
                if (answer == null) { code = 404; answer = status(false, "not found: " + path); }
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            body = ("{\"status\":{\"success\":false}}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    private synchronized Object answer(String path, Map<String, String> q) throws Exception {
        Account me = byLogin(q.getOrDefault("LoginStr", ""));
        query(q.getOrDefault("ActionItem", "")).forEach(q::putIfAbsent);
        int n = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
        switch (path) {
        case "/passport/UserRegAuto": {
            String id;
            do { id = "u" + nextUser++; } while (accounts.containsKey(id));
            Account a = addAccount(id, String.valueOf(100000 + (int) (Math.random() * 900000)), false);
            return status(true, "Welcome " + id).put("userId", a.userId).put("password", a.password).put("loginStr", a.loginStr);
        }
        case "/passport/UserLogin": {
            Account a = accounts.get(q.getOrDefault("u", ""));
            if (a == null || !a.password.equals(q.get("p")))
                return status(false, "Wrong user name or password").put("loginString", "");
            return status(true, "Logged in as " + a.userId).put("loginString", a.loginStr);
        }
        case "/passport/UserReg": {
            String name = q.getOrDefault("UserName", ""), pass = q.getOrDefault("PassWord", "");
            if (name.isEmpty() || pass.isEmpty()) return status(false, "User name and password are required").put("loginString", "");
            if (accounts.containsKey(name)) return status(false, "The name " + name + " is taken").put("loginString", "");
            return status(true, "Registered " + name).put("loginString", addAccount(name, pass, true).loginStr);
        }
        case "/passport/UserNameEdit": {
            String name = q.getOrDefault("NewUserName", "");
            if (me == null) return status(false, "Not logged in").put("loginString", "");
            if (!me.password.equals(q.get("PassWord"))) return status(false, "Wrong password").put("loginString", "");
            if (name.isEmpty() || accounts.containsKey(name)) return status(false, "The name " + name + " is taken").put("loginString", "");
            accounts.remove(me.userId);
            me.userId = name;
            me.registered = true;
            accounts.put(name, me);
            return status(true, "Your user name is now " + name).put("loginString", me.loginStr);
        }
        case "/passport/UserPswEdit": {
            if (me == null) return status(false, "Not logged in");
            if (!me.password.equals(q.get("OldPassWord"))) return status(false, "Wrong password");
            if (q.getOrDefault("NewPassWord", "").isEmpty()) return status(false, "The new password is empty");
            me.password = q.get("NewPassWord");
            return status(true, "Password changed");
        }
        case "/passport/CheckAuth": {
            int level = Integer.parseInt(q.getOrDefault("AuthLevel", "0"));
            boolean ok = level <= 0 || (me != null && (level == 1 || me.registered));
            return new JSONObject().put("success", ok).put("returnCode", ok ? "" : "login")
                    .put("message", ok ? "" : "Please log in with a registered account first");
        }
        case "/content/List":
            return listPage(q);
        case "/content/NewCheck": {
            long last = Long.parseLong(q.getOrDefault("LastID", "0"));
            JSONArray news = site.getJSONArray("news");
            long newest = 0;
            int count = 0;
            String content = "";
            for (int i = 0; i < news.length(); i++) {
                long id = news.getJSONObject(i).getLong("id");
                newest = Math.max(newest, id);
                if (id > last) { count++; content = news.getJSONObject(i).getString("title"); }
            }
            return status(true, "").put("lastId", String.valueOf(newest)).put("newCount", count)
                    .put("content", count == 0 ? "" : count + " new: " + content).put("zhuiType", 1).put("zhuiId", 0);
        }
        case "/utility/Update": {
            JSONObject u = site.getJSONObject("update");
            boolean newer = compareVersions(u.getString("version"), q.getOrDefault("Version", "0")) > 0;
            if (!newer) return new JSONObject().put("response", new JSONObject().put("status", false).put("message", "You have the latest version"))
                    .put("version", "").put("fileInfo", "").put("url", "");
            return new JSONObject().put("response", new JSONObject().put("status", true).put("message", ""))
                    .put("version", u.getString("version")).put("fileInfo", u.getString("fileInfo")).put("url", u.getString("url"));
        }
        case "/content/Detail": {
            JSONObject out = new JSONObject(String.valueOf(lookup(path, q))), d = out.getJSONObject("content").getJSONObject("detail");
            JSONObject c = site.getJSONObject("/content/Comments");
            d.put("comments", page(c, c.optJSONArray(d.getJSONObject("actionCallback").getJSONObject("selectedItem").getString("sourceId")), 1));
            d.put("reposts", page(c, c.optJSONArray(d.getJSONObject("repostItem").getString("sourceId")), 1));
            return out;
        }
        case "/content/Comments": {
            JSONObject table = site.getJSONObject(path);
            JSONArray items = page(table, table.optJSONArray(q.getOrDefault("SourceID", "")), n);
            return new JSONObject().put("items", items)
                    .put("result", new JSONObject().put("success", items.length() > 0).put("message", items.length() > 0 ? "" : "No more"));
        }
        case "/content/PersonDetail": {
            JSONObject table = site.getJSONObject(path), person = table.optJSONObject(q.getOrDefault("SourceID", ""));
            if (person == null) return status(false, "No such person");
            JSONObject out = status(true, "").put("title", person.getString("title")).put("items", page(table, person.getJSONArray("items"), n));
            return out.put("more", n * table.getInt("pageSize") < person.getJSONArray("items").length());
        }
        default:
            return lookup(path, q);
        }
    }

    /** The socket push: an open body, a line {"newCount":n} whenever news newer than the last announced id exist. */
    private void push(HttpExchange ex, long last) throws IOException {
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            for (long top = last; running; last = top, Thread.sleep(200)) {
                int n = 0;
                synchronized (this) {
                    JSONArray news = site.getJSONArray("news");
                    for (int i = 0; i < news.length(); i++)
                        if (news.getJSONObject(i).getLong("id") > last) { n++; top = Math.max(top, news.getJSONObject(i).getLong("id")); }
                }
                if (n > 0) { out.write(("{\"newCount\":" + n + "}\n").getBytes(StandardCharsets.UTF_8)); out.flush(); }
            }
        } catch (Exception e) {
            ex.close();
        }
    }

    /** A page of a list: the items of the page that SourceID (or LinkID) names, filtered by Keyword, cut by Page and PageSize. */
    private JSONObject listPage(Map<String, String> q) throws Exception {
        JSONObject pages = site.getJSONObject("pages");
        String key = q.getOrDefault("LinkID", "");
        if (key.isEmpty() || !pages.has(key)) key = q.getOrDefault("SourceID", "");
        JSONObject page = pages.optJSONObject(key);
        if (page == null) return new JSONObject().put("result", new JSONObject().put("success", false).put("message", "No page " + key));
        JSONObject out = new JSONObject(page.toString());
        String keyword = q.getOrDefault("Keyword", "");
        JSONArray all = page.optJSONArray("items") == null ? new JSONArray() : page.getJSONArray("items"), hits = new JSONArray();
        for (int i = 0; i < all.length(); i++)
            if (all.getJSONObject(i).optString("title").contains(keyword)) hits.put(all.get(i));
        int size = Integer.parseInt(q.getOrDefault("PageSize", "0"));
        if (size <= 0) size = page.optInt("pageSize", 10);
        int n = Math.max(1, Integer.parseInt(q.getOrDefault("Page", "1")));
        out.put("items", page(hits, size, n));
        out.put("pageInfo", new JSONObject().put("page", n).put("totalPages", (hits.length() + size - 1) / size).put("totalCount", hits.length()));
        if (!out.has("result")) out.put("result", new JSONObject().put("success", true));
        return out;
    }

    /** Page n of a list of the table, its pageSize items a page. */
    private static JSONArray page(JSONObject table, JSONArray all, int n) throws Exception {
        return page(all, table.getInt("pageSize"), n);
    }

    private static JSONArray page(JSONArray all, int size, int n) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = (n - 1) * size; all != null && i < Math.min(all.length(), n * size); i++) out.put(all.get(i));
        return out;
    }

    /** Plain content: site[path] itself, or, when it names a query key in "by", its entry for that key's value. */
    private Object lookup(String path, Map<String, String> q) throws Exception {
        Object node = site.opt(path);
        if (node instanceof JSONObject && ((JSONObject) node).has("by")) {
            JSONObject table = (JSONObject) node;
            return table.opt(q.getOrDefault(table.getString("by"), ""));
        }
        return node;
    }

    private static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("status", new JSONObject().put("success", success).put("message", message));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** A solid square PNG in a colour taken from the image's name, sized by w and h when given. */
    private static byte[] image(String path, Map<String, String> q) throws IOException {
        int w = Integer.parseInt(q.getOrDefault("w", "0")), h = Integer.parseInt(q.getOrDefault("h", "0"));
        if (w <= 0) w = 64;
        if (h <= 0) h = w;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            q.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }
}
