package com.garritia.garritia_app.ui.filter;

/**
 * Told that the session search filter changed; the list reloads with it.
 */
public interface FilterListener {
  void onFilterChanged();
}
