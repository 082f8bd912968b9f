// A small stand-in for the Crisp chat SDK (im.crisp.sdk), which the registry doesn't serve. The chat
// view a screen's layout holds: it shows the user set through SessionStore and says that the chat
// service (an outside server, not rebuilt here) is not available. Persian when the locale is "fa".
package im.crisp.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import sdk.user.session.store.SessionStore;

public class CrispChatView extends TextView {

    public CrispChatView(Context context) {
        this(context, null);
    }

    public CrispChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }

    // Read when shown, so the user set since the app started is the one named.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String user = SessionStore.getIdentifiedUser() != null
                ? SessionStore.getIdentifiedUser() : SessionStore.getUserId();
        if ("fa".equals(Crisp.getInstance().getLocale())) {
            setText("کاربر: " + (user != null ? user : "مهمان")
                    + "\n\nگفتگوی پشتیبانی در این نسخه در دسترس نیست.");
        } else {
            setText("User: " + (user != null ? user : "guest")
                    + "\n\nThe support chat is not available here.");
        }
    }
}
