// Stand-in for the app's own HTTP backend, which cannot be had: a small working server on the JDK's
// com.sun.net.httpserver with in-memory state. It serves only the paths the app calls (README, "Backend
// stand-in"), seeds its catalogue from seed.json beside it and prints SMS and captcha codes to its log.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    /** Every line the stand-in printed (requests, SMS and captcha codes). */
    public static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    /** Lifetime of an access token; a test may shorten it to see "Token has expired". */
    public static long tokenTtlMs = 2 * 3600_000L;
    static final long REFRESH_TTL = 14 * 86400_000L;
    /** A renewed token may still be renewed, and still answers "expired", this long: a screen's requests renew at once. */
    static final long REFRESH_GRACE = 5000;
    static final BigDecimal ZERO = BigDecimal.ZERO;
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RND = new SecureRandom();
    static HttpServer server;
    static String base;
    static JSONObject seed, cfg, tiers;
    static List<U> users;
    static List<Rec> recs;
    static List<JSONObject> products;
    static Map<String, String> captchas;
    static Map<String, String[]> sms;
    static Map<String, Tok> tokens;
    static Map<String, byte[]> files;
    static long seq;

    static class U {
        long id;
        String phone, pwd, payPwd, name, avatar, frame, qq, union, invite, level = "T0", realName, idNo, wx, buy, sold, signAt;
        boolean banned, wxPay;
        U parent;
        BigDecimal bal = ZERO, freeze = ZERO, savings = ZERO, deposit = ZERO;
        LocalDate accrued = LocalDate.now();
        long autoUntil;
    }

    static class Rec {
        long id = ++seq;
        U u;
        String kind, tag;
        LocalDateTime at = LocalDateTime.now();
        Object ref;
        JSONObject v = new JSONObject(true);
    }

    static class Tok { U u; long exp; boolean black; long grace; }

    static class Err extends RuntimeException {
        final int st;
        final String field;

        Err(int st, String field, String msg) { super(msg); this.st = st; this.field = field; }
    }

    static class Req {
        String method, name, arg, auth;
        JSONObject params = new JSONObject();
        Map<String, byte[]> files = new HashMap<>();

        String s(String k) {
            String v = params.getString(k);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }

        String need(String k, String msg) {
            String v = s(k);
            if (v == null) throw err(422, k, msg);
            return v;
        }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (Exception e) { return def; }
        }
    }

    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        reset();
        server.createContext("/", Backend::handle);
        server.start();
        log("[start] backend stand-in listening on " + base);
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public static String url() { return base; }

    /** The code of the last "[sms]" or "[captcha]" line of the log, as a person would read it. */
    public static String lastCode(String kind) {
        synchronized (LOG) {
            for (int i = LOG.size() - 1; i >= 0; i--)
                if (LOG.get(i).startsWith("[" + kind + "]")) return LOG.get(i).replaceAll(".*code ", "");
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    static void log(String s) {
        LOG.add(s);
        System.out.println(s);
    }

    static void reset() throws IOException {
        String text = Files.readString(Path.of("stubs/server/seed.json"));
        seed = JSON.parseObject(text.replace("{base}", base));
        cfg = seed.getJSONObject("config");
        tiers = seed.getJSONObject("tiers");
        users = new ArrayList<>();
        recs = new ArrayList<>();
        products = new ArrayList<>();
        captchas = new HashMap<>();
        sms = new HashMap<>();
        tokens = new HashMap<>();
        files = new HashMap<>();
        seq = 0;
        for (Object o : seed.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            U u = newUser(j.getString("phone"), j.getString("password"), j.getString("name"));
            u.payPwd = j.getString("pay_password");
            if (j.containsKey("invite_code")) u.invite = j.getString("invite_code");
            u.level = j.getString("level") == null ? "T0" : j.getString("level");
            if (!u.level.equals("T0")) {
                u.deposit = price(u.level);
                u.signAt = LocalDate.now().toString();
            }
            u.bal = money(j.getString("balance"));
            if (j.containsKey("income")) book(u, "w:income", "task", money(j.getString("income")), "任务收益", null);
            for (Object x : j.getJSONArray("deposit_returns") == null ? List.of() : j.getJSONArray("deposit_returns")) add(u, "ret").v.putAll((JSONObject) x);
            u.realName = j.getString("real_name");
            u.idNo = j.getString("id_card_no");
            u.wx = j.getString("wx_account");
            u.wxPay = u.wx != null;
            u.qq = j.getString("qq");
            u.banned = j.getBooleanValue("banned");
            u.buy = j.getString("buy_price");
            u.sold = j.getString("sold_price");
            if (j.getString("card_no") != null) addCard(u, j.getString("bank"), j.getString("card_no"));
        }
        for (Object o : seed.getJSONArray("users")) byPhone(((JSONObject) o).getString("phone")).parent = byPhone(((JSONObject) o).getString("parent"));
        int n = 0;
        for (Object o : seed.getJSONArray("products")) {
            JSONObject pr = (JSONObject) o;
            pr.put("id", ++n);
            pr.put("cover", base + "files/product-" + n + ".jpg");
            pr.put("images", List.of(pr.get("cover"), base + "files/product-" + n + "b.jpg"));
            pr.put("sold_count", 0);
            pr.put("status", "进行中");
            products.add(pr);
        }
        for (String k : new String[]{"tasks", "banners", "ads", "events", "faq"}) {
            n = 0;
            for (Object o : seed.getJSONArray(k)) {
                JSONObject j = (JSONObject) o;
                j.put("id", String.valueOf(++n));
                j.put("image", base + "files/" + k + "-" + n + ".jpg");
                j.put("cover", j.get("image"));
            }
        }
    }

    static void handle(HttpExchange x) throws IOException {
        int st = 200;
        Object out;
        Req r = new Req();
        try {
            parse(x, r);
            out = route(r);
        } catch (Err e) {
            st = e.st;
            JSONObject o = o("message", e.getMessage(), "status_code", st);
            if (e.field != null) o.put("errors", o(e.field, e.getMessage()));
            out = o;
        } catch (Exception e) {
            st = 500;
            e.printStackTrace();
            out = o("message", String.valueOf(e), "status_code", 500);
        }
        String type = "application/json; charset=utf-8";
        byte[] b;
        if (out instanceof byte[]) {
            b = (byte[]) out;
            type = "image/jpeg";
        } else if (out instanceof String) {
            b = ((String) out).getBytes(UTF_8);
            type = "text/plain; charset=utf-8";
        } else b = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue).getBytes(UTF_8);
        log("[http] " + x.getRequestMethod() + " " + x.getRequestURI() + " -> " + st);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(st, b.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(b);
        }
    }

    static void parse(HttpExchange x, Req r) throws IOException {
        r.method = x.getRequestMethod().toUpperCase();
        r.auth = x.getRequestHeaders().getFirst("Authorization");
        String[] seg = x.getRequestURI().getPath().replaceAll("^/+(api/)?", "").split("/");
        r.name = seg[0].toLowerCase();
        r.arg = seg.length > 1 ? seg[1] : null;
        form(x.getRequestURI().getRawQuery(), r.params);
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.contains("multipart/")) {
            String bd = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(bd))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                String val = part.substring(h + 4);
                byte[] data = (val.endsWith("\r\n") ? val.substring(0, val.length() - 2) : val).getBytes(ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) r.files.put(m.group(1), data);
                else r.params.put(m.group(1), new String(data, UTF_8));
            }
        } else if (ct.contains("json") && body.length > 0) r.params.putAll(JSON.parseObject(new String(body, UTF_8)));
        else form(new String(body, UTF_8), r.params);
    }

    static void form(String s, JSONObject params) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) params.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    static Object route(Req r) {
        boolean get = r.method.equals("GET");
        switch (r.name) {
            case "files": return file(r.arg);
            case "captcha": return captcha();
            case "send_code": return sendCode(r);
            case "register": return register(r);
            case "login": return login(r);
            case "forget_password": return forget(r);
            case "refresh_url": return refresh(r);
            case "banner": return r.arg == null ? o("data", list(seed.getJSONArray("banners"), "id", "image", "title")) : detail("banners", r.arg);
            case "ad": return detail("ads", r.arg);
            case "acts": return detail("events", r.arg);
            case "question": return detail("faq", r.arg);
            case "task_data": return o("data", list(seed.getJSONArray("ads"), "id", "title"));
            case "message_events": return o("data", list(seed.getJSONArray("events"), "id", "cover", "title", "link", "third_part"));
            case "team_data": return o("cover", cfg.get("team_cover"));
            case "banner_url": return o("banner", cfg.get("banner"));
            case "income": return tickerNames();
            case "notices_url": return notices();
            case "products_url": case "product_url": return productList(r);
            case "product_detail": return o("data", product(r.arg));
            case "rank_url": return rankList(r.arg);
            case "rule": {
                String c = seed.getJSONObject("rules").getString(r.s("slug"));
                if (c == null) throw err(404, null, "页面不存在");
                return o("content", c);
            }
            case "question_list": {
                List<JSONObject> l = new ArrayList<>();
                for (Object q : seed.getJSONArray("faq"))
                    if (((JSONObject) q).getString("category").equals(r.s("category"))) l.add(pick((JSONObject) q, "id", "title"));
                return page(l, r);
            }
        }
        U u = me(r);
        switch (r.name) {
            case "user_info": case "verify_info": case "verification": case "config":
                if (!get) return updateUser(u, r);
                JSONObject inf = info(u);
                return o("data", inf, "pay_password_set", inf.get("bound_payment_password"));
            case "count": return o("count", of(u, "msg").stream().filter(m -> m.v.getBooleanValue("unread")).count());
            case "message_list":
                if (r.arg == null) return o("data", views(of(u, "msg")));
                Rec m = mine(u, "msg", r.arg);
                if (get) {
                    m.v.put("unread", false);
                    return o("data", m.v);
                }
                recs.remove(m);
                return o("message", "删除成功");
            case "message_read_all":
                for (Rec x : of(u, "msg")) x.v.put("unread", false);
                return o("message", "已全部标记为已读");
            case "feedback": {
                String t = r.need("type", "请选择问题点");
                if (!List.of("functional", "security", "settle", "product", "others").contains(t)) throw err(422, "type", "请选择问题点");
                String b = r.s("body");
                if (b != null && b.length() > 500) throw err(422, "body", "反馈内容不能超过500字");
                add(u, "feedback", "type", t, "body", b, "created_at", ts());
                return o("message", "提交成功");
            }
            case "bind_invite_code": return bindInviter(u, r);
            case "bind_wx": {
                String w = r.need("wx_account", "请输入微信号");
                if (!r.files.containsKey("wx_qrcode")) throw err(422, "wx_qrcode", "请上传微信二维码");
                files.put("wxqr-" + u.union + ".jpg", r.files.get("wx_qrcode"));
                u.wx = w;
                u.wxPay = true;
                return o("message", "微信认证成功");
            }
            case "id_card_auth": return idCard(u, r);
            case "bank_card":
                if (r.arg != null) {
                    recs.remove(mine(u, "card", r.arg));
                    return o("message", "解绑成功");
                }
                if (r.s("card_no") != null) return bindCard(u, r);
                return o("data", views(of(u, "card")));
            case "realname_status": case "withdraw_status": {
                List<Rec> c = of(u, "card");
                if (c.isEmpty()) throw err(404, null, "未绑定银行卡");
                return o("data", c.get(c.size() - 1).v);
            }
            case "reset_password": {
                checkCaptcha(r);
                checkSms(r, u.phone);
                u.payPwd = payPwd(r);
                return o("message", "支付密码设置成功");
            }
            case "pay_password": {
                checkCaptcha(r);
                if (u.payPwd == null || !u.payPwd.equals(r.s("old_password"))) throw err(422, "password", "原支付密码错误");
                String pw = payPwd(r);
                if (!pw.equals(r.s("password_confirmation"))) throw err(422, "password", "两次输入的密码不一致");
                u.payPwd = pw;
                return o("message", "支付密码修改成功");
            }
            case "pay_password_check":
                checkPay(u, r);
                return o("message", "验证成功");
            case "address_url":
                if (r.arg != null) {
                    recs.remove(mine(u, "addr", r.arg));
                    return o("message", "删除成功");
                }
                return page(addresses(u), r);
            case "address_list": {
                needReal(u);
                List<JSONObject> l = addresses(u);
                if (l.isEmpty()) throw err(404, null, "请先添加收货地址");
                return o("data", l);
            }
            case "addresses": return saveAddress(u, r);
            case "order_submit": return order(u, r);
            case "order_url": {
                if (r.arg == null) {
                    List<JSONObject> l = new ArrayList<>();
                    for (Rec x : of(u, "order")) l.add(orderView(x, false));
                    return page(l, r);
                }
                return o("data", orderView(mine(u, "order", r.arg), true));
            }
            case "task_info": case "task_dialog": case "task_list": return o("data", taskInfo(u));
            case "submit_task": case "task_submit": return submitTask(u, r);
            case "task_auto_complete": return autoTasks(u, r);
            case "process_task": {
                int tot = total(u), d = done(u);
                boolean auto = u.autoUntil > 0;
                return o("task_title", d < tot ? curTask(u).getString("title") : "今日任务已完成",
                        "status", auto ? "auto_processing" : d < tot ? "processing" : "completed", "level", u.level,
                        "expire_at", auto ? (int) Math.max(0, (u.autoUntil - System.currentTimeMillis() + 999) / 1000) : 0,
                        "current_task", d, "total_task", tot);
            }
            case "product_list": return page(views(of(u, "task")), r);
            case "team_child_count": return o("data", o("child_count", team(u, 0, false).size()));
            case "team_count": {
                boolean s = "signed".equals(r.s("type"));
                return o("data", o("l1", team(u, 1, s).size(), "l2", team(u, 2, s).size(), "l3", team(u, 3, s).size()));
            }
            case "team_list": case "team_members": {
                String lv = String.valueOf(r.s("level"));
                List<JSONObject> l = new ArrayList<>();
                for (U c : team(u, lv.matches("p[123]") ? lv.charAt(1) - '0' : 0, "signed".equals(r.s("type"))))
                    l.add(o("avatar", c.avatar, "name", c.name, "wx_account", c.wx, "child_count", team(c, 1, false).size(), "level", c.level));
                return page(l, r);
            }
            case "income_info": {
                BigDecimal rate = pct(cfg.getString("interest"));
                return o("data", o("total_income", m(sum(u, "interest", d -> true)), "total_amount", m(u.savings),
                        "yesterday_income", m(sum(u, "interest", d -> d.equals(LocalDate.now()))),
                        "estimated_earn", m(u.savings.multiply(rate)), "interest", cfg.getString("interest") + "%"));
            }
            case "income_report": {
                BigDecimal t = sum(u, "task", d -> true), b = sum(u, "interest", d -> true), rb = sum(u, "rebate", d -> true);
                return o("data", o("total_income", t.add(b).add(rb), "task_income", t, "balance_income", b, "rebate_income", rb));
            }
            case "transfer_in": {
                needReal(u);
                BigDecimal a = amount(r);
                checkPay(u, r);
                spend(u, a, "save", "转入储蓄所");
                book(u, "s:transfer_in", null, a, "转入", null);
                return o("message", "已转至水晶储蓄所");
            }
            case "transfer_out": {
                needReal(u);
                BigDecimal a = amount(r);
                checkPay(u, r);
                if (u.savings.compareTo(a) < 0) throw err(422, "amount", "储蓄所余额不足");
                book(u, "s:transfer_out", null, a.negate(), "转出", null);
                book(u, "w:income", "save", a, "储蓄所转出", null);
                return o("message", "已转至水晶盒");
            }
            case "transfer_check": case "deposit": {
                if (r.s("account") != null) find(u, r.s("account"));
                boolean ok = u.realName != null;
                return o("enable", ok, "message", ok ? "" : "请先完善认证信息");
            }
            case "account_check": {
                U to = find(u, r.need("account", "请输入转入账户id"));
                return o("data", o("union_id", to.union, "avatar", to.avatar, "name", to.name));
            }
            case "transfer_submit": return transfer(u, r);
            case "transfer_history": {
                List<JSONObject> l = new ArrayList<>();
                Set<U> seen = new HashSet<>();
                for (Rec x : of(u, "w:transfer")) {
                    U o = (U) ((Object[]) x.ref)[1];
                    if (x.v.getString("amount").startsWith("-") && seen.add(o))
                        l.add(o("union_id", o.union, "phone", o.phone, "avatar", o.avatar, "name", o.name, "is_verified", String.valueOf(o.realName != null)));
                }
                return o("data", l);
            }
            case "transfer_detail": return o("data", ((Object[]) mine(u, "w:transfer", r.arg).ref)[0]);
            case "transfer_records": {
                List<JSONObject> l = new ArrayList<>();
                for (Rec x : of(u, "w:" + r.arg))
                    if (r.s("date") == null || x.at.toLocalDate().toString().equals(r.s("date"))) l.add(x.v);
                return page(l, r);
            }
            case "capital_detail": {
                String t = String.valueOf(r.s("type"));
                return page(views(of(u, "s:" + (t.equals("all") ? "" : t))), r);
            }
            case "withdraw_info":
                return o("data", o("bound_payment_password", u.payPwd != null, "balance", m(u.bal),
                        "bank_card_verified", !of(u, "card").isEmpty(), "withdraw_rule", cfg.get("withdraw_rule")));
            case "withdraw": return get ? page(views(of(u, "withdraw")), r) : withdraw(u, r);
            case "tuibishang_list": {
                List<JSONObject> l = new ArrayList<>();
                for (U d : users)
                    if (d.buy != null) l.add(o("avatar", d.avatar, "name", d.name, "union_id", d.union, "buy_price", d.buy,
                            "sold_price", d.sold, "wx_account", d.wx, "bound_qq", d.qq));
                return page(l, r, cfg.getIntValue("dealers_per_page"));
            }
            case "deposit_status": {
                boolean pending = of(u, "ret").stream().anyMatch(x -> x.v.getString("status").equals("审核中"));
                return o("data", o("level", u.level, "xxx", xxx(), "avatar", u.avatar, "name", u.name,
                        "union_id", u.union, "sign_duration", u.signAt == null ? "" : u.signAt + " 至 " + LocalDate.parse(u.signAt).plusYears(1),
                        "contact_amount", m(u.deposit), "enable_refund_contract", u.deposit.signum() > 0 && !pending));
            }
            case "deposit_refund": {
                checkPay(u, r);
                if (u.deposit.signum() <= 0) throw err(422, null, "暂无可退还的保证金");
                if (of(u, "ret").stream().anyMatch(x -> x.v.getString("status").equals("审核中"))) throw err(422, null, "退还申请审核中");
                add(u, "ret", "amount", m(u.deposit), "created_at", ts(), "status", "审核中");
                return o("message", "申请成功，等待审核");
            }
            case "deposit_list": return page(views(of(u, "dep")), r);
            case "deposit_return_list": return o("data", views(of(u, "ret")));
            case "pay": case "pay_t0": case "pay_t1": return pay(u, r);
            case "poster":
                needReal(u);
                return o("data", o("posters", cfg.get("posters"), "qrcode", base + "files/invite-" + u.invite + ".jpg"));
            case "wx_daifu": return o("data", cfg.get("wx_daifu"));
        }
        throw err(404, null, "Not found: " + r.name);
    }

    // ---- accounts ----

    static U newUser(String phone, String pwd, String name) {
        U u = new U();
        u.id = users.size() + 1;
        u.phone = phone;
        u.pwd = pwd;
        u.union = String.valueOf(10000000 + u.id);
        u.name = name != null ? name : "用户" + phone.substring(7);
        u.avatar = base + "files/avatar-" + u.union + ".jpg";
        do u.invite = code(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        while (users.stream().anyMatch(x -> x.invite.equals(u.invite)));
        users.add(u);
        return u;
    }

    static U byPhone(String phone) {
        for (U u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    static U find(U me, String account) {
        for (U u : users)
            if (u.union.equals(account) || u.phone.equals(account)) {
                if (u == me) throw err(422, null, "不能给自己转账");
                return u;
            }
        throw err(404, null, "账户不存在");
    }

    static U me(Req r) {
        String a = r.auth == null ? "" : r.auth.substring(r.auth.lastIndexOf(' ') + 1);
        Tok t = tokens.get(a);
        if (t == null) throw err(401, null, "Unauthenticated.");
        if (t.black && t.grace < System.currentTimeMillis()) throw err(401, null, "The token has been blacklisted");
        if (t.exp < System.currentTimeMillis()) throw err(401, null, "Token has expired");
        if (t.u.banned) throw err(403, null, "该账号违反用户协议，已被封停");
        tick(t.u);
        return t.u;
    }

    static JSONObject token(U u) {
        String a = code(40, "0123456789abcdef");
        Tok t = new Tok();
        t.u = u;
        t.exp = System.currentTimeMillis() + tokenTtlMs;
        tokens.put(a, t);
        return o("token_type", "Bearer", "access_token", a, "expires_in", tokenTtlMs / 1000, "bound_parent", u.parent != null);
    }

    static Object captcha() {
        String c = code(4, "ABCDEFGHJKMNPQRSTUVWXYZ23456789"), key = code(24, "0123456789abcdef");
        captchas.put(key, c);
        log("[captcha] " + key + " code " + c);
        return o("captcha_key", key, "expired_at", LocalDateTime.now().plusMinutes(5).format(TS),
                "captcha_image", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpeg(c, 120, 44)));
    }

    static void checkCaptcha(Req r) {
        String c = captchas.remove(String.valueOf(r.s("captcha_key")));
        if (c == null || !c.equalsIgnoreCase(String.valueOf(r.s("captcha_code")))) throw err(422, "captcha_code", "图片验证码错误");
    }

    static Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw err(422, "phone", "手机号格式不正确");
        String c = code(4, "0123456789"), key = "verificationCode_" + code(16, "0123456789abcdef");
        sms.put(key, new String[]{phone, c, String.valueOf(System.currentTimeMillis() + 600_000)});
        log("[sms] to " + phone + ": 您的验证码 code " + c);
        return o("verification_key", key, "expired_at", LocalDateTime.now().plusMinutes(10).format(TS));
    }

    static void checkSms(Req r, String phone) {
        String[] v = sms.get(String.valueOf(r.s("verification_key")));
        if (v == null || Long.parseLong(v[2]) < System.currentTimeMillis()) throw err(422, "verification_code", "短信验证码已失效，请重新获取");
        if (!v[0].equals(phone) || !v[1].equals(r.s("verification_code"))) throw err(422, "verification_code", "短信验证码错误");
        sms.remove(r.s("verification_key"));
    }

    static Object register(Req r) {
        checkCaptcha(r);
        String phone = r.need("phone", "请输入手机号");
        checkSms(r, phone);
        if (byPhone(phone) != null) throw err(422, "phone", "该手机号已注册");
        String pw = r.need("password", "请输入密码");
        if (pw.length() < 6) throw err(422, "password", "密码不能少于6位");
        U u = newUser(phone, pw, null);
        notify(u, "欢迎加入", "完善认证并签约后即可每日领取任务、赚取水晶。");
        return o("message", "注册成功");
    }

    static Object login(Req r) {
        checkCaptcha(r);
        U u = byPhone(r.s("phone"));
        if (u == null) throw err(422, "phone", "该手机号未注册");
        if (!u.pwd.equals(r.s("password"))) throw err(401, null, "手机号或密码错误");
        if (u.banned) throw err(403, null, "该账号违反用户协议，永久封停，禁止登录");
        for (Tok t : tokens.values()) if (t.u == u) { t.black = true; t.grace = 0; }
        return token(u);
    }

    static Object forget(Req r) {
        checkCaptcha(r);
        String phone = r.need("phone", "请输入手机号");
        checkSms(r, phone);
        U u = byPhone(phone);
        if (u == null) throw err(422, "phone", "该手机号未注册");
        String pw = r.need("password", "请输入密码");
        if (pw.length() < 6) throw err(422, "password", "密码不能少于6位");
        u.pwd = pw;
        return o("message", "登录密码设置成功");
    }

    static Object refresh(Req r) {
        Tok t = tokens.get(r.auth == null ? "" : r.auth.substring(r.auth.lastIndexOf(' ') + 1));
        long now = System.currentTimeMillis();
        if (t == null || t.black && t.grace < now || t.exp + REFRESH_TTL < now) throw err(401, null, "登录已失效，请重新登录");
        if (!t.black) t.grace = now + REFRESH_GRACE;
        t.black = true;
        return token(t.u);
    }

    static JSONObject info(U u) {
        LocalDate today = LocalDate.now();
        String team = tag("team", u), inc = tag("income", u);
        return o("id", u.id, "phone", u.phone, "name", u.name, "avatar", u.avatar,
                "avatar_frame", u.frame == null ? null : base + "files/frame-" + u.frame + ".jpg",
                "union_id", u.union, "invite_code", u.invite, "level", u.level, "balance", m(u.bal), "freeze_balance", m(u.freeze),
                "income", o("today", m(sum(u, "task,rebate,interest", d -> d.equals(today))),
                        "yesterday", m(sum(u, "task,rebate,interest", d -> d.equals(today.minusDays(1)))),
                        "month", m(sum(u, "task,rebate,interest", d -> d.getMonth() == today.getMonth() && d.getYear() == today.getYear()))),
                "leader", u.parent == null ? null : o("union_id", u.parent.union, "name", u.parent.name, "avatar", u.parent.avatar),
                "leader_wechat", u.parent == null || u.parent.wx == null ? null : o("account", u.parent.wx),
                "xxx", xxx(), "level_tag", o("team_tag", team, "income_tag", inc), "in_rank", team != null || inc != null || inRank(u),
                "real_name", u.realName, "id_card_no", u.idNo, "id_card_verified", u.realName != null,
                "id_card_verify_status", u.realName != null ? "已认证" : "未认证",
                "bank_card_verified", !of(u, "card").isEmpty(), "bank_card_verify_status", of(u, "card").isEmpty() ? "未认证" : "已认证",
                "bound_wechat", u.wx != null, "wechat", u.wx == null ? null : o("account", u.wx), "bound_wx_pay", u.wxPay,
                "bound_payment_password", u.payPwd != null, "bound_qq", u.qq, "bound_alipay", false,
                "child_count", team(u, 0, false).size());
    }

    static Object updateUser(U u, Req r) {
        String name = r.s("name");
        if (name != null && name.length() > 15) throw err(422, "name", "昵称不能太长哦");
        String qq = r.s("qq"), frame = r.s("avatar_frame");
        if (qq != null && !qq.matches("\\d{5,15}")) throw err(422, "qq", "QQ号格式不正确");
        if (frame != null) {
            if (!frame.matches("[123]")) throw err(422, "avatar_frame", "头像框不存在");
            if (!inRank(u)) throw err(422, null, "上榜后才可设置头像框");
            u.frame = frame;
        }
        if (r.files.containsKey("avatar")) {
            String f = "avatar-" + u.union + "-" + (++seq) + ".jpg";
            files.put(f, r.files.get("avatar"));
            u.avatar = base + "files/" + f;
        }
        if (name != null) u.name = name;
        if (qq != null) u.qq = qq;
        return o("message", "修改成功", "data", info(u));
    }

    static Object bindInviter(U u, Req r) {
        String c = r.need("invite_code", "请输入邀请码");
        if (u.parent != null) throw err(422, "invite_code", "已绑定推荐人");
        U p = users.stream().filter(x -> x.invite.equalsIgnoreCase(c)).findFirst().orElseThrow(() -> err(422, "invite_code", "邀请码不存在"));
        for (U x = p; x != null; x = x.parent) if (x == u) throw err(422, "invite_code", "不能绑定自己或下级的邀请码");
        u.parent = p;
        notify(p, "新成员加入", u.name + " 通过您的邀请码加入了团队。");
        return o("message", "绑定成功");
    }

    static Object idCard(U u, Req r) {
        if (u.realName != null) throw err(422, null, "已完成实名认证");
        String name = r.need("name", "请填写真实姓名"), no = r.need("card_no", "请填写身份证号").toUpperCase();
        if (!idValid(no)) throw err(422, "card_no", "身份证号不正确");
        if (users.stream().anyMatch(x -> no.equals(x.idNo))) throw err(422, "card_no", "该身份证号已被认证");
        if (!r.files.containsKey("frontend") || !r.files.containsKey("backend")) throw err(422, null, "请上传身份证正反面照片");
        files.put("idcard-" + u.union + "-front.jpg", r.files.get("frontend"));
        files.put("idcard-" + u.union + "-back.jpg", r.files.get("backend"));
        u.realName = name;
        u.idNo = no;
        return o("message", "提交成功");
    }

    static boolean idValid(String no) {
        if (!no.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == no.charAt(17);
    }

    static Object bindCard(U u, Req r) {
        if (u.realName == null) throw err(422, null, "请先实名认证");
        String no = r.need("card_no", "请输入银行卡号").replace(" ", ""), bank = r.need("bank_name", "请选择开户银行");
        if (!u.realName.equals(r.s("account_name"))) throw err(422, "account_name", "持卡人与实名信息不一致");
        if (!no.matches("\\d{9,19}")) throw err(422, "card_no", "请输入正确银行卡号");
        if (recs.stream().anyMatch(x -> x.kind.equals("card") && no.equals(x.ref))) throw err(422, "card_no", "该银行卡已绑定");
        addCard(u, bank, no);
        return o("message", "提交成功，等待审核");
    }

    static void addCard(U u, String bank, String no) {
        Rec c = add(u, "card", "bank", bank, "card_no", "**** **** **** " + no.substring(no.length() - 4), "status", "已认证");
        c.v.put("id", String.valueOf(c.id));
        c.ref = no;
    }

    static String payPwd(Req r) {
        String pw = r.need("password", "请输入支付密码");
        if (!pw.matches("\\d{6}")) throw err(422, "password", "支付密码为6位数字");
        return pw;
    }

    static void checkPay(U u, Req r) {
        if (u.payPwd == null) throw err(422, null, "请先设置支付密码");
        if (!u.payPwd.equals(r.s("password"))) throw err(422, null, "支付密码错误");
    }

    static void needReal(U u) { if (u.realName == null) throw err(422, null, "请先完善认证信息"); }

    // ---- money ----

    static Rec book(U u, String kind, String tag, BigDecimal d, String remark, LocalDateTime at) {
        BigDecimal after = kind.startsWith("s:") ? (u.savings = u.savings.add(d)) : (u.bal = u.bal.add(d));
        Rec r = add(u, kind);
        r.tag = tag;
        if (at != null) r.at = at;
        String when = r.at.format(TS);
        r.v.putAll(o("id", r.id, "type", remark, "remark", remark, "amount", (d.signum() > 0 ? "+" : "") + m(d),
                "created_at", when, "create_at", when, "overage", m(after), "has_detail", false));
        return r;
    }

    static Rec spend(U u, BigDecimal a, String tag, String remark) {
        if (u.bal.compareTo(a) < 0) throw err(422, "amount", "余额不足");
        return book(u, "w:pay", tag, a.negate(), remark, null);
    }

    static BigDecimal amount(Req r) {
        try {
            BigDecimal a = new BigDecimal(r.need("amount", "请输入金额"));
            if (a.signum() > 0 && a.scale() <= 2) return a;
        } catch (NumberFormatException ignored) {
        }
        throw err(422, "amount", "输入金额错误");
    }

    static BigDecimal sum(U u, String tags, Predicate<LocalDate> day) {
        BigDecimal s = ZERO;
        for (Rec r : recs)
            if (r.u == u && r.tag != null && ("," + tags + ",").contains("," + r.tag + ",") && day.test(r.at.toLocalDate()))
                s = s.add(new BigDecimal(r.v.getString("amount")));
        return s.setScale(2, RoundingMode.HALF_UP);
    }

    /** Savings interest for each whole day since the last accrual; auto-run tasks whose time is up. */
    static void tick(U u) {
        BigDecimal rate = pct(cfg.getString("interest"));
        for (; u.accrued.isBefore(LocalDate.now()); u.accrued = u.accrued.plusDays(1)) {
            BigDecimal i = u.savings.multiply(rate).setScale(2, RoundingMode.DOWN);
            if (i.signum() > 0) book(u, "s:income", "interest", i, "收益", u.accrued.plusDays(1).atStartOfDay());
        }
        if (u.autoUntil > 0 && u.autoUntil <= System.currentTimeMillis()) {
            u.autoUntil = 0;
            while (done(u) < total(u)) completeTask(u);
        }
    }

    static Object transfer(U u, Req r) {
        needReal(u);
        if (u.level.equals("T0")) throw err(422, null, "您未签约，不能转账");
        U to = find(u, r.need("account", "请输入转入账户id"));
        BigDecimal a = amount(r);
        checkPay(u, r);
        String no = "T" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (seq + 1);
        Rec out = spend(u, a, null, "转账给" + to.union);
        out.kind = "w:transfer";
        Rec in = book(to, "w:transfer", null, a, "收到" + u.union + "转账", null);
        for (Rec x : new Rec[]{out, in}) {
            U o = x == out ? to : u;
            x.v.put("has_detail", true);
            x.ref = new Object[]{o("amount", x.v.get("amount"), "order_no", no, "created_at", x.v.get("created_at"),
                    "remark", String.valueOf(r.s("user_remark") == null ? "" : r.s("user_remark")),
                    "other_side", o("avatar", o.avatar, "union_id", o.union, "name", o.name)), o};
        }
        notify(to, "转账到账", "收到 " + u.union + " 转账 " + m(a) + " 水晶。");
        return o("message", "转账成功");
    }

    static Object withdraw(U u, Req r) {
        needReal(u);
        List<Rec> cards = of(u, "card");
        if (cards.isEmpty()) throw err(422, null, "无法提现，请绑定银行卡");
        Rec card = cards.stream().filter(c -> c.v.getString("id").equals(r.s("bank_card_id"))).findFirst().orElse(cards.get(cards.size() - 1));
        BigDecimal a = amount(r);
        if (a.compareTo(new BigDecimal(cfg.getString("min_withdraw"))) < 0) throw err(422, "amount", "未满十水晶不可提现");
        if (a.compareTo(u.bal) > 0) throw err(422, "amount", "余额不足");
        checkPay(u, r);
        String t = "t".equals(r.s("type")) ? "t" : "d";
        JSONObject w = cfg.getJSONObject("withdraw_rule");
        BigDecimal fee = a.multiply(pct(w.getString(t + "_arrive_handing_fee"))).add(new BigDecimal(w.getString(t + "_single_handing_fee")))
                .setScale(2, RoundingMode.HALF_UP);
        if (fee.compareTo(a) >= 0) throw err(422, "amount", "提现金额不足以支付手续费");
        book(u, "w:withdraw", null, a.negate(), "提现至" + card.v.getString("bank"), null);
        u.freeze = u.freeze.add(a);
        add(u, "withdraw", "amount", m(a), "apply_at", ts(), "handing_fee", m(fee), "actually", m(a.subtract(fee)),
                "status", "审核中", "remark", null);
        notify(u, "提现申请已提交", "提现 " + m(a) + " 水晶，手续费 " + m(fee) + "，等待审核。");
        return o("message", "已提交，等待审核");
    }

    static Object pay(U u, Req r) {
        needReal(u);
        String tg = r.need("target", "请选择签约等级");
        if (!tiers.containsKey(tg) || tg.equals("T0")) throw err(422, "target", "签约等级不存在");
        if (tg.compareTo(u.level) <= 0) throw err(422, null, "您的当前等级是" + u.level + "哦");
        BigDecimal price = price(tg).subtract(price(u.level));
        if ("ali".equals(r.s("payment_method"))) {
            if (!cfg.getBooleanValue("contract")) throw err(422, null, "今日支付宝签约名额已满，请明日00:00后重试");
            Rec o = add(u, "alipay", "target", tg, "total_amount", m(price), "status", "WAIT_BUYER_PAY");
            String biz = JSON.toJSONString(o("out_trade_no", "P" + o.id, "total_amount", m(price), "subject", "签约" + tg, "product_code", "QUICK_MSECURITY_PAY"));
            // This order string has no sign or sign_type, which Alipay's app payment requires, and
            // its app_id is fixed, so it cannot start a real payment. Nothing in this server
            // changes the alipay record's WAIT_BUYER_PAY status.
            return "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + base + "pay&timestamp=" + ts().replace(' ', '+') + "&version=1.0";
        }
        checkPay(u, r);
        spend(u, price, "sign", "签约" + tg);
        u.deposit = u.deposit.add(price);
        add(u, "dep", "amount", m(price), "date", ts());
        u.level = tg;
        u.signAt = LocalDate.now().toString();
        if (u.parent != null) {
            BigDecimal rb = price.multiply(new BigDecimal(cfg.getString("rebate_rate"))).setScale(2, RoundingMode.DOWN);
            if (rb.signum() > 0) book(u.parent, "w:income", "rebate", rb, "分销返利", null);
        }
        notify(u, "签约成功", "您已签约" + tg + "，每日可领取" + total(u) + "个任务。");
        return o("message", "签约成功");
    }

    // ---- shop ----

    static JSONObject product(String id) {
        for (JSONObject p : products) if (p.getString("id").equals(id)) return p;
        throw err(404, null, "商品不存在");
    }

    static Object productList(Req r) {
        String ord = String.valueOf(r.s("order"));
        boolean done = ord.equals("completed");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : products)
            if (p.getString("status").equals(done ? "已完成" : "进行中")) {
                JSONObject v = pick(p, "id", "cover", "title", "gold_price", "copies_count", "sold_count");
                v.put("rate", m(new BigDecimal(p.getIntValue("sold_count") * 100).divide(new BigDecimal(p.getIntValue("copies_count")), 2, RoundingMode.HALF_UP)));
                v.put("product", done ? pick(p, "cover", "title", "copies_count") : null);
                v.put("user", p.get("winner"));
                l.add(v);
            }
        if (ord.equals("soon")) l.sort((a, b) -> b.getBigDecimal("rate").compareTo(a.getBigDecimal("rate")));
        return page(l, r);
    }

    static Object order(U u, Req r) {
        needReal(u);
        JSONObject p = product(String.valueOf(r.s("product_id")));
        int n = r.i("amount", 0), left = p.getIntValue("copies_count") - p.getIntValue("sold_count");
        if (n <= 0) throw err(422, "amount", "购买数量不能为0");
        if (n > left) throw err(422, "amount", left == 0 ? "商品已售罄" : "库存不足，仅剩" + left + "份");
        Rec addr = mine(u, "addr", String.valueOf(r.s("address_id")));
        checkPay(u, r);
        BigDecimal cost = new BigDecimal(p.getString("gold_price")).multiply(new BigDecimal(n));
        spend(u, cost, null, "购买" + p.getString("title"));
        List<String> codes = new ArrayList<>();
        for (int k = 0; k < n; k++) codes.add(String.valueOf(10000001 + p.getIntValue("sold_count") + k));
        p.put("sold_count", p.getIntValue("sold_count") + n);
        Rec o = add(u, "order", "count", n, "total_amount", m(cost), "lucky_codes", codes, "address", addr.v.clone());
        o.ref = p;
        if (left == n) {
            List<Object[]> all = new ArrayList<>();
            for (Rec x : of(null, "order"))
                if (x.ref == p) for (Object c : x.v.getJSONArray("lucky_codes")) all.add(new Object[]{x.u, c});
            Object[] win = all.get(RND.nextInt(all.size()));
            U w = (U) win[0];
            p.put("status", "已完成");
            p.put("winner", o("avatar", w.avatar, "union_id", w.union, "lucky_code", win[1], "name", w.name));
            notify(w, "恭喜中奖", "您以幸运码 " + win[1] + " 成交「" + p.getString("title") + "」，我们将尽快发货。");
        }
        return o("message", "下单成功", "data", o("order_id", o.id));
    }

    static JSONObject orderView(Rec x, boolean full) {
        JSONObject p = (JSONObject) x.ref, pv = pick(p, "cover", "title", "status", "copies_count", "sold_count");
        pv.put(full ? "count" : "buy_count", x.v.get("count"));
        if (full) pv.put("total_amount", x.v.get("total_amount"));
        return o("order_id", x.id, "product", pv, "user", p.get("winner"), "lucky_codes", full ? x.v.get("lucky_codes") : null);
    }

    static Object notices() {
        List<JSONObject> l = new ArrayList<>();
        for (Rec x : of(null, "order"))
            if (l.size() < 10) l.add(o("user_name", mask(x.u.name), "product_title", ((JSONObject) x.ref).getString("title"), "user_avatar", x.u.avatar));
        return o("data", l);
    }

    static List<JSONObject> addresses(U u) {
        List<JSONObject> l = views(of(u, "addr"));
        l.sort((a, b) -> Boolean.compare(b.getBooleanValue("is_default"), a.getBooleanValue("is_default")));
        return l;
    }

    static Object saveAddress(U u, Req r) {
        String name = r.need("contact_name", "请填写收货人"), mobile = r.need("contact_mobile", "请填写手机号");
        if (!mobile.matches("1\\d{10}")) throw err(422, "contact_mobile", "手机号填写有误");
        JSONObject v = o("receiver_name", name, "receiver_mobile", mobile,
                "province", r.need("province", "请选择所在地区"), "city", r.need("city", "请选择所在地区"),
                "district", r.need("district", "请选择所在地区"), "detail", r.need("detail", "请填写详细地址"),
                "type", r.s("type") == null ? "home" : r.s("type"));
        Rec a = r.arg == null ? add(u, "addr") : mine(u, "addr", r.arg);
        boolean def = "1".equals(r.s("is_default")) || "true".equals(r.s("is_default")) || of(u, "addr").size() == 1;
        if (def) for (Rec x : of(u, "addr")) x.v.put("is_default", false);
        v.put("is_default", def || a.v.getBooleanValue("is_default"));
        a.v.put("id", String.valueOf(a.id));
        a.v.putAll(v);
        return o("message", "保存成功", "data", a.v);
    }

    // ---- tasks ----

    static int total(U u) { return tiers.getJSONObject(u.level).getIntValue("count"); }

    static int done(U u) { return (int) of(u, "task").stream().filter(x -> x.at.toLocalDate().equals(LocalDate.now())).count(); }

    static JSONObject curTask(U u) {
        JSONArray ts = seed.getJSONArray("tasks");
        return ts.getJSONObject((int) ((LocalDate.now().toEpochDay() + done(u)) % ts.size()));
    }

    static JSONObject taskInfo(U u) {
        needReal(u);
        int tot = total(u), d = done(u);
        if (tot == 0) throw err(422, null, "您还未签约，签约后每日可领取任务");
        if (u.autoUntil > 0) throw err(422, null, "今日任务正在无影执行中");
        if (d >= tot) throw err(422, null, "今日任务已完成，明天再来吧");
        return o("current_task", d + 1, "total_task", tot, "user_level", u.level,
                "auto_complete_price", m(new BigDecimal(cfg.getString("auto_price")).multiply(new BigDecimal(tot - d))),
                "task", pick(curTask(u), "id", "title", "description", "link", "images"));
    }

    static Object submitTask(U u, Req r) {
        JSONObject t = taskInfo(u).getJSONObject("task");
        if (!t.getString("id").equals(r.arg)) throw err(422, null, "任务已更新，请刷新后重试");
        if (!r.files.containsKey("screenshot")) throw err(422, "screenshot", "上传任务截图");
        files.put("shot-" + u.union + "-" + (seq + 1) + ".jpg", r.files.get("screenshot"));
        completeTask(u);
        int left = total(u) - done(u);
        return o("message", left == 0 ? "任务已完成" : "提交成功", "code", left == 0 ? 0 : 1);
    }

    static void completeTask(U u) {
        JSONObject t = curTask(u);
        BigDecimal inc = new BigDecimal(cfg.getString("task_income"));
        add(u, "task", "task_cover", t.getJSONArray("images").get(0), "task_title", t.getString("title"), "created_at", ts(),
                "income", m(inc), "level", u.level);
        book(u, "w:income", "task", inc, "任务收益", null);
    }

    static Object autoTasks(U u, Req r) {
        JSONObject info = taskInfo(u);
        checkPay(u, r);
        int left = total(u) - done(u);
        spend(u, new BigDecimal(info.getString("auto_complete_price")), "auto", "无影执行");
        u.autoUntil = System.currentTimeMillis() + left * 1000L * cfg.getIntValue("auto_seconds");
        return o("message", "无影执行已开启");
    }

    // ---- team and rank ----

    static List<U> team(U u, int level, boolean signed) {
        List<U> out = new ArrayList<>(), cur = Collections.singletonList(u);
        for (int l = 1; l <= 3; l++) {
            List<U> next = new ArrayList<>();
            for (U x : users) if (cur.contains(x.parent)) next.add(x);
            if (level == 0 || level == l) for (U x : next) if (!signed || !x.level.equals("T0")) out.add(x);
            cur = next;
        }
        return out;
    }

    static List<Object[]> rank(String type) {
        String tags = Map.of("income", "task,rebate,interest", "task_income", "task", "house_income", "interest",
                "rebate_income", "rebate").getOrDefault(type, "");
        List<Object[]> l = new ArrayList<>();
        for (U u : users) {
            BigDecimal c = type.equals("team") ? new BigDecimal(team(u, 0, false).size()) : sum(u, tags, d -> true);
            if (c.signum() > 0) l.add(new Object[]{u, c});
        }
        l.sort((a, b) -> ((BigDecimal) b[1]).compareTo((BigDecimal) a[1]));
        return l.subList(0, Math.min(50, l.size()));
    }

    static Object rankList(String type) {
        List<JSONObject> l = new ArrayList<>();
        for (Object[] e : rank(String.valueOf(type))) {
            U u = (U) e[0];
            l.add(o("ranking", l.size() + 1, "count", type.equals("team") ? e[1].toString() : m((BigDecimal) e[1]),
                    "user", o("name", u.name, "avatar", u.avatar, "union_id", u.union)));
        }
        return o("data", l);
    }

    static String tag(String type, U u) {
        List<Object[]> l = rank(type);
        for (int i = 0; i < Math.min(3, l.size()); i++)
            if (l.get(i)[0] == u) return base + "files/" + type + "-top" + (i + 1) + ".jpg";
        return null;
    }

    static boolean inRank(U u) { return rank("team").stream().anyMatch(e -> e[0] == u) || rank("income").stream().anyMatch(e -> e[0] == u); }

    static Object tickerNames() {
        List<String> l = new ArrayList<>();
        for (Rec x : of(null, "task")) if (l.size() < 10) l.add(mask(x.u.name));
        return o("data", l);
    }

    // ---- helpers ----

    static Rec add(U u, String kind, Object... kv) {
        Rec r = new Rec();
        r.u = u;
        r.kind = kind;
        r.v.putAll(o(kv));
        recs.add(r);
        return r;
    }

    static void notify(U u, String title, String body) {
        Rec r = add(u, "msg", "title", title, "body", "<p>" + body + "</p>", "created_at", ts(), "unread", true);
        r.v.put("id", String.valueOf(r.id));
    }

    /** The records of a user (any user if null) whose kind starts with the given prefix, newest first. */
    static List<Rec> of(U u, String kind) {
        List<Rec> l = new ArrayList<>();
        for (Rec r : recs) if ((u == null || r.u == u) && r.kind.startsWith(kind)) l.add(0, r);
        return l;
    }

    static Rec mine(U u, String kind, String id) {
        for (Rec r : of(u, kind)) if (String.valueOf(r.id).equals(id)) return r;
        throw err(404, null, "记录不存在");
    }

    static List<JSONObject> views(List<Rec> l) {
        List<JSONObject> out = new ArrayList<>();
        for (Rec r : l) out.add(r.v);
        return out;
    }

    static JSONObject page(List<JSONObject> all, Req r) { return page(all, r, 10); }

    static JSONObject page(List<JSONObject> all, Req r, int per) {
        int pg = Math.max(1, r.i("page", 1)), n = all.size();
        List<JSONObject> d = all.subList(Math.min((pg - 1) * per, n), Math.min(pg * per, n));
        return o("data", d, "meta", o("pagination", o("total", n, "count", d.size(), "per_page", per, "current_page", pg,
                "total_pages", (n + per - 1) / per)));
    }

    static Object detail(String kind, String id) {
        for (Object x : seed.getJSONArray(kind)) {
            JSONObject j = (JSONObject) x;
            if (j.getString("id").equals(id)) return o("data", pick(j, "id", "title", "body"), "title", j.get("title"), "body", j.get("body"));
        }
        throw err(404, null, "内容不存在");
    }

    static List<JSONObject> list(JSONArray a, String... keys) {
        List<JSONObject> l = new ArrayList<>();
        for (Object x : a) l.add(pick((JSONObject) x, keys));
        return l;
    }

    static JSONObject pick(JSONObject j, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) o.put(k, j.get(k));
        return o;
    }

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject xxx() { return o("withdraw", cfg.getBooleanValue("withdraw"), "contract", cfg.getBooleanValue("contract")); }

    static Err err(int st, String field, String msg) { return new Err(st, field, msg); }

    static BigDecimal price(String level) { return new BigDecimal(tiers.getJSONObject(level).getString("price")); }

    static BigDecimal money(String s) { return s == null ? ZERO : new BigDecimal(s); }

    static BigDecimal pct(String s) { return new BigDecimal(s).movePointLeft(2); }

    static String m(BigDecimal d) { return d.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    static String ts() { return LocalDateTime.now().format(TS); }

    static String mask(String name) { return name.isEmpty() ? "**" : name.charAt(0) + "**"; }

    static String code(int n, String chars) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(RND.nextInt(chars.length())));
        return b.toString();
    }

    static Object file(String name) {
        byte[] b = files.get(String.valueOf(name));
        if (b != null) return b;
        String t = String.valueOf(name).replaceAll("\\.\\w+$", "");
        return jpeg(t.length() > 12 ? t.substring(t.length() - 12) : t, 240, 160);
    }

    /** A JPEG of the text in random colours over a few random lines (the captcha and placeholder images). */
    static byte[] jpeg(String text, int w, int h) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(242, 240, 235));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 8; i++) {
            g.setColor(new Color(RND.nextInt(220), RND.nextInt(220), RND.nextInt(220)));
            g.drawLine(RND.nextInt(w), RND.nextInt(h), RND.nextInt(w), RND.nextInt(h));
        }
        int step = (w - 12) / Math.max(1, text.length());
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.min(h * 2 / 3, step * 3 / 2)));
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(RND.nextInt(140), RND.nextInt(140), RND.nextInt(140)));
            g.drawString(text.substring(i, i + 1), 6 + i * step, h / 2 + g.getFont().getSize() / 3 + RND.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "jpg", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }
}
