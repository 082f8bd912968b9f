/*
 * Collects the values of each ad form and sends them through one endpoint of the API service.
 * Every single-value field becomes a text/plain OkHttp request body, and every set of chosen
 * options becomes a list of form-data parts that all share one key. The six create methods each
 * have an update counterpart that sends the same data plus an id body, placed right after the
 * header string. Each call is enqueued with a callback built from this presenter, so every submit
 * method returns before the server answers, and attachView must have run before anything reads the
 * view.
 */
package com.garritia.garritia_app.ui.post

import com.garritia.garritia_app.a.ApiServiceInterface
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Turns the fields of each ad form into multipart request bodies and submits them through [ApiServiceInterface].
 */
class PostPresenterImpl : PostPresenter {

    /**
     * Created once when the presenter is constructed and shared by every submit method, so all
     * create and update calls go through this one instance.
     */
    private val apiService = ApiServiceInterface.createService()

    /**
     * Only attachView sets this field. Because it is lateinit, reading it before attachView has
     * run throws UninitializedPropertyAccessException instead of returning null.
     */
    internal lateinit var view: PostView

    // The response callbacks read the view through this.
    fun getView(): PostView = view

    /**
     * Calling this again replaces the stored view, so any later read through getView sees the
     * newest one.
     */
    override fun attachView(view: PostView) {
        this.view = view
    }

