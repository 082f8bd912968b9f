// A small stand-in for the Crisp chat SDK (im.crisp.sdk), which the registry doesn't serve. Written
// from this app's calls only: the app initialises it and sets its website id and locale. The chat
// service itself is an outside server and is not rebuilt: CrispChatView says it is not available.
package im.crisp.sdk;

import android.content.Context;

public final class Crisp {

    private static final Crisp INSTANCE = new Crisp();

    private Context context;
    private String websiteId;
    private String locale;

    private Crisp() {
    }

    public static void initialize(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static Crisp getInstance() {
        return INSTANCE;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    String getLocale() {
        return locale;
    }
}
