/*
 * Screen operations a post presenter can call: clearing items, showing one AdItem, and showing an
 * error or a message string.
 */
package com.garritia.garritia_app.ui.post;

import com.garritia.garritia_app.mvp.BaseView;
import com.garritia.garritia_app.models.AdItem;

public interface PostView extends BaseView {
    void clearItems();

    void showAd(AdItem adItem);

    void showError(String message);

    void showMessage(String postId);
}
