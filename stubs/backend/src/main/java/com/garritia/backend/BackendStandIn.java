/*
 * Stand-in for the app's backend, which can't be had here. It serves every path of the app's
 * a/ApiServiceInterface.kt under /api/v2/ on 127.0.0.1, keeps its data in memory, and answers in
 * the shapes the app's callers read (models/AdItem, AdListResponse, CreditInfo, ProductItem, and
 * the JSON keys and HTTP codes of each Callback).
 *
 * Start alone: mvn -q -pl stubs/backend compile exec:java [-Dgarritia.backend.port=8080]
 * (or java -cp <classes>:<gson.jar> com.garritia.backend.BackendStandIn [port]); point the app at
 * it with -Dgarritia.api.url=http://127.0.0.1:<port>/api/v2/. Tests call start(0).
 *
 * Its console is the SMS gateway's stand-in: sign-in codes and ad codes are printed there (and
 * kept for lastSms). Its billing stand-in is the page /pay/<id>: it answers unpaid by sending the
 * browser back to garritia://payment?type=unpaidPayment; only markPaid, called in-process by a
 * test, marks a payment paid.
 *
 * Authorization, as the callers branch on it: "Basic base64(phone:code)" with the code of the
 * user's last sign-in (or of the ad confirmation that signed them in). Missing or empty: 422 on the
 * endpoints that need a user ("HTTP 422 " opens the sign-in prompt); present but wrong: 500 ("HTTP
 * 500 " opens sign-in again). Listing, reading, posting, confirming and reporting ads also work
 * without it.
 */
package com.garritia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.garritia.backend.HttpStandIn.Form;
import com.garritia.backend.HttpStandIn.Request;
import com.garritia.backend.HttpStandIn.Response;

public final class BackendStandIn implements Closeable {

    private static final String API = "/api/v2/";
    private static final String PAY = "/pay/";

    private final HttpStandIn http;
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> plans = new ArrayList<>();
    private final Map<String, String> texts = new HashMap<>();

    // The data, guarded by this.
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<Integer, Ad> ads = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final List<Map<String, String>> adReports = new ArrayList<>();
    private final List<Map<String, String>> appReports = new ArrayList<>();
    private final List<Map<String, String>> deletions = new ArrayList<>();
    private int nextAdId = 1;

    private static final class User {
        final String phone;
        String password;
        String fcm;
        JsonObject creditPlan;
        LocalDate creditUntil;
        final Set<Integer> bookmarks = new LinkedHashSet<>();

        User(String phone) {
            this.phone = phone;
        }

        boolean hasCredit() {
            return creditUntil != null && !LocalDate.now().isAfter(creditUntil);
        }
    }

    private static final class Payment {
        final String user;
        final JsonObject plan;
        final Map<String, Object> getter;
        boolean paid;

        Payment(String user, JsonObject plan, Map<String, Object> getter) {
            this.user = user;
            this.plan = plan;
            this.getter = getter;
        }
    }

    /** An answer other than 200: its HTTP code and a Persian message. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendStandIn(int port) throws IOException {
        JsonObject file = new JsonParser().parse(resource("plans.json")).getAsJsonObject();
        file.getAsJsonArray("plans").forEach(plan -> plans.add(plan.getAsJsonObject()));
        for (String name : new String[]{"rules", "safecontract", "aboutus"}) {
            texts.put(name, Arrays.stream(resource(name + ".txt").split("\n"))
                    .filter(line -> !line.startsWith("#")).collect(Collectors.joining("\n")).trim());
        }
        http = new HttpStandIn(port, this::handle);
    }

    /** Starts the stand-in on 127.0.0.1 at the port (0: a free one). */
    public static BackendStandIn start(int port) throws IOException {
        return new BackendStandIn(port);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("garritia.backend.port", 8080);
        BackendStandIn backend = start(port);
        System.out.println("Garritia backend stand-in: run the app with -Dgarritia.api.url=" + backend.apiUrl());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.port();
    }

