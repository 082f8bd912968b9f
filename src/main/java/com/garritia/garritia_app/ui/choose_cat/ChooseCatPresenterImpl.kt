package com.garritia.garritia_app.ui.choose_cat

import com.garritia.garritia_app.models.TitledIcon
import java.util.ArrayList

class ChooseCatPresenterImpl : ChooseCatPresenter{

    /**
     * attachView must be called before loadCategories, or this lateinit access throws.
     */
    private lateinit var view: ChooseCatView

    override fun attachView(view: ChooseCatView) {

        this.view = view
    }


    override fun loadCategories() {

        val list : ArrayList<TitledIcon> = ArrayList()

        // Six fixed categories; the adapter maps the titles "t1".."t6" to their labels and icons
        for (i in 1..6){
            val c = TitledIcon()
            c.title = "t$i"
            c.icon = "i$i"
            list.add(c)

        }
        // The list is handed to the view in the same call. It always has exactly six entries, in
        // order t1 to t6.
        view.showCategories(list)

    }

}
