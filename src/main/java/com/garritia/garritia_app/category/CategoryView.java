/*
 * Extends BaseView with one call that takes an ArrayList of TitledIcon items.
 */
package com.garritia.garritia_app.category;

import java.util.ArrayList;

import com.garritia.garritia_app.models.TitledIcon;
import com.garritia.garritia_app.mvp.BaseView;

public interface CategoryView extends BaseView {

    void showList(ArrayList<TitledIcon> items);
}
