/*
 * Turns the purchase form's values into multipart requests and hands each one to a callback that
 * reports back to the same view. attachView must run first, because every purchase method and
 * every callback reads view. Each purchase turns loading on, wraps its strings as text/plain parts
 * and enqueues the call; the matching callback later opens the payment URL or clears loading.
 * Invest and loan share one endpoint and field set, while warranty sends its two sets as repeated
 * parts to a separate endpoint.
 */
package com.garritia.garritia_app.ui.sub_notification_buy

import com.garritia.garritia_app.a.ApiServiceInterface

import io.reactivex.disposables.CompositeDisposable

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

    class SubNotificationBuyPresenterImpl : SubNotificationBuyPresenter {
        private val disposables = CompositeDisposable()
        /**
         * Public so the callbacks can reach it; reading it before attachView throws
         * UninitializedPropertyAccessException.
         */
        lateinit var view: SubNotificationBuyView

        override fun attachView(view: SubNotificationBuyView) {
            this.view = view

        }

        /**
         * Built once when the presenter is constructed and shared by all three purchase calls.
         */
        private val apiService = ApiServiceInterface.createService()

        override fun purchaseInvest(header: String,
                                           amount: String,
                                           type: String,
                                           phone: String,
                                           cost: String,
                                           ostan: String,
                                           city: String
                                           )  {
            // Only the callback turns this off, on a non-200 response or a failure.
            view.setLoading(true)

            // Values go out exactly as passed; the caller strips commas and spaces from cost.
            val amountNotif = RequestBody.create(MediaType.parse("text/plain"), amount)
            val typeNotif = RequestBody.create(MediaType.parse("text/plain"), type)
            val phoneNotif = RequestBody.create(MediaType.parse("text/plain"), phone)
            val costNotf = RequestBody.create(MediaType.parse("text/plain"), cost)
            val ostanNotif = RequestBody.create(MediaType.parse("text/plain"), ostan)
            val cityNotif = RequestBody.create(MediaType.parse("text/plain"), city)
            // Uses the same endpoint and fields as purchaseLoan. Only the callback class
            // differs.
            apiService.requestPaymentWithLoanCost(header, amountNotif, typeNotif, phoneNotif, costNotf, ostanNotif, cityNotif).enqueue(PaymentUrlCallback(this))
        }

        override fun purchaseWarranty(header: String,
                                   amount: String,
                                   type: String,
                                   phone: String,
                                   warranty: Set<String>,
                                   warrantyGive: Set<String>,
                                   ostan: String,
                                   city: String
        ) {
            view.setLoading(true)
            val amountNotif = RequestBody.create(MediaType.parse("text/plain"), amount)
            val typeNotif = RequestBody.create(MediaType.parse("text/plain"), type)
            val phoneNotif = RequestBody.create(MediaType.parse("text/plain"), phone)
            val ostanNotif = RequestBody.create(MediaType.parse("text/plain"), ostan)
            val cityNotif = RequestBody.create(MediaType.parse("text/plain"), city)

            val warrantyGivePart = ArrayList<MultipartBody.Part>()

            // indexGIve always equals the list's current size, so add(index, part) appends; a set
            // of two values yields two parts, both named getter[warranty_choose_given][], in the
            // set's iteration order.
            var indexGIve = 0
            for (givenWarranty in warrantyGive) {
                warrantyGivePart.add(indexGIve,MultipartBody.Part.createFormData("getter[warranty_choose_given][]", givenWarranty))
                indexGIve += 1
            }

            val warrantyPart = ArrayList<MultipartBody.Part>()

            var index = 0
            // The chosen warranty types use the same scheme; an empty set adds no part under that
            // name.
            for (selectedWarranty in warranty) {
                warrantyPart.add(index,MultipartBody.Part.createFormData("getter[warranty_type][]", selectedWarranty))
                index += 1
            }
            // enqueue returns at once; the result arrives later in PaymentWarrantyCallback.
            apiService.requestPaymentWithLists(header, amountNotif, typeNotif, phoneNotif, warrantyPart, warrantyGivePart, ostanNotif, cityNotif).enqueue(PaymentWarrantyCallback(this))
        }

        override fun purchaseLoan(
            header: String,
            amount: String,
            type: String,
            phone: String,
            cost: String,
            ostan: String,
            city: String
        ) {
            view.setLoading(true)
            val amountNotif = RequestBody.create(MediaType.parse("text/plain"), amount)
            val typeNotif = RequestBody.create(MediaType.parse("text/plain"), type)
            val phoneNotif = RequestBody.create(MediaType.parse("text/plain"), phone)
            val costNotf = RequestBody.create(MediaType.parse("text/plain"), cost)
            val ostanNotif = RequestBody.create(MediaType.parse("text/plain"), ostan)
            val cityNotif = RequestBody.create(MediaType.parse("text/plain"), city)
            // Goes to the same endpoint as purchaseInvest, but reports through
            // PaymentCostCallback.
            apiService.requestPaymentWithLoanCost(header, amountNotif, typeNotif, phoneNotif, costNotf, ostanNotif, cityNotif).enqueue(PaymentCostCallback(this))
        }

        /**
         * CityClickListener calls this only once a province shows in txtOstan; this method checks
         * nothing itself.
         */
        override fun selectCity() {
            view.showCityList()
        }

        override fun selectOstan() {
            view.showOstanList()
        }
    }
