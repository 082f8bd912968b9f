/*
 * Empty marker interface that AboutView, AdListView, FeedView, CategoryView and MenuView all
 * extend.
 */
package com.garritia.garritia_app.mvp;

public interface BaseView {
}