    /** The base URL for the app's garritia.api.url setting. */
    public String apiUrl() {
        return base() + API;
    }

    /** The last code "sent by SMS" (printed) to the phone number, or null. */
    public synchronized String lastSms(String phone) {
        return lastSms.get(phone);
    }

    /** The ad reports received so far (post_id, type_report, email, desc, by), oldest first. */
    public synchronized List<Map<String, String>> adReports() {
        return new ArrayList<>(adReports);
    }

    /** The app reports received so far (email, desc, phone_number, by), oldest first. */
    public synchronized List<Map<String, String>> appReports() {
        return new ArrayList<>(appReports);
    }

    /**
     * Marks the payment behind a payment link (or its id) paid and gives what it bought: a
     * subscription's days of credit, an upgrade's boost or force on the ad. For tests only; no
     * HTTP path does this. False for an unknown payment.
     */
    public synchronized boolean markPaid(String paymentUrlOrId) {
        Payment payment = payments.get(paymentUrlOrId.substring(paymentUrlOrId.lastIndexOf('/') + 1));
        if (payment == null) return false;
        if (!payment.paid) {
            payment.paid = true;
            String type = payment.plan.get("type").getAsString();
            if (type.equals("subscribe")) {
                User user = users.get(payment.user);
                LocalDate from = user.hasCredit() ? user.creditUntil : LocalDate.now();
                user.creditUntil = from.plusDays(payment.plan.get("days").getAsInt());
                user.creditPlan = payment.plan;
            } else if (type.equals("upgrade")) {
                Ad ad = ads.get(id(String.valueOf(payment.getter.get("getter"))));
                if (ad != null && payment.plan.get("key").getAsString().equals("boost")) ad.boost = true;
                if (ad != null && payment.plan.get("key").getAsString().equals("force")) ad.force = true;
            }
        }
        return true;
    }

    @Override
    public void close() throws IOException {
        http.close();
    }

