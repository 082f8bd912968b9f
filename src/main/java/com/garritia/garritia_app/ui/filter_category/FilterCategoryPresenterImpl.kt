package com.garritia.garritia_app.ui.filter_category

/**
 * Presenter for the category filter screen; forwards each action to the attached view
 */
class FilterCategoryPresenterImpl : FilterCategoryPresenter {

    // Reference to the view (UI layer)
    private lateinit var view: FilterCategoryView

    /**
     * Attaches the view to this presenter
     * @param view view to update
     */
    override fun attachView(view: FilterCategoryView) {
        this.view = view
    }

    /**
     * Every action dereferences the lateinit view, so calling one before attachView throws
     * UninitializedPropertyAccessException.
     */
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
