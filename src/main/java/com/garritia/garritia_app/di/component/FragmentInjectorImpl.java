/*
 * Assembles the fragment component from an AppModule. The builder either takes one through
 * setModule, which rejects null, or build creates a default AppModule, so build never fails for
 * lack of a module. initialize copies that module into the field. Each inject overload passes its
 * fragment to a private injectMembers, which hands it the value from the matching AppModule create
 * method.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.adapter.AdListFragment;
import com.garritia.garritia_app.adapter.AdListMembersInjector;
import com.garritia.garritia_app.adapter2.FeedMembersInjector;
import com.garritia.garritia_app.adapter2.SubCategoryFragment;
import com.garritia.garritia_app.about.AboutFragment;
import com.garritia.garritia_app.about.AboutMembersInjector;
import com.garritia.garritia_app.category.CategoryFragment;
import com.garritia.garritia_app.category.CategoryMembersInjector;
import com.garritia.garritia_app.di.AppModule;
import com.garritia.garritia_app.menu.MenuMembersInjector;
import com.garritia.garritia_app.menu.ProfileFragment;

import dagger.internal.Preconditions;

/**
 * Injects a presenter from AppModule into each of five fragments. Each fragment gets a different
 * provider.
 */
public final class FragmentInjectorImpl implements FragmentInjector {
    /**
     * Never null after construction, because build fills the builder's module before the
     * constructor reads it.
     */
    private AppModule module;

    private FragmentInjectorImpl(FragmentInjectorBuilder builder) {
        initialize(builder);
    }

    public static FragmentInjectorBuilder builder() {
        return new FragmentInjectorBuilder();
    }

    private void initialize(FragmentInjectorBuilder builder) {
        module = builder.module;
    }

    private AboutFragment injectMembers(AboutFragment instance) {
        // Keep the provider and members injector matched when changing one.
        AboutMembersInjector.injectPresenter(instance, module.createAbout());
        return instance;
    }

    private CategoryFragment injectMembers(CategoryFragment instance) {
        CategoryMembersInjector.injectPresenter(instance, module.createCategory());
        return instance;
    }

    private AdListFragment injectMembers(AdListFragment instance) {
        AdListMembersInjector.injectPresenter(instance, module.createAdList());
        return instance;
    }

    /**
     * ProfileFragment goes through MenuMembersInjector and createProfile, and SubCategoryFragment
     * below goes through FeedMembersInjector. Injector and fragment names do not match, so pair
     * them by type when editing.
     */
    private ProfileFragment injectMembers(ProfileFragment instance) {
        MenuMembersInjector.injectPresenter(instance, module.createProfile());
        return instance;
    }

    private SubCategoryFragment injectMembers(SubCategoryFragment instance) {
        FeedMembersInjector.injectPresenter(instance, module.createSubCategory());
        return instance;
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        injectMembers(aboutFragment);
    }

    @Override
    public void inject(CategoryFragment categoryFragment) {
        injectMembers(categoryFragment);
    }

    @Override
    public void inject(AdListFragment adListFragment) {
        injectMembers(adListFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        injectMembers(profileFragment);
    }

    @Override
    public void inject(SubCategoryFragment subCategoryFragment) {
        injectMembers(subCategoryFragment);
    }

    public static final class FragmentInjectorBuilder {
        private AppModule module;

        private FragmentInjectorBuilder() {
        }

        /**
         * A null argument gets the NullPointerException from Dagger's Preconditions.checkNotNull.
         * Leaving this method uncalled is allowed.
         */
        public FragmentInjectorBuilder setModule(AppModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public FragmentInjector build() {
            // A missing module is replaced rather than reported. build stores a new AppModule in
            // the builder, so a second build from the same builder reuses that same instance.
            if (module == null) {
                this.module = new AppModule();
            }
            return new FragmentInjectorImpl(this);
        }
    }
}
