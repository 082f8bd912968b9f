/*
 * Empty package-private class with no members, visible only inside this package.
 */
package com.garritia.garritia_app.di.component;

class ModuleHolder {
}
