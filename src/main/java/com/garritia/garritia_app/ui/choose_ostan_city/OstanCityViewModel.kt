/*
 * Holds the province or city names read from a JSON asset and the lists derived from them. A load
 * call appends names to allItems, filterItems refills filteredItems with matches, and
 * UpdateListAction copies filteredItems into displayedItems, which the adapter shows.
 */
package com.garritia.garritia_app.ui.choose_ostan_city

import androidx.lifecycle.ViewModel
import com.garritia.garritia_app.BaseApp
import io.reactivex.Completable
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class OstanCityViewModel : ViewModel() {
    // Filtered list of city items
    var filteredItems = mutableListOf<String>()
        /**
         * The private setter keeps the list reference fixed for outside code; CityFilterAction
         * changes only its contents.
         */
        private set

    // Displayed list of city items
    val displayedItems = mutableListOf<String>()

    // Complete list of city items
    val allItems = mutableListOf<String>()

    private var currentQuery = ""

    fun loadProvinces(textJson: String) {
        val tempList = arrayListOf<String>()
        try {
            // Expects a top-level "RECORDS" array whose objects each have a "name". If a
            // JSONException stops the loop, the names read before it are still added, because
            // addAll runs after the catch.
            var obj = JSONObject(readAsset(textJson))
            var data = obj.getJSONArray("RECORDS")
            for (i in 0 until data.length()) {
                var objData = data.getJSONObject(i)
                tempList.add(objData.getString("name"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Appends to allItems instead of replacing its contents.
        allItems.addAll(tempList)
    }

    fun loadCities(textJson: String, textSearch: String) {
        val tempList = arrayListOf<String>()
        try {
            var obj = JSONObject(readAsset(textJson))
            var data = obj.getJSONArray("RECORDS")
            for (i in 0 until data.length()) {
                var objData = data.getJSONObject(i)
                var objCities = objData.getJSONArray("Cities")
                // The match is exact and case-sensitive. "Cities" is read before the name check,
                // so a record without it throws and ends the loop, even when it is not the wanted
                // province.
                if (textSearch == objData.getString("name")) {
                    for (t in 0 until objCities.length()) {
                        var objTC = objCities.getJSONObject(t)
                        tempList.add(objTC.getString("name"))
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        allItems.addAll(tempList)
    }

    fun readAsset(textJson: String): String? {
        val json: String?
        val inputStream = BaseApp.getInstance().getAssets().open(textJson)
        try {
            // The buffer is sized from available() and filled by a single read, which is taken to
            // be the whole asset.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    // Returns a Completable that filters the items by a search query into the filtered list
    fun filterItems(query: String): Completable {
        // Completable.create defers the work: filtering runs only on subscribe, on the subscribing
        // thread.
        return Completable.create(CityFilterAction(this, query))
    }
}
