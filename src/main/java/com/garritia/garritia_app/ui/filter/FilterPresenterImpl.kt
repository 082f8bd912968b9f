package com.garritia.garritia_app.ui.filter

/**
 * Each presenter call forwards to exactly one view method; applyFilters has the view save the
 * filter.
 */
class FilterPresenterImpl : FilterPresenter {

    private lateinit var view: FilterView


    override fun attachView(view: FilterView) {
        this.view = view
    }


    override fun selectCity() {
        view.showCityList()
    }


    override fun selectOstan() {
        view.showOstanList()
    }


    override fun selectLoanType() {
        view.showLoanTypeOptions()
    }


    override fun selectCategory() {
        view.showCategoryList()
    }


    override fun applyFilters() {
        view.saveFilter()
    }

}
