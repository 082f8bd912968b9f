/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.garritia.garritia_app.ui.filter_category;

public interface FilterCategoryComponent {
}
