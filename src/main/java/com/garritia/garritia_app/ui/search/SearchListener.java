package com.garritia.garritia_app.ui.search;

/**
 * Empty interface in the search package that declares no methods at all.
 */
public interface SearchListener {
}
