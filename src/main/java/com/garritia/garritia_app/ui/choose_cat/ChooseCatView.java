/*
 * View contract whose one extra method receives the categories to display, as a list of TitledIcon
 * entries.
 */
package com.garritia.garritia_app.ui.choose_cat;

import com.garritia.garritia_app.models.TitledIcon;
import com.garritia.garritia_app.mvp.BaseView;

import java.util.ArrayList;

public interface ChooseCatView extends BaseView {
  void showCategories(ArrayList<TitledIcon> categories);
}
