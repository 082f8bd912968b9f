/*
 * Builds an AppInjector that needs no module. Its inject method leaves the given BaseApp
 * unchanged, and setAppModule only null-checks its argument and does not keep it.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.BaseApp;
import com.garritia.garritia_app.di.AppProvider;

import dagger.internal.Preconditions;

public final class AppInjectorImpl implements AppInjector {
    private AppInjectorImpl(AppInjectorBuilder builder) {
    }

    public static AppInjectorBuilder builder() {
        return new AppInjectorBuilder();
    }

    @Override
    public void inject(BaseApp app) {
    }

    public static final class AppInjectorBuilder {
        private AppInjectorBuilder() {
        }

        /**
         * No setter has to be called first, and each call returns a new component.
         */
        public AppInjector build() {
            return new AppInjectorImpl(this);
        }

        /**
         * The module instance is not used by this component; it is only checked for null.
         */
        @Deprecated
        public AppInjectorBuilder setAppModule(AppProvider appProvider) {
            Preconditions.checkNotNull(appProvider);
            return this;
        }

    }
}
