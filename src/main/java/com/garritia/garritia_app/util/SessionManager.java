package com.garritia.garritia_app.util;

import com.garritia.garritia_app.models.AdItem;
import com.garritia.garritia_app.models.SearchFilter;

import java.util.Arrays;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * What the screens share while the app runs: the search filter the lists read, the ad opened from
 * a link, the kind of purchase in progress (PaymentDialog closes the matching screen), the alert
 * dialog shared by a screen and its listeners, and the warranty option lists.
 */
public final class SessionManager {

    public static SearchFilter searchFilter = new SearchFilter();

    private static AdItem adItem;
    private static String type;
    private static SweetAlertDialog dialog;

    private SessionManager() {
    }

    public static AdItem getAdItem() {
        return adItem;
    }

    public static void setAdItem(AdItem item) {
        adItem = item;
    }

    /** ADVICE, BANK, NOTIF, SUBSCRIBE or UPGRADE: the purchase that a payment link was asked for. */
    public static String getType() {
        return type;
    }

    public static void setType(String paymentType) {
        type = paymentType;
    }

    public static SweetAlertDialog getDialog() {
        return dialog;
    }

    public static void setDialog(SweetAlertDialog alert) {
        dialog = alert;
    }

    /** The guarantees a guarantor gives. */
    public static List<String> guaranteeGiveTypes() {
        return Arrays.asList("ضمانت کارمندی", "ضمانت بازنشستگی", "ضمانت با جواز کسب",
                "ضمانت با سند ملکی", "امضای چک", "امضای سفته");
    }

    /** The guarantees a guarantor takes in return. */
    public static List<String> warrantyTypes() {
        return Arrays.asList("چک", "سفته", "سند ملکی", "طلا", "خودرو", "کسر از حقوق");
    }

    /** The guarantees a borrower or a guarantor seeker offers. */
    public static List<String> requestWarrantyTypes() {
        return Arrays.asList("ضامن کارمند", "ضامن بازنشسته", "چک", "سفته", "سند ملکی",
                "کسر از حقوق");
    }

    /** The guarantees an investment seeker offers. */
    public static List<String> investmentWarrantyTypes() {
        return Arrays.asList("چک", "سفته", "سند ملکی", "قرارداد رسمی", "سهام شرکت");
    }
}
