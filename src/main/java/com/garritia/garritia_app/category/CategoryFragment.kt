/*
 * Hosts the category list. Dependencies are injected in onCreate. In onViewCreated the fragment
 * attaches itself to the presenter and asks for a refresh. The presenter answers by calling
 * showList, which builds the adapter and installs it on the RecyclerView. This order matters: the
 * lateinit presenter must be injected before onViewCreated uses it.
 */
package com.garritia.garritia_app.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garritia.garritia_app.R
import com.garritia.garritia_app.ViewIds
import com.garritia.garritia_app.di.component.FragmentInjectorImpl
import com.garritia.garritia_app.di.AppModule
import com.garritia.garritia_app.models.TitledIcon
import javax.inject.Inject

class CategoryFragment : Fragment(), CategoryView, CategoryAdapter.CategoryHost {

    @Inject
    lateinit var presenter: CategoryPresenter

    private lateinit var rootView: View

    fun newInstance(): CategoryFragment {
        return CategoryFragment()
    }

    private fun loadCategories() {
        presenter.refreshList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    override fun showList(catList: ArrayList<TitledIcon>) {
        // If the fragment is not attached to an activity, adapter is null and the list is left
        // without an adapter.
        val adapter = activity?.let { CategoryAdapter(it, catList, this) }
        // The `!!` throws if showList runs when the fragment has no view, such as before
        // onCreateView or after onDestroyView.
        view?.findViewById<RecyclerView>(ViewIds.recyclerCategory)!!.layoutManager =
            LinearLayoutManager(activity)
        view?.findViewById<RecyclerView>(ViewIds.recyclerCategory)!!.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_category, container, false)
        return rootView
    }

    private fun injectDependencies() {
        FragmentInjectorImpl.builder().setModule(AppModule()).build().inject(this)
    }

    override fun onDestroyView() {
        // Disposes the presenter's subscriptions when the view is torn down.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching must come before loadCategories. refreshList calls view.showList right away,
        // and the presenter's lateinit view would throw if it were not set yet.
        presenter.attachView(this)
        presenter.detachView()
        loadCategories()
    }

    companion object
}
