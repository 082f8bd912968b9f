package com.garritia.garritia_app.models

/**
 * Reading any field before it is assigned throws UninitializedPropertyAccessException.
 */
class SearchFilter {
    lateinit var textSearch: String
    lateinit var type: String
    lateinit var minCost: String
    lateinit var maxCost: String
    lateinit var ostan: String
    lateinit var city: String
    lateinit var loanType: String
    lateinit var warrantyType: String
    lateinit var warrantyGiveType: String
    lateinit var reqWarrantyType: String

}
