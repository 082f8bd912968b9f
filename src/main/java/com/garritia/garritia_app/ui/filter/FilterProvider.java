package com.garritia.garritia_app.ui.filter;

/**
 * getFilter returns nothing, so any filter it produces must be delivered by side effect.
 */
public interface FilterProvider {
  void getFilter();
}
