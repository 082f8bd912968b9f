/*
 * Holds the BaseApp passed in, with no members exposing it.
 */
package com.garritia.garritia_app.di

import com.garritia.garritia_app.BaseApp

class AppProvider(private val app: BaseApp)
