/*
 * Declares one inject overload per fragment type; FragmentInjectorImpl implements them. The
 * argument's declared type picks the overload at compile time, so a fragment type not listed here
 * will not compile.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.adapter.AdListFragment;
import com.garritia.garritia_app.adapter2.SubCategoryFragment;
import com.garritia.garritia_app.about.AboutFragment;
import com.garritia.garritia_app.category.CategoryFragment;
import com.garritia.garritia_app.menu.ProfileFragment;

public interface FragmentInjector {
    void inject(AboutFragment aboutFragment);

    void inject(CategoryFragment categoryFragment);

    void inject(AdListFragment adListFragment);

    void inject(ProfileFragment profileFragment);

    void inject(SubCategoryFragment subCategoryFragment);
}
