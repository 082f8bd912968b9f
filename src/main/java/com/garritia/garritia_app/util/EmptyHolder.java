/*
 * Declares a package-private class with no fields or methods.
 */
package com.garritia.garritia_app.util;

class EmptyHolder {
}
