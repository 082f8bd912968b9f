package com.garritia.garritia_app.models

/**
 * Every field is null until it is set; null means the filter does not use it.
 */
class SearchFilter {
    var textSearch: String? = null
    var type: String? = null
    var minCost: String? = null
    var maxCost: String? = null
    var ostan: String? = null
    var city: String? = null
    var loanType: String? = null
    var warrantyType: String? = null
    var warrantyGiveType: String? = null
    var reqWarrantyType: String? = null

}
