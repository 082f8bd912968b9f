/*
 * Component contract with one method that receives the BaseApp instance.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.BaseApp;

public interface AppInjector {
    void inject(BaseApp app);
}
