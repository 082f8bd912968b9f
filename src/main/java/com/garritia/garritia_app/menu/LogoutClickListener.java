/*
 * Logs the user out from a bottom-sheet dialog. It writes the cleared login state through
 * PrefsManager into the given SharedPreferences. It then closes the dialog and calls back into the
 * profile fragment.
 */
package com.garritia.garritia_app.menu;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.garritia.garritia_app.util.PrefsManager;

final class LogoutClickListener implements View.OnClickListener {
    LogoutClickListener(ProfileFragment fragment, SharedPreferences preferences, BottomSheetDialog dialog) {
        this.menuFragment = fragment;
        this.preferences = preferences;
        this.dialog = dialog;
    }

    // Clears the stored session, closes the sheet and refreshes the profile screen.
    public final void onClick(View view) {
        // The login flag is set to false first. The user id, token and password are then set to
        // empty strings rather than removed.
        PrefsManager.setLogin(this.preferences, false);
        PrefsManager.setUserId(this.preferences, "");
        PrefsManager.setToken(this.preferences, "");
        PrefsManager.setPassword(this.preferences, "");
        // The dialog closes before the fragment refresh runs.
        this.dialog.dismiss();
        // This runs last, after every preference write above, so it is called once the stored
        // state is already logged out.
        ProfileFragment.refreshAccountStatus(this.menuFragment);
    }

    final ProfileFragment menuFragment;
    final SharedPreferences preferences;
    final BottomSheetDialog dialog;
}
