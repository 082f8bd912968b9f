/*
 * Handles a loaded CreditInfo: the spinner stops, then the view shows the credit or its empty
 * panel, according to hasCredit.
 */
package com.garritia.garritia_app.ui.subscribe

import com.garritia.garritia_app.models.CreditInfo
import io.reactivex.functions.Consumer

class SubscribeSuccessConsumer(private val presenterImpl: SubscribePresenterImpl) : Consumer<CreditInfo> {

    override fun accept(planDetail: CreditInfo?) {
        presenterImpl.view.setLoading(false)

        if (planDetail != null) {
            // hasCredit must be non-null, or this throws; a null planDetail changes nothing.
            if (planDetail.hasCredit!!) {
                presenterImpl.view.showSubscription(planDetail)
            } else {
                presenterImpl.view.setEmptyVisible(true)
            }
        }

    }

}
