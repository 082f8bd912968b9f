package com.garritia.garritia_app.ui.filter_category

/**
 * Presenter for the category filter screen; forwards each action to the attached view
 */
class FilterCategoryPresenter2 : FilterCategoryPresenter {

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
    override fun loadCategories() {
        view.showCategories()
    }

    override fun applyFilters() {
        view.showLoading()
    }

    override fun resetFilters() {
        view.showFilteredResult()
    }

    override fun saveFilters() {
        view.showEmptyState()
    }

    override fun confirmSelection() {
        view.closeView()
    }

}
