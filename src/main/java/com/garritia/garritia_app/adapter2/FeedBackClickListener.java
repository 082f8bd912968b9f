/*
 * Makes a back-arrow click act like the system back button for the hosting activity.
 */
package com.garritia.garritia_app.adapter2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

final class FeedBackClickListener implements View.OnClickListener {
    FeedBackClickListener(final SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View view) {
        // getActivity returns null while the fragment is not attached.
        final FragmentActivity it = this.fragment.getActivity();
        // In that case the click is dropped.
        if (it != null) {
            it.onBackPressed();
        }
    }

    final SubCategoryFragment fragment;
}
