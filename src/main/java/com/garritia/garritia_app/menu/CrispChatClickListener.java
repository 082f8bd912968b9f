package com.garritia.garritia_app.menu;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garritia.garritia_app.ui.crisp.ScripeChat;

/**
 * Opens the chat screen from the profile menu.
 */
final class CrispChatClickListener implements View.OnClickListener {
    CrispChatClickListener(ProfileFragment fragment) {
        this.menuFragment = fragment;
    }

    public final void onClick(View view) {
        // Widened to Fragment; it resolves to the same instance's getContext and startActivity.
        Fragment fragment = this.menuFragment;
        Intent intent = new Intent(fragment.getContext(), ScripeChat.class);
        // Fragment.startActivity needs the fragment attached to a host.
        fragment.startActivity(intent);
    }

    final ProfileFragment menuFragment;
}
