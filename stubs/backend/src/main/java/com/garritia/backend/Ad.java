/*
 * Part of the stand-in for the app's backend, which can't be had here: one ad, kept as the
 * multipart fields its create or update call sent, and shown as the JSON of the app's
 * models/AdItem (its @SerializedName keys; every String field a JSON string).
 */
package com.garritia.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Ad {

    /** The six ad types and the prefix of their "fields[...]" parts. */
    static final Map<String, String> PREFIX = Map.of(
            "loan", "loan_",
            "request_loan", "request_loan_",
            "warranty", "warranty_",
            "requests_warranty", "request_warranty_",
            "investor", "investor_",
            "requests_investment", "request_investment_");

    /** The status texts the app's ManagePostActivity reads. */
    static final String AWAITING_CODE = "در انتظار تایید کد ارسال شده";
    static final String PUBLISHED = "منتشر شده";

    /** The labels of the loan price kinds that PostActivity sends as codes. */
    private static final Map<String, String> PRICE_LABELS = Map.of(
            "tavafoghi", "توافقی",
            "rayegan", "رایگان",
            "balatarinpishnahad", "فروش به بالاترین پیشنهاد",
            "tamasbegirid", "تماس بگیرید");

    final int id;
    final String owner;
    final int date;
    String type;
    String title;
    String phone;
    /** The "fields[name]" parts by name, and the "fields[name][]" lists by name. */
    private Map<String, String> fields = Map.of();
    private Map<String, List<String>> lists = Map.of();
    boolean confirmed;
    String code;
    boolean boost;
    boolean force;
    /** Views by day, in order. */
    private final Map<String, Integer> views = new LinkedHashMap<>();

    Ad(int id, String owner, int date) {
        this.id = id;
        this.owner = owner;
        this.date = date;
    }

    /** Takes every field from a create or update form (type, title, phone_number, fields[...]). */
    void fill(HttpStandIn.Form form) {
        type = form.get("type");
        title = form.get("title");
        phone = form.get("phone_number");
        Map<String, String> newFields = new LinkedHashMap<>();
        form.values.forEach((name, value) -> {
            if (name.startsWith("fields[") && name.endsWith("]") && !value.isBlank()) {
                newFields.put(name.substring(7, name.length() - 1), value.trim());
            }
        });
        Map<String, List<String>> newLists = new LinkedHashMap<>();
        form.lists.forEach((name, values) -> {
            if (name.startsWith("fields[") && name.endsWith("]")) {
                newLists.put(name.substring(7, name.length() - 1), List.copyOf(values));
            }
        });
        fields = newFields;
        lists = newLists;
    }

    String field(String name) {
        return fields.get(PREFIX.get(type) + name);
    }

    List<String> list(String name) {
        return lists.get(PREFIX.get(type) + name);
    }

    String email() {
        return field("email");
    }

    String state() {
        return field("state");
    }

    String city() {
        return field("city");
    }

    String desc() {
        return field(type.equals("investor") ? "descryption" : "description");
    }

    /** The amount the cost filter compares, or null; an investor gives its min and max. */
    Long[] amountRange() {
        switch (type) {
            case "loan":
            case "request_loan":
                return range(number(field("cost")), number(field("cost")));
            case "requests_investment":
                return range(number(field("amount")), number(field("amount")));
            case "investor":
                return range(number(field("min_invest")), number(field("max_invest")));
            default:
                return null;
        }
    }

    private static Long[] range(Long min, Long max) {
        return min == null && max == null ? null : new Long[]{min != null ? min : max, max != null ? max : min};
    }

    void countView() {
        views.merge(LocalDate.now().toString(), 1, Integer::sum);
    }

    /**
     * The AdItem JSON. The owner's view adds phone_number, email, status and statistics; others
     * get the phone number and email only through the contact endpoint.
     */
    JsonObject json(String shortLink, Set<Integer> bookmarks, boolean ownerView) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("type", type);
        put(o, "title", title);
        o.addProperty("date", date);
        o.addProperty("short_link", shortLink);
        put(o, "state", state());
        put(o, "city", city());
        put(o, "desc", desc());
        o.addProperty("is_bookmark", bookmarks.contains(id));
        o.addProperty("is_boost", boost);
        o.addProperty("is_force", force);
        if (ownerView) {
            put(o, "phone_number", phone);
            put(o, "email", email());
            o.addProperty("status", confirmed ? PUBLISHED : AWAITING_CODE);
            JsonArray statistics = new JsonArray();
            views.forEach((day, count) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty(day, String.valueOf(count));
                statistics.add(entry);
            });
            o.add("statistics", statistics);
        }
        switch (type) {
            case "loan":
                put(o, "cost", money(field("cost")));
                put(o, "cost_display", display(field("cost")));
                put(o, "profit", suffix(field("profit"), "درصد"));
                put(o, "refund", suffix(field("ghest"), "ماه"));
                put(o, "type_sell", field("type_corporation"));
                String priceType = field("price_type");
                put(o, "type_sell_cost", "price".equals(priceType) ? money(field("price_sell")) : PRICE_LABELS.get(String.valueOf(priceType)));
                break;
            case "request_loan":
                put(o, "cost", money(field("cost")));
                put(o, "cost_display", display(field("cost")));
                put(o, "profit", suffix(field("profit"), "درصد"));
                put(o, "refund", suffix(field("ghest"), "ماه"));
                // Its list part is named fields[warranty_choose_given][], without the type prefix.
                putList(o, "warranty_give", lists.get("warranty_choose_given"));
                break;
            case "warranty":
                putList(o, "warranty_type", list("type"));
                putList(o, "warranty_give_type", list("choose_given"));
                break;
            case "requests_warranty":
                put(o, "bank", field("bank"));
                put(o, "loan_type", field("loankind"));
                put(o, "loan_profit", field("profit"));
                putList(o, "warranty_type_want", list("garranty"));
                break;
            case "investor":
                put(o, "min_invest", money(field("min_invest")));
                put(o, "min_invest_display", display(field("min_invest")));
                put(o, "max_invest", money(field("max_invest")));
                put(o, "max_invest_display", display(field("max_invest")));
                break;
            case "requests_investment":
                put(o, "business", field("Business"));
                put(o, "amount_want", money(field("amount")));
                put(o, "amount_want_display", display(field("amount")));
                putList(o, "warranty_type", list("garranty"));
                break;
            default:
                break;
        }
        return o;
    }

    /** The list of the given key, for the filter's warranty kinds. */
    List<String> listOf(String adItemKey) {
        switch (type + " " + adItemKey) {
            case "warranty warranty_type":
                return list("type");
            case "warranty warranty_give_type":
                return list("choose_given");
            case "requests_warranty warranty_type_want":
                return list("garranty");
            case "requests_investment warranty_type":
                return list("garranty");
            case "request_loan warranty_give":
                return lists.get("warranty_choose_given");
            default:
                return null;
        }
    }

    private static void put(JsonObject o, String key, String value) {
        if (value != null && !value.isBlank()) o.addProperty(key, value);
    }

    private static void putList(JsonObject o, String key, List<String> values) {
        if (values == null) return;
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        o.add(key, array);
    }

    /** The digits of a sent amount, or null. */
    static Long number(String value) {
        String digits = value == null ? "" : value.replaceAll("[^0-9]", "");
        return digits.isEmpty() || digits.length() > 18 ? null : Long.parseLong(digits);
    }

    /** "1,500,000 تومان": the form PostActivity strips back to digits when it edits an ad. */
    private static String money(String value) {
        Long n = number(value);
        return n == null ? value : String.format(Locale.US, "%,d", n) + " تومان";
    }

    /** "1500 هزار تومان", "2 میلیون تومان": digits, then the unit text (the list rows split them). */
    private static String display(String value) {
        Long n = number(value);
        if (n == null) return value;
        if (n != 0 && n % 1_000_000 == 0) return n / 1_000_000 + " میلیون تومان";
        if (n != 0 && n % 1_000 == 0) return n / 1_000 + " هزار تومان";
        return n + " تومان";
    }

    private static String suffix(String value, String unit) {
        return value == null ? null : value + " " + unit;
    }
}