    /**
     * Wraps nine form values as text bodies and passes header unchanged as a plain String first
     * argument. Values are sent exactly as given, so an empty field becomes an empty part rather
     * than being left out. CreateInvestorAdCallback receives the outcome.
     */
    override fun postInvest(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        minInvest: String,
        maxInvest: String,
        desc: String
    ){
        // MediaType.parse returns a nullable type, but the literal text/plain always parses.
        // OkHttp 3's create then encodes the string as UTF-8 and adds a charset parameter, because
        // the media type has none.
        val typeBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), city)
        val minInvestBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), minInvest)
        val maxInvestBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), maxInvest)
        val descBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), desc)

        // Every body has the same RequestBody type, so the compiler cannot catch two swapped
        // arguments. Only this positional order ties each value to its parameter. Note that type
        // is passed before title here, although the method receives title first.
        apiService.createInvestorAd(header, typeBody, titleBody, phoneBody, phoneBody, emailBody, stateBody, cityBody, minInvestBody, maxInvestBody, descBody).enqueue(CreateInvestorAdCallback(this))
    }



    /**
     * Builds the same bodies as postInvest plus one built from id, so the id travels as another
     * text/plain part rather than as a String argument. UpdateInvestorAdCallback gets the result.
     */
    override fun updateInvest(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        minInvest: String,
        maxInvest: String,
        desc: String
    ){
        val typeBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), title)
        // idBody is declared third but passed second. Declaration order has no effect; only the
        // argument order in the call below decides which parameter receives it.
        val idBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), city)
        val minInvestBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), minInvest)
        val maxInvestBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), maxInvest)
        val descBody: RequestBody =
            RequestBody.create(MediaType.parse("text/plain"), desc)

        // After header and idBody, the bodies follow exactly the sequence postInvest sends.
        // Keeping the two calls aligned keeps the create and update payloads alike.
        apiService.updateInvestorAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            minInvestBody,
            maxInvestBody,
            descBody
        ).enqueue(UpdateInvestorAdCallback(this))

    }

    /**
     * Wraps thirteen form values as text bodies with no parsing or checks. Numeric fields such as
     * price and profit therefore go out as whatever text the form produced; for example, "1500" is
     * sent as the string 1500, and an empty price is sent as an empty part.
     */
    override fun postLoan(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        price: String,
        profit: String,
        bazpardakht: String,
        typeCorporation: String,
        typePrice: String,
        priceSell: String,
        desc: String
    ){
        // The one-line form used from here on builds the same text/plain body as the two-line
        // declarations in postInvest.
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val priceBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), price)
        val profitBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val bazpardakhtBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bazpardakht)
        val typeCorporationBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), typeCorporation)
        val typePriceBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), typePrice)
        val priceSellBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), priceSell)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)

        // The call takes header followed by fourteen body arguments. The order runs from type
        // through desc, and a new field has to be inserted here at the position the service method
        // expects.
        apiService.createLoanAd(
            header,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            priceBody,
            profitBody,
            bazpardakhtBody,
            typeCorporationBody,
            typePriceBody,
            priceSellBody,
            descBody
        ).enqueue(
           CreateLoanAdCallback(this)
        )
    }

    /**
     * This is identical to postLoan except for the id body after header and the
     * UpdateLoanAdCallback. A field added to one method needs the same position in the other.
     */
    override fun updateLoan(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        price: String,
        profit: String,
        bazpardakht: String,
        typeCorporation: String,
        typePrice: String,
        priceSell: String,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val idBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val priceBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), price)
        val profitBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val bazpardakhtBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bazpardakht)
        val typeCorporationBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), typeCorporation)
        val typePriceBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), typePrice)
        val priceSellBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), priceSell)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        apiService.updateLoanAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            priceBody,
            profitBody,
            bazpardakhtBody,
            typeCorporationBody,
            typePriceBody,
            priceSellBody,
            descBody
        ).enqueue(UpdateLoanAdCallback(this))
    }

    /**
     * Eleven single-value bodies, including id, are built as text parts. The warranty set instead
     * becomes a list of form-data parts. Because the input is a Set, each chosen option is sent at
     * most once.
     */
    override fun updateBankLoan(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        bank: String,
        loanKind: String,
        profit: String,
        warranty: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val idBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val bankBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bank)
        val loanKindBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), loanKind)
        val profitBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        // The parts all use the key fields[request_warranty_garranty][]. The trailing [] follows
        // the common form convention for sending one key several times as an array. An empty set
        // yields an empty list.
        val warrantyParts = ArrayList<MultipartBody.Part>()
        // i always equals the list's current size when add runs, so add(i, ...) appends. With
        // warranty {"a", "b"}, the first pass inserts at index 0 and the second at index 1, so the
        // parts keep the set's iteration order.
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData(
                    "fields[request_warranty_garranty][]",
                    next
                )
            )
            i++
        }
        // warrantyParts is passed between profitBody and descBody. The result goes to
        // UpdateRequestWarrantyAdCallback.
        apiService.updateRequestWarrantyAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            bankBody,
            loanKindBody,
            profitBody,
            warrantyParts,
            descBody
        ).enqueue(UpdateRequestWarrantyAdCallback(this))
    }

    /**
     * This works like updateBankLoan but sends job and investAmount instead of bank, loanKind and
     * profit. The warranty key here is fields[request_investment_garranty][], the same key
     * postInvestment uses, so created and updated ads send their options under one name.
     */
    override fun updateInvestment(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        job: String,
        investAmount: String,
        warranty: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val idBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val jobBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), job)
        val investAmountBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), investAmount)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val warrantyParts = ArrayList<MultipartBody.Part>()
        // The counter stays equal to the list size, so each part is appended. A set of three
        // options gives three parts at indices 0, 1 and 2, all under the same key.
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData(
                    "fields[request_investment_garranty][]",
                    next
                )
            )
            i++
        }
        // warrantyParts comes after investAmountBody and before descBody.
        // UpdateInvestmentRequestAdCallback receives the outcome.
        apiService.updateInvestmentRequestAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            jobBody,
            investAmountBody,
            warrantyParts,
            descBody
        ).enqueue(
            UpdateInvestmentRequestAdCallback(this)
        )
    }



    /**
     * Creates an investment request ad from nine text bodies and the warranty set. It sends the
     * same data as updateInvestment without the id, and CreateInvestmentRequestAdCallback receives
     * the outcome.
     */
    override fun postInvestment(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        job: String,
        investAmount: String,
        warranty: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val jobBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), job)
        val investAmountBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), investAmount)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val warrantyParts = ArrayList<MultipartBody.Part>()
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData("fields[request_investment_garranty][]", next)
            )
            i++
        }
        // The argument order matches updateInvestmentRequestAd with idBody removed, so the two
        // calls can be compared position by position.
        apiService.createInvestmentRequestAd(
            header,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            jobBody,
            investAmountBody,
            warrantyParts,
            descBody
        ).enqueue(CreateInvestmentRequestAdCallback(this))
    }


    /**
     * Takes two independent option sets. Each set is encoded under its own key,
     * fields[warranty_type][] and fields[warranty_choose_given][], so the server can tell the two
     * selections apart.
     */
    override fun updateWarranty(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        warrantyTypeArray: Set<String>,
        warrantyGive: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val idBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val warrantyTypeParts = ArrayList<MultipartBody.Part>()
        var i = 0
        for (next in warrantyTypeArray) {
            warrantyTypeParts.add(i, MultipartBody.Part.createFormData("fields[warranty_type][]", next))
            i++
        }
        val warrantyGiveParts = ArrayList<MultipartBody.Part>()
        // A second counter is needed because i ends equal to the size of the first list. Reusing
        // it would pass an index beyond an empty second list; for example, i at 2 makes
        // ArrayList.add throw IndexOutOfBoundsException.
        var i2 = 0
        for (next2 in warrantyGive) {
            warrantyGiveParts.add(
                i2, MultipartBody.Part.createFormData("fields[warranty_choose_given][]", next2)
            )
            i2++
        }
        // The give parts are passed before the type parts, the reverse of the order the loops
        // build them in. postWarranty uses the same positions.
        apiService.updateWarrantyAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            warrantyGiveParts,
            warrantyTypeParts,
            descBody
        ).enqueue(UpdateWarrantyAdCallback(this))
    }

    /**
     * Creates a warranty ad from seven text bodies and the two option lists, with the same keys as
     * updateWarranty. The type parts are collected into warrantyList, and CreateWarrantyAdCallback
     * receives the outcome.
     */
    override fun postWarranty(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        warrantyTypeArray: Set<String>,
        warrantyGive: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val warrantyList = ArrayList<MultipartBody.Part>()
        // If either set is empty, its loop never runs and that list stays empty, but the list is
        // still passed to the call.
        var i = 0
        for (next in warrantyTypeArray) {
            warrantyList.add(i, MultipartBody.Part.createFormData("fields[warranty_type][]", next))
            i++
        }
        val warrantyGiveParts = ArrayList<MultipartBody.Part>()
        var i2 = 0
        for (next2 in warrantyGive) {
            warrantyGiveParts.add(i2, MultipartBody.Part.createFormData("fields[warranty_choose_given][]", next2))
            i2++
        }
        apiService.createWarrantyAd(
            header,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            warrantyGiveParts,
            warrantyList,
            descBody
        ).enqueue(CreateWarrantyAdCallback(this))
    }

    /**
     * Sends price, profit and bazpardakht as updateLoan does, but replaces the corporation and
     * pricing fields with a warranty set. That set is encoded under
     * fields[warranty_choose_given][], the same key the warranty ads use for their given options.
     */
    override fun updateLoanRequest(
        header: String,
        id: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        price: String,
        profit: String,
        bazpardakht: String,
        warranty: Set<String>,
        desc: String
    ){
        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val idBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), id)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val priceBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), price)
        val profitBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val bazpardakhtBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bazpardakht)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        val warrantyParts = ArrayList<MultipartBody.Part>()
        // Each option becomes one part appended in the set's iteration order, because i tracks the
        // list size on every pass.
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData("fields[warranty_choose_given][]", next)
            )
            i++
        }
        // warrantyParts comes after bazpardakhtBody and before descBody.
        // UpdateRequestLoanAdCallback gets the result.
        apiService.updateRequestLoanAd(
            header,
            idBody,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            priceBody,
            profitBody,
            bazpardakhtBody,
            warrantyParts,
            descBody
        ).enqueue(UpdateRequestLoanAdCallback(this))
    }

    /**
     * Creates a loan request. The fields match updateLoanRequest minus id, and the result goes to
     * CreateRequestLoanAdCallback.
     */
    override fun postLoanRequest(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        price: String,
        profit: String,
        bazpardakht: String,
        warranty: Set<String>,
        desc: String
    ) {


        // Each body is declared on one line and assigned on the next. A val assigned exactly once
        // in this way behaves the same as the single-line form used in the other methods.
        val typeBody: RequestBody
        typeBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody
        titleBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody
        phoneBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody
        emailBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody
        stateBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody
        cityBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val priceBody: RequestBody
        priceBody = RequestBody.create(MediaType.parse("text/plain"), price)
        val profitBody: RequestBody
        profitBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val bazpardakhtBody: RequestBody
        bazpardakhtBody = RequestBody.create(MediaType.parse("text/plain"), bazpardakht)
        val descBody: RequestBody
        descBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        // Uses the same warranty key and append pattern as updateLoanRequest, so created and
        // updated loan requests encode their options identically.
        val warrantyParts = ArrayList<MultipartBody.Part>()
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData("fields[warranty_choose_given][]", next)
            )
            i++
        }
        // The arguments match updateRequestLoanAd with idBody removed, and warrantyParts again
        // sits just before descBody.
        apiService.createRequestLoanAd(
            header,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            priceBody,
            profitBody,
            bazpardakhtBody,
            warrantyParts,
            descBody
        ).enqueue(CreateRequestLoanAdCallback(this))
    }

    /**
     * Creates a bank-loan ad with the same fields and warranty key as updateBankLoan minus id. The
     * result goes to CreateRequestWarrantyAdCallback.
     */
    override fun postBankLoan(
        header: String,
        title: String,
        type: String,
        email: String,
        phone: String,
        state: String,
        city: String,
        bank: String,
        loanKind: String,
        profit: String,
        warranty: Set<String>,
        desc: String
    ) {


        val typeBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), type)
        val titleBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), title)
        val phoneBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), phone)
        val emailBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), email)
        val stateBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), state)
        val cityBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), city)
        val bankBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), bank)
        val loanKindBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), loanKind)
        val profitBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), profit)
        val descBody: RequestBody = RequestBody.create(MediaType.parse("text/plain"), desc)
        // If the warranty set is empty, warrantyParts stays empty, but the list is still passed,
        // so the request is made however many options were chosen.
        val warrantyParts = ArrayList<MultipartBody.Part>()
        var i = 0
        for (next in warranty) {
            warrantyParts.add(
                i,
                MultipartBody.Part.createFormData("fields[request_warranty_garranty][]", next)
            )
            i++
        }
        // The method returns as soon as the call is queued. The server's answer, or a network
        // failure, is handled later by the callback, not by this method.
        apiService.createRequestWarrantyAd(
            header,
            typeBody,
            titleBody,
            phoneBody,
            phoneBody,
            emailBody,
            stateBody,
            cityBody,
            bankBody,
            loanKindBody,
            profitBody,
            warrantyParts,
            descBody
        ).enqueue(CreateRequestWarrantyAdCallback(this))
    }
}
