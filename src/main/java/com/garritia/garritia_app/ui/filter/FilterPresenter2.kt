package com.garritia.garritia_app.ui.filter

/**
 * Each presenter call forwards to exactly one view method, and the names do not match.
 * clearFilters shows the city list, selectCity shows the sort options, and applyFilters shows the
 * price range.
 */
class FilterPresenter2 : FilterPresenter {

    private lateinit var view: FilterView


    override fun attachView(view: FilterView) {
        this.view = view
    }


    override fun clearFilters() {
        view.showCityList()
    }


    override fun selectOstan() {
        view.showOstanList()
    }


    override fun selectCity() {
        view.showSortOptions()
    }


    override fun selectCategory() {
        view.showCategoryList()
    }


    override fun applyFilters() {
        view.showPriceRange()
    }

}