    private String base() {
        return "http://127.0.0.1:" + port();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private synchronized Response handle(Request r) {
        try {
            if (r.method.equals("GET") && r.path.startsWith(PAY)) return paymentPage(r.path.substring(PAY.length()));
            if (!r.path.startsWith(API)) throw new Fail(404, "نشانی یافت نشد");
            String route = r.path.substring(API.length());
            String[] seg = route.split("/");
            switch (r.method + " " + route) {
                case "GET global/utils/rules": return message(texts.get("rules"));
                case "GET global/utils/safecontract": return message(texts.get("safecontract"));
                case "GET global/utils/aboutus": return message(texts.get("aboutus"));
                case "GET global/utils/plans": return plans(r);
                case "POST getActivationcode": return requestLoginCode(r);
                case "POST do_login": return login(r);
                case "GET check_login": return checkLogin(r);
                case "GET ads": return listAds(r);
                case "POST ads": return createAd(r);
                case "POST ads/update": return updateAd(r);
                case "GET myads": return myAds(r);
                case "POST get_post_activation_code": return requestAdCode(r);
                case "POST contact": return contact(r);
                case "POST dashboard/bookmarks": return bookmark(r);
                case "GET mybookmarks": return bookmarks(r);
                case "GET dashboard/credit": return credit(r);
                case "POST get_payment_url": return paymentUrl(r);
                case "POST app_report": return appReport(r);
                default: break;
            }
            if (r.method.equals("GET") && seg.length == 2 && seg[0].equals("ads")) return getAd(r, seg[1]);
            if (r.method.equals("POST") && seg.length == 3 && seg[0].equals("ads") && seg[2].equals("validate")) return validateAd(r, seg[1]);
            if (r.method.equals("POST") && seg.length == 3 && seg[0].equals("ads") && seg[2].equals("report")) return reportAd(r, seg[1]);
            if (r.method.equals("POST") && seg.length == 4 && route.startsWith("dashboard/ads/") && seg[3].equals("delete")) return deleteAd(r, seg[2]);
            throw new Fail(404, "نشانی یافت نشد");
        } catch (Fail fail) {
            return Response.json(fail.code, messageJson(fail.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            return Response.json(500, messageJson("خطای سرور"));
        }
    }

    // ---- Users and sign-in -------------------------------------------------------------------

    /** The signed-in user; 422 when Authorization is missing or empty, 500 when it is wrong. */
    private User user(Request r) {
        User user = optionalUser(r);
        if (user == null) throw new Fail(422, "ابتدا وارد شوید");
        return user;
    }

    /** As user(r), but null when Authorization is missing or empty. */
    private User optionalUser(Request r) {
        String header = r.header("Authorization");
        if (header == null || header.isBlank()) return null;
        if (header.startsWith("Basic ")) {
            try {
                String[] pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
                User user = users.get(pair[0]);
                if (pair.length == 2 && user != null && user.password != null && user.password.equals(pair[1])) return user;
            } catch (IllegalArgumentException notBase64) {
                // falls through to the refusal
            }
        }
        throw new Fail(500, "اطلاعات ورود نادرست است، دوباره وارد شوید");
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** The SMS gateway's stand-in: prints the code and keeps it for lastSms. */
    private void sms(String phone, String code, String what) {
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + what + " " + code);
    }

    private Response requestLoginCode(Request r) {
        String phone = r.form().get("phonenumber");
        if (phone == null || !phone.matches(".*09[0-9]{9}.*")) throw new Fail(400, "شماره موبایل معتبر نیست");
        String code = newCode();
        loginCodes.put(phone, code);
        sms(phone, code, "sign-in code");
        return message("کد ورود پیامک شد");
    }

    /** 200 with the user (the callers store access_to_number); 402 for a wrong code. */
    private Response login(Request r) {
        Form form = r.form();
        String phone = form.get("phonenumber");
        String code = form.get("password");
        if (phone == null || code == null || !code.equals(loginCodes.get(phone))) throw new Fail(402, "کد وارد شده اشتباه است");
        loginCodes.remove(phone);
        User user = users.computeIfAbsent(phone, User::new);
        user.password = code;
        user.fcm = form.get("fcm");
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(user));
        return Response.json(200, answer);
    }

    private Response checkLogin(Request r) {
        JsonObject answer = new JsonObject();
        answer.add("user", userJson(user(r)));
        return Response.json(200, answer);
    }

    private static JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("phone_number", user.phone);
        o.addProperty("access_to_number", user.hasCredit());
        return o;
    }

    // ---- Ads ---------------------------------------------------------------------------------

    private static int id(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The ad, if the viewer may see it: published, or their own. 404 otherwise. */
    private Ad ad(String id, User viewer) {
        Ad ad = ads.get(id(id));
        if (ad == null || !(ad.confirmed || viewer != null && viewer.phone.equals(ad.owner))) throw new Fail(404, "آگهی یافت نشد");
        return ad;
    }

    private Ad ownAd(String id, User user) {
        Ad ad = ad(id, user);
        if (!ad.owner.equals(user.phone)) throw new Fail(403, "این آگهی از آن شما نیست");
        return ad;
    }

    private JsonObject adJson(Ad ad, User viewer) {
        boolean own = viewer != null && viewer.phone.equals(ad.owner);
        return ad.json(apiUrl() + "ads/" + ad.id, viewer == null ? Set.of() : viewer.bookmarks, own);
    }

    private JsonObject post(Ad ad, User viewer) {
        JsonObject answer = new JsonObject();
        answer.addProperty("post_id", ad.id);
        answer.add("post", adJson(ad, viewer));
        return answer;
    }

    /** Query keys of searchAds and filterAds; published ads only, boosted first, then newest. */
    private Response listAds(Request r) {
        User viewer = optionalUser(r);
        String type = r.query("type");
        String city = r.query("city");
        String text = r.query("s");
        Long minCost = Ad.number(r.query("min-cost"));
        Long maxCost = Ad.number(r.query("max-cost"));
        String loanType = r.query("loan-type");
        int perPage = id(r.query("posts_per_page")) > 0 ? id(r.query("posts_per_page")) : 10;
        int page = Math.max(1, id(r.query("page")));
        Stream<Ad> found = ads.values().stream().filter(ad -> ad.confirmed)
                .filter(ad -> type == null || type.equals(ad.type))
                .filter(ad -> city == null || city.equals(ad.city()) || city.equals(ad.state()))
                .filter(ad -> text == null || contains(ad.title, text) || contains(ad.desc(), text))
                .filter(ad -> minCost == null && maxCost == null || inRange(ad.amountRange(), minCost, maxCost))
                .filter(ad -> loanType == null || ad.type.equals("loan")
                        && ("forsale".equals(loanType) ? "فروش" : "مشارکت").equals(ad.field("type_corporation")))
                .filter(ad -> hasAny(ad.listOf("warranty_type"), r.query("warranty-type")))
                .filter(ad -> hasAny(ad.listOf("warranty_give_type"), r.query("warranty-req")))
                .filter(ad -> hasAny(ad.listOf("warranty_type_want"), r.query("req-warranty-type")));
        JsonArray list = new JsonArray();
        found.sorted(Comparator.comparing((Ad ad) -> !(ad.boost || ad.force)).thenComparing(ad -> -ad.id))
                .skip((long) (page - 1) * perPage).limit(perPage)
                .forEach(ad -> list.add(adJson(ad, viewer)));
        JsonObject answer = new JsonObject();
        answer.add("ads", list);
        return Response.json(200, answer);
    }

    private static boolean contains(String text, String sought) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(sought.toLowerCase(Locale.ROOT));
    }

    private static boolean inRange(Long[] range, Long min, Long max) {
        return range != null && (min == null || range[1] >= min) && (max == null || range[0] <= max);
    }

    /** The filter sends warranty kinds joined by "-"; an ad matches with any one of them. */
    private static boolean hasAny(List<String> kinds, String wanted) {
        if (wanted == null) return true;
        return kinds != null && Arrays.stream(wanted.split("-")).map(String::trim).anyMatch(kinds::contains);
    }

    private Response getAd(Request r, String id) {
        User viewer = optionalUser(r);
        Ad ad = ad(id, viewer);
        if (viewer == null || !viewer.phone.equals(ad.owner)) ad.countView();
        return Response.json(200, adJson(ad, viewer));
    }

    /**
     * Any of the six create calls. Without Authorization the ad's phone number is its owner; either
     * way the ad is listed only once the code sent to that number confirms it (ads/{id}/validate).
     */
    private Response createAd(Request r) {
        User viewer = optionalUser(r);
        Form form = r.form();
        if (!Ad.PREFIX.containsKey(form.get("type"))) throw new Fail(400, "نوع آگهی معتبر نیست");
        String phone = form.get("phone_number");
        if (phone == null) throw new Fail(400, "شماره موبایل آگهی لازم است");
        if (viewer == null) users.computeIfAbsent(phone, User::new);
        Ad ad = new Ad(nextAdId++, viewer != null ? viewer.phone : phone, (int) (System.currentTimeMillis() / 1000));
        ad.fill(form);
        ad.code = newCode();
        ads.put(ad.id, ad);
        sms(ad.phone, ad.code, "code for ad " + ad.id);
        return Response.json(200, post(ad, users.get(ad.owner)));
    }

    private Response updateAd(Request r) {
        User user = user(r);
        Form form = r.form();
        Ad ad = ownAd(form.get("post_id"), user);
        if (!Ad.PREFIX.containsKey(form.get("type"))) throw new Fail(400, "نوع آگهی معتبر نیست");
        ad.fill(form);
        return Response.json(200, post(ad, user));
    }

    private Response myAds(Request r) {
        User user = user(r);
        JsonArray list = new JsonArray();
        ads.values().stream().filter(ad -> ad.owner.equals(user.phone)).sorted(Comparator.comparing(ad -> -ad.id))
                .forEach(ad -> list.add(adJson(ad, user)));
        return Response.json(200, list);
    }

    private Response requestAdCode(Request r) {
        User user = user(r);
        Form form = r.form();
        Ad ad = ownAd(form.get("post_id"), user);
        if (ad.confirmed) throw new Fail(400, "آگهی تایید شده است");
        String phone = form.get("phonenumber") != null ? form.get("phonenumber") : ad.phone;
        ad.code = newCode();
        sms(phone, ad.code, "code for ad " + ad.id);
        return message("کد تایید پیامک شد");
    }

    /**
     * 200 with the ad and do_save_password; 400 for a wrong code. Confirmed without sign-in, the
     * code becomes the password of the ad's phone number, which the app then saves as its login.
     */
    private Response validateAd(Request r, String id) {
        User viewer = optionalUser(r);
        Ad ad = ads.get(id(id));
        if (ad == null) throw new Fail(404, "آگهی یافت نشد");
        if (viewer != null && !viewer.phone.equals(ad.owner)) throw new Fail(403, "این آگهی از آن شما نیست");
        String code = r.form().get("active_code");
        if (ad.confirmed || ad.code == null || !ad.code.equals(code)) throw new Fail(400, "کد وارد شده اشتباه است");
        ad.confirmed = true;
        ad.code = null;
        if (viewer == null) users.computeIfAbsent(ad.phone, User::new).password = code;
        JsonObject answer = new JsonObject();
        answer.add("post", adJson(ad, users.get(ad.owner)));
        answer.addProperty("do_save_password", viewer == null);
        return Response.json(200, answer);
    }

    private Response deleteAd(Request r, String id) {
        User user = user(r);
        Ad ad = ownAd(id, user);
        ads.remove(ad.id);
        deletions.add(Map.of("post_id", String.valueOf(ad.id), "reason", Objects.toString(r.form().get("reason"), ""), "by", user.phone));
        return message("آگهی حذف شد");
    }

    private Response reportAd(Request r, String id) {
        User viewer = optionalUser(r);
        Ad ad = ad(id, viewer);
        Form form = r.form();
        Map<String, String> report = new LinkedHashMap<>();
        report.put("post_id", String.valueOf(ad.id));
        report.put("type_report", form.get("type_report"));
        report.put("email", form.get("email"));
        report.put("desc", form.get("desc"));
        report.put("by", viewer == null ? null : viewer.phone);
        adReports.add(report);
        return message("گزارش ثبت شد");
    }

    /** 200 with phone_number and email for a user with credit (or the owner); 403 without. */
    private Response contact(Request r) {
        User user = user(r);
        Ad ad = ad(r.form().get("post_id"), user);
        if (!user.hasCredit() && !user.phone.equals(ad.owner)) throw new Fail(403, "برای دیدن شماره تماس اشتراک بخرید");
        JsonObject answer = new JsonObject();
        answer.addProperty("phone_number", ad.phone);
        answer.addProperty("email", ad.email() == null ? "" : ad.email());
        return Response.json(200, answer);
    }

    /** Adds, or with remove=true removes, a bookmark; answers the JSON string "done". */
    private Response bookmark(Request r) {
        User user = user(r);
        Ad ad = ad(r.form().get("post_id"), user);
        if ("true".equals(r.query("remove"))) user.bookmarks.remove(ad.id);
        else user.bookmarks.add(ad.id);
        return Response.json(200, new JsonPrimitive("done"));
    }

    private Response bookmarks(Request r) {
        User user = user(r);
        JsonArray list = new JsonArray();
        user.bookmarks.stream().map(ads::get)
                .filter(ad -> ad != null && (ad.confirmed || ad.owner.equals(user.phone)))
                .forEach(ad -> list.add(adJson(ad, user)));
        JsonObject answer = new JsonObject();
        answer.add("ads", list);
        return Response.json(200, answer);
    }

    // ---- Plans, credit, payments, reports, texts ------------------------------------------------

    private Response credit(Request r) {
        User user = user(r);
        JsonObject o = new JsonObject();
        o.addProperty("has_credit", user.hasCredit());
        if (user.hasCredit()) {
            o.addProperty("credit_type", user.creditPlan.get("name").getAsString());
            o.addProperty("credit_desc", user.creditPlan.get("desc").getAsString());
            o.addProperty("expire_date", user.creditUntil.toString());
        }
        return Response.json(200, o);
    }

    /** The plans of the type asked (upgrade, gbz, contracts, advice); no type: the subscriptions. */
    private Response plans(Request r) {
        user(r);
        String type = r.query("type") == null ? "subscribe" : r.query("type");
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans) {
            if (!plan.get("type").getAsString().equals(type)) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"cafebazaar_id", "desc", "disabled", "key", "name", "price"}) item.add(key, plan.get(key));
            list.add(item);
        }
        return Response.json(200, list);
    }

    /**
     * The four get_payment_url calls: type is the plan's cafebazaar_id, amount its price, getter
     * (or getter[...] parts) what it is for. Answers {"url"} of the billing stand-in's page.
     */
    private Response paymentUrl(Request r) {
        User user = user(r);
        Form form = r.form();
        JsonObject plan = plans.stream().filter(p -> p.get("cafebazaar_id").getAsString().equals(form.get("type")))
                .findFirst().orElseThrow(() -> new Fail(400, "طرح یافت نشد"));
        if (plan.get("disabled").getAsBoolean()) throw new Fail(403, "این طرح فعال نیست");
        if (!plan.get("price").getAsString().equals(form.get("amount"))) throw new Fail(400, "مبلغ با طرح نمی خواند");
        Map<String, Object> getter = new LinkedHashMap<>();
        form.values.forEach((name, value) -> {
            if (name.startsWith("getter")) getter.put(name, value);
        });
        form.lists.forEach((name, values) -> {
            if (name.startsWith("getter")) getter.put(name, values);
        });
        if (plan.get("type").getAsString().equals("upgrade")) ownAd(String.valueOf(getter.get("getter")), user);
        byte[] bytes = new byte[8];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) id.append(String.format("%02x", b));
        payments.put(id.toString(), new Payment(user.phone, plan, getter));
        JsonObject answer = new JsonObject();
        answer.addProperty("url", base() + PAY + id);
        return Response.json(200, answer);
    }

    /** The billing stand-in: sends the browser back to the app with the payment's state. */
    private Response paymentPage(String id) {
        Payment payment = payments.get(id);
        if (payment == null) return Response.html(404, "<!doctype html><p>پرداخت یافت نشد</p>");
        String link = "garritia://payment?type=" + (payment.paid ? "successPayment" : "unpaidPayment");
        return Response.html(200, "<!doctype html>\n<html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + link + "\"><title>درگاه پرداخت</title></head>\n"
                + "<body><p>درگاه پرداخت آزمایشی: " + payment.plan.get("name").getAsString() + "، "
                + payment.plan.get("price").getAsString() + " تومان. "
                + (payment.paid ? "پرداخت شده است." : "پرداخت انجام نشد.") + "</p>\n"
                + "<p><a href=\"" + link + "\">بازگشت به برنامه</a></p></body></html>\n");
    }

    private Response appReport(Request r) {
        User viewer = optionalUser(r);
        Form form = r.form();
        Map<String, String> report = new LinkedHashMap<>();
        report.put("email", form.get("email"));
        report.put("desc", form.get("desc"));
        report.put("phone_number", form.get("phone_number"));
        report.put("by", viewer == null ? null : viewer.phone);
        appReports.add(report);
        return message("گزارش ثبت شد");
    }

    private static JsonElement messageJson(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static Response message(String text) {
        return Response.json(200, messageJson(text));
    }
}
