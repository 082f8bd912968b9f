/*
 * Holds a title and an icon string, both empty until set.
 */
package com.garritia.garritia_app.models

class TitledIcon {

    var title = ""
    var icon = ""

}
