/*
 * Declares the backend's HTTP endpoints as Retrofit methods and builds the client that serves
 * them. Callers get an implementation from ServiceFactory.createService, which picks one of two
 * OkHttp and Gson setups by the device's API level, and then call the methods directly. Methods
 * returning Call<ResponseBody> leave the raw body for the caller to execute and read, while
 * methods returning an RxJava2 Observable have Gson decode the body into model classes. No
 * interceptor adds credentials, so every authenticated method takes the Authorization header value
 * as an argument, and every multipart part is passed in already built by the caller.
 */
package com.garritia.garritia_app.a

import android.annotation.SuppressLint
import android.os.Build
import com.google.gson.GsonBuilder
import com.garritia.garritia_app.models.AdItem
import com.garritia.garritia_app.models.AdListResponse
import com.garritia.garritia_app.models.CreditInfo
import com.garritia.garritia_app.models.ProductItem
import com.garritia.garritia_app.util.LenientStringAdapter
import com.garritia.garritia_app.util2.StringTypeToken
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.TlsVersion
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths here have no leading slash, so Retrofit appends them to the base URL's path; with the
 * default base URL, "ads" lands under api/v2/, whereas "/ads" would replace that path.
 */
interface ApiServiceInterface {
    /**
     * The three global/utils text pages return Call<ResponseBody>, so their bodies bypass Gson and
     * are left unparsed for the caller.
     */
    @GET("global/utils/rules")
    fun getRules(): Call<ResponseBody>
    @GET("global/utils/safecontract")
    fun getSafeContract(): Call<ResponseBody>
    @GET("global/utils/aboutus")
    fun getAboutUs(): Call<ResponseBody>
    /**
     * Typed results like this one are decoded into AdListResponse when the Observable emits; a
     * non-2xx status arrives as an HttpException through onError rather than as a value.
     */
    @GET("mybookmarks")
    fun getBookmarks(@Header("Authorization") token:String): Observable<AdListResponse>
    /**
     * Sends no Authorization header, unlike filterAds on the same path; page size and page number
     * are strings, so the caller formats them, for example "20" and "1".
     */
    @GET("ads")
    fun searchAds(@Query("type") type:String, @Query("city") city:String, @Query("posts_per_page") maxLimit:String, @Query("page") maxPageNumber:String): Observable<AdListResponse>
    /**
     * Every query parameter is a non-null String, so Retrofit always adds all eleven keys; an
     * empty argument is still sent, for example searchQuery "" puts s= into the URL.
     */
    @GET("ads")
    fun filterAds(
        @Header("Authorization") token: String,
        @Query("s") searchQuery:String,
        @Query("type") adType: String,
        @Query("min-cost") minCost:String,
        @Query("max-cost") maxCost:String,
        @Query("city") city:String,
        @Query("loan-type") loanType:String,
        @Query("warranty-type") warrantyType:String,
        @Query("warranty-req") warrantyReq:String,
        @Query("req-warranty-type") reqWarrantyType:String,
        @Query("posts_per_page") postPerPage:String,
        @Query("page") pageNumber:String): Observable<AdListResponse>
    /**
     * The post ID is URL-encoded into the path, so a value containing a slash is sent as %2F
     * instead of adding a path segment.
     */
    @GET("ads/{post_id}")
    fun getAd(@Header("Authorization") token: String, @Path("post_id") postID: String):Observable<AdItem>
    @GET("dashboard/credit")
    fun getCredit(@Header("Authorization") token: String):Observable<CreditInfo>
    /**
     * getPlans and getPlansByType hit the same path; the second only adds the type query key, and
     * both expect a JSON array that Gson decodes into a list.
     */
    @GET("global/utils/plans")
    fun getPlans(@Header("Authorization") authorization: String):Observable<List<ProductItem>>
    @GET("global/utils/plans")
    fun getPlansByType(@Header("Authorization") authorization: String, @Query("type")type: String): Observable<List<ProductItem>>
    /**
     * requestPaymentLink and requestPaymentUrl send the same three parts to the same endpoint.
     * Each RequestBody becomes a form part named as in its annotation, with whatever media type
     * the caller gave it.
     */
    @Multipart
    @POST("get_payment_url")
    fun requestPaymentLink(@Header("Authorization") authorization: String,@Part("amount")amount:RequestBody, @Part("type")type: RequestBody, @Part("getter")postID:RequestBody):Call<ResponseBody>
    @Multipart
    @POST("get_payment_url")
    fun requestPaymentUrl(@Header("Authorization") authorization: String,@Part("amount")amount:RequestBody, @Part("type")type: RequestBody, @Part("getter")postID:RequestBody):Call<ResponseBody>
    /**
     * The getter[...] part names are sent literally, brackets included; the payment variants
     * differ only in which getter fields they add, here loan cost, state and city next to the
     * phone number.
     */
    @Multipart
    @POST("get_payment_url")
    fun requestPaymentWithLoanCost(@Header("Authorization") authorization: String,
                                   @Part("amount")amount:RequestBody,
                                   @Part("type")type: RequestBody,
                                   @Part("getter[phone_number]") phoneNumber: RequestBody,
                                   @Part("getter[loan_cost]") loanCost: RequestBody,
                                   @Part("getter[state]") state_id: RequestBody,
                                   @Part("getter[city]") city_id: RequestBody):Call<ResponseBody>
    @Multipart
    @POST("get_payment_url")
    fun requestPaymentWithLists(@Header("Authorization") authorization: String,
                                   @Part("amount")amount:RequestBody,
                                   @Part("type")type: RequestBody,
                                   @Part("getter[phone_number]") phoneNumber: RequestBody,
                                   @Part warrantyType: List<MultipartBody.Part>,
                                   @Part reqWarrantyType: List<MultipartBody.Part>,
                                   @Part("getter[state]") state_id: RequestBody,
                                   @Part("getter[city]") city_id: RequestBody):Call<ResponseBody>
    /**
     * This variant sends contact details instead of location: email, title, full name and
     * description, all under getter[...] names.
     */
    @Multipart
    @POST("get_payment_url")
    fun requestPaymentWithDetails(@Header("Authorization") authorization: String,
                                   @Part("amount")amount:RequestBody,
                                   @Part("type")type: RequestBody,
                                   @Part("getter[phone_number]") phoneNumber: RequestBody,
                                   @Part("getter[email]") email: RequestBody,
                                   @Part("getter[title]") title: RequestBody,
                                   @Part("getter[flname]") fl_name:RequestBody,
                                   @Part("getter[desc]") description:RequestBody):Call<ResponseBody>
    /**
     * Sends a single post_id part as a multipart body; the response is left raw.
     */
    @Multipart
    @POST("contact")
    fun sendContact(@Header("Authorization") token: String, @Part("post_id")postID: RequestBody):Call<ResponseBody>
    @POST("dashboard/bookmarks")
    @Multipart
    fun updateBookmark(@Header("Authorization") token: String, @Part("post_id")postID: RequestBody, @Query("remove")isRemove:Boolean?):Call<ResponseBody>
    /**
     * The post ID goes into the path while email, description and report type travel as parts.
     */
    @POST("ads/{post_id}/report")
    @Multipart
    fun reportAd(@Header("Authorization") token: String, @Path("post_id")postID: String, @Part("email")email: RequestBody, @Part("desc")description: RequestBody, @Part("type_report")typeReport: RequestBody):Call<ResponseBody>
    /**
     * Carries no Authorization header; phone number, password and the fcm value all travel as
     * multipart parts, and the raw response is left for the caller to read.
     */
    @POST("do_login")
    @Multipart
    fun login(@Part("phonenumber") phoneNumber: RequestBody, @Part("password")password: RequestBody, @Part("fcm")fcm: RequestBody):Call<ResponseBody>
    /**
     * Only the header is sent, so the outcome depends solely on the token the caller passes.
     */
    @GET("check_login")
    fun checkLogin(@Header("Authorization") authorization: String):Call<ResponseBody>
    /**
     * Needs both the Authorization header and the phone number; the post ID goes as a part here,
     * not in the path.
     */
    @POST("get_post_activation_code")
    @Multipart
    fun requestPostActivationCode(@Header("Authorization") authorization: String, @Part("post_id")postID: RequestBody, @Part("phonenumber")phonenumber: RequestBody):Call<ResponseBody>
    /**
     * Expects a bare JSON array of ads, unlike getBookmarks and the ad searches, which decode into
     * the AdListResponse wrapper.
     */
    @GET("myads")
    fun getMyAds(@Header("Authorization") authorization: String): Observable<List<AdItem>>
    /**
     * Sends only the phone number, with no Authorization header.
     */
    @Multipart
    @POST("getActivationcode")
    fun requestActivationCode(@Part("phonenumber")phoneNumber: RequestBody):Call<ResponseBody>
    /**
     * Unlike the ad report, this carries a phone number instead of a report type and names no
     * post.
     */
    @Multipart
    @POST("app_report")
    fun sendAppReport(@Header("Authorization") authorization: String, @Part("email")email:RequestBody, @Part("desc")description:RequestBody, @Part("phone_number")phoneNumber:RequestBody):Call<ResponseBody>
    /**
     * The post ID travels in the path and the code as the active_code part.
     */
    @Multipart
    @POST("ads/{post_id}/validate")
    fun validateAd(@Header("Authorization")authorization: String, @Path("post_id")postID: String, @Part("active_code")activeCode: RequestBody):Call<ResponseBody>
    /**
     * Update methods post to ads/update and identify the ad with a post_id part, while the
     * matching create methods post to ads without one; the fields[...] keys otherwise match pair
     * by pair. Images come after the ghest field and before the description, since parts are
     * written in parameter order.
     */
    @Multipart
    @POST("ads/update")
    fun updateRequestLoanAd(@Header("Authorization")authorization: String,
                                        @Part("post_id")postID: RequestBody,
                                        @Part("type")type:RequestBody,
                                        @Part("title")title:RequestBody,
                                        @Part("phone_number")phoneNumber: RequestBody,
                                        @Part("fields[request_loan_contact]")fl_name:RequestBody,
                                        @Part("fields[request_loan_email]")email: RequestBody,
                                        @Part("fields[request_loan_state]")state: RequestBody,
                                        @Part("fields[request_loan_city]")city: RequestBody,
                                        @Part("fields[request_loan_cost]")loanCost: RequestBody,
                                        @Part("fields[request_loan_profit]")profit: RequestBody,
                                        @Part("fields[request_loan_ghest]")maxGhest: RequestBody,
                                        @Part images: List<MultipartBody.Part>,
                                        @Part("fields[request_loan_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Same parts as updateRequestLoanAd except post_id, so a new ad is created rather than an
     * existing one changed.
     */
    @Multipart
    @POST("ads")
    fun createRequestLoanAd(@Header("Authorization")authorization: String,
                            @Part("type")type:RequestBody,
                            @Part("title")title:RequestBody,
                            @Part("phone_number")phoneNumber: RequestBody,
                            @Part("fields[request_loan_contact]")fl_name:RequestBody,
                            @Part("fields[request_loan_email]")email: RequestBody,
                            @Part("fields[request_loan_state]")state: RequestBody,
                            @Part("fields[request_loan_city]")city: RequestBody,
                            @Part("fields[request_loan_cost]")loanCost: RequestBody,
                            @Part("fields[request_loan_profit]")profit: RequestBody,
                            @Part("fields[request_loan_ghest]")maxGhest: RequestBody,
                            @Part images: List<MultipartBody.Part>,
                            @Part("fields[request_loan_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Loan ads send no image list, unlike request-loan ads, and add corporation type, price type
     * and sell price fields.
     */
    @Multipart
    @POST("ads/update")
    fun updateLoanAd(@Header("Authorization")authorization: String,
                         @Part("post_id")postID: RequestBody,
                         @Part("type")type:RequestBody,
                         @Part("title")title:RequestBody,
                         @Part("phone_number")phoneNumber: RequestBody,
                         @Part("fields[loan_contact]")fl_name:RequestBody,
                         @Part("fields[loan_email]")email: RequestBody,
                         @Part("fields[loan_state]")state: RequestBody,
                         @Part("fields[loan_city]")city: RequestBody,
                         @Part("fields[loan_cost]")loanCost: RequestBody,
                         @Part("fields[loan_profit]")profit: RequestBody,
                         @Part("fields[loan_ghest]")maxGhest: RequestBody,
                         @Part("fields[loan_type_corporation]")loanType: RequestBody,
                         @Part("fields[loan_price_type]")priceType: RequestBody,
                         @Part("fields[loan_price_sell]")price: RequestBody,
                         @Part("fields[loan_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Same parts as updateLoanAd except post_id.
     */
    @Multipart
    @POST("ads")
    fun createLoanAd(@Header("Authorization")authorization: String,
                        @Part("type")type:RequestBody,
                        @Part("title")title:RequestBody,
                        @Part("phone_number")phoneNumber: RequestBody,
                        @Part("fields[loan_contact]")fl_name:RequestBody,
                        @Part("fields[loan_email]")email: RequestBody,
                        @Part("fields[loan_state]")state: RequestBody,
                        @Part("fields[loan_city]")city: RequestBody,
                        @Part("fields[loan_cost]")loanCost: RequestBody,
                        @Part("fields[loan_profit]")profit: RequestBody,
                        @Part("fields[loan_ghest]")maxGhest: RequestBody,
                        @Part("fields[loan_type_corporation]")loanType: RequestBody,
                        @Part("fields[loan_price_type]")priceType: RequestBody,
                        @Part("fields[loan_price_sell]")price: RequestBody,
                        @Part("fields[loan_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Request-warranty ads add bank, loan kind and profit fields plus an unnamed image list placed
     * before the description.
     */
    @Multipart
    @POST("ads/update")
    fun updateRequestWarrantyAd(@Header("Authorization")authorization: String,
                     @Part("post_id")postID: RequestBody,
                     @Part("type")type:RequestBody,
                     @Part("title")title:RequestBody,
                     @Part("phone_number")phoneNumber: RequestBody,
                     @Part("fields[request_warranty_contact]")fl_name:RequestBody,
                     @Part("fields[request_warranty_email]")email: RequestBody,
                     @Part("fields[request_warranty_state]")state: RequestBody,
                     @Part("fields[request_warranty_city]")city: RequestBody,
                     @Part("fields[request_warranty_bank]")bank: RequestBody,
                     @Part("fields[request_warranty_loankind]")loanKind: RequestBody,
                     @Part("fields[request_warranty_profit]")profit: RequestBody,
                     @Part images: List<MultipartBody.Part>,
                     @Part("fields[request_warranty_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Same parts as updateRequestWarrantyAd except post_id.
     */
    @Multipart
    @POST("ads")
    fun createRequestWarrantyAd(@Header("Authorization")authorization: String,
                                    @Part("type")type:RequestBody,
                                    @Part("title")title:RequestBody,
                                    @Part("phone_number")phoneNumber: RequestBody,
                                    @Part("fields[request_warranty_contact]")fl_name:RequestBody,
                                    @Part("fields[request_warranty_email]")email: RequestBody,
                                    @Part("fields[request_warranty_state]")state: RequestBody,
                                    @Part("fields[request_warranty_city]")city: RequestBody,
                                    @Part("fields[request_warranty_bank]")bank: RequestBody,
                                    @Part("fields[request_warranty_loankind]")loanKind: RequestBody,
                                    @Part("fields[request_warranty_profit]")profit: RequestBody,
                                    @Part images: List<MultipartBody.Part>,
                                    @Part("fields[request_warranty_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Investor ads carry a minimum and maximum investment and no image list; the description key
     * is sent exactly as spelled in the annotation.
     */
    @Multipart
    @POST("ads/update")
    fun updateInvestorAd(@Header("Authorization")authorization: String,
                            @Part("post_id")postID: RequestBody,
                            @Part("type")type:RequestBody,
                            @Part("title")title:RequestBody,
                            @Part("phone_number")phoneNumber: RequestBody,
                            @Part("fields[investor_contact]")fl_name:RequestBody,
                            @Part("fields[investor_email]")email: RequestBody,
                            @Part("fields[investor_state]")state: RequestBody,
                            @Part("fields[investor_city]")city: RequestBody,
                            @Part("fields[investor_min_invest]")minInvest: RequestBody,
                            @Part("fields[investor_max_invest]")maxInvest: RequestBody,
                            @Part("fields[investor_descryption]")desc: RequestBody):Call<ResponseBody>
    /**
     * Investment-request ads carry business and amount fields plus an image list; part names are
     * passed unchanged, so their capitalisation is what the server receives.
     */
    @Multipart
    @POST("ads/update")
    fun updateInvestmentRequestAd(@Header("Authorization")authorization: String,
                              @Part("post_id")postID: RequestBody,
                              @Part("type")type:RequestBody,
                              @Part("title")title:RequestBody,
                              @Part("phone_number")phoneNumber: RequestBody,
                              @Part("fields[request_investment_contact]")fl_name:RequestBody,
                              @Part("fields[request_investment_email]")email: RequestBody,
                              @Part("fields[request_investment_state]")state: RequestBody,
                              @Part("fields[request_investment_city]")city: RequestBody,
                              @Part("fields[request_investment_Business]")business: RequestBody,
                              @Part("fields[request_investment_amount]")amount: RequestBody,
                              @Part images: List<MultipartBody.Part>,
                              @Part("fields[request_investment_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Same parts as updateInvestorAd except post_id.
     */
    @Multipart
    @POST("ads")
    fun createInvestorAd(@Header("Authorization")authorization: String,
                         @Part("type")type: RequestBody,
                         @Part("title")title: RequestBody,
                         @Part("phone_number")phoneNumber: RequestBody,
                         @Part("fields[investor_contact]")fl_name: RequestBody,
                         @Part("fields[investor_email]")email: RequestBody,
                         @Part("fields[investor_state]")state: RequestBody,
                         @Part("fields[investor_city]")city: RequestBody,
                         @Part("fields[investor_min_invest]")minInvest: RequestBody,
                         @Part("fields[investor_max_invest]")maxInvest: RequestBody,
                         @Part("fields[investor_descryption]")desc: RequestBody):Call<ResponseBody>
    /**
     * Same parts as updateInvestmentRequestAd except post_id.
     */
    @Multipart
    @POST("ads")
    fun createInvestmentRequestAd(@Header("Authorization")authorization: String,
                         @Part("type")type: RequestBody,
                         @Part("title")title: RequestBody,
                         @Part("phone_number")phoneNumber: RequestBody,
                         @Part("fields[request_investment_contact]")fl_name: RequestBody,
                         @Part("fields[request_investment_email]")email: RequestBody,
                         @Part("fields[request_investment_state]")state: RequestBody,
                         @Part("fields[request_investment_city]")city: RequestBody,
                         @Part("fields[request_investment_Business]")business: RequestBody,
                         @Part("fields[request_investment_amount]")amount: RequestBody,
                         @Part images: List<MultipartBody.Part>,
                         @Part("fields[request_investment_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Warranty ads carry two unnamed part lists, images then banners; each element must be built
     * with its own part name, and an empty list adds no parts.
     */
    @Multipart
    @POST("ads")
    fun createWarrantyAd(@Header("Authorization")authorization: String,
                         @Part("type")type: RequestBody,
                         @Part("title")title: RequestBody,
                         @Part("phone_number")phoneNumber: RequestBody,
                         @Part("fields[warranty_contact]")fl_name: RequestBody,
                         @Part("fields[warranty_email]")email: RequestBody,
                         @Part("fields[warranty_state]")state: RequestBody,
                         @Part("fields[warranty_city]")city: RequestBody,
                         @Part images: List<MultipartBody.Part>,
                         @Part banners: List<MultipartBody.Part>,
                         @Part("fields[warranty_description]")desc: RequestBody):Call<ResponseBody>

    /**
     * Same parts as createWarrantyAd plus post_id, posted to ads/update.
     */
    @Multipart
    @POST("ads/update")
    fun updateWarrantyAd(@Header("Authorization")authorization: String,
                         @Part("post_id")postID: RequestBody,
                         @Part("type")type:RequestBody,
                         @Part("title")title:RequestBody,
                         @Part("phone_number")phoneNumber: RequestBody,
                         @Part("fields[warranty_contact]")fl_name:RequestBody,
                         @Part("fields[warranty_email]")email: RequestBody,
                         @Part("fields[warranty_state]")state: RequestBody,
                         @Part("fields[warranty_city]")city: RequestBody,
                         @Part images: List<MultipartBody.Part>,
                         @Part banners: List<MultipartBody.Part>,
                         @Part("fields[warranty_description]")desc: RequestBody):Call<ResponseBody>
    /**
     * Deletion is a POST under dashboard, with the ID in the path and a reason part, not an HTTP
     * DELETE.
     */
    @POST("dashboard/ads/{post_id}/delete")
    @Multipart
    fun deleteDashboardAd(@Header("Authorization") authorization: String, @Path("post_id") postID: String, @Part("reason")reason: RequestBody):Call<ResponseBody>

    /**
     * Named ServiceFactory, so createService can be called on the interface name. Each
     * createService call builds a fresh OkHttpClient and Retrofit and overwrites retrofit, so no
     * instance is shared between calls.
     */
    companion object ServiceFactory {
        // Holds only the Retrofit from the latest createService call and is read only right after
        // being assigned.
        private var retrofit: Retrofit? =null

        // The system property garritia.api.url points the client at another server, such as the
        // backend stand-in on this machine.
        private fun baseUrl() = System.getProperty("garritia.api.url", "https://backend.example/api/v2/")

        private fun enableTls12OnPreLollipop(client: OkHttpClient.Builder) : OkHttpClient.Builder {
            try {
                val sc = SSLContext.getInstance("TLSv1.2")
                // Null arguments select the platform's default key managers, trust managers and
                // random source.
                sc.init(null, null, null)
                sc.createSSLEngine()
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.COMPATIBLE_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                // Replaces any specs already set on the builder rather than adding to them.
                client.connectionSpecs(specs)
            } catch (exc: Exception) {

            }

            return client

        }
        // The branch follows the device's SDK_INT at call time: for example, SDK 19 takes the else
        // branch and SDK 26 takes the first.
        @SuppressLint("ObsoleteSdkInt")
        fun createService(): ApiServiceInterface {

            // API levels 16..21 use the default converter with the TLS 1.2 enabled client
            retrofit = if (Build.VERSION.SDK_INT < 16 || Build.VERSION.SDK_INT > 21) {
                val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256
                    )
                    .build()

                val specs = ArrayList<ConnectionSpec>()
                specs.add(cs)
                specs.add(ConnectionSpec.MODERN_TLS)
                specs.add(ConnectionSpec.CLEARTEXT)

                val clientBuilder = OkHttpClient.Builder()
                clientBuilder.connectionSpecs(specs)
                // Read and connect timeouts are two minutes, but the write timeout stays at
                // OkHttp's default, unlike in createHttpClient.
                clientBuilder.readTimeout(2, TimeUnit.MINUTES)
                clientBuilder.connectTimeout(2, TimeUnit.MINUTES)
                val client = clientBuilder.build()
                // Only this branch registers LenientStringAdapter for the StringTypeToken type and
                // makes Gson lenient; the else branch uses a default Gson, so the same response
                // can parse differently on API 16 to 21.
                val stringType = StringTypeToken().type
                val gsonBuilder = GsonBuilder()
                gsonBuilder.registerTypeAdapter(stringType, LenientStringAdapter())
                gsonBuilder.setLenient()
                val gson = gsonBuilder.create()
                val builder = Retrofit.Builder()
                // baseUrl() is read on each call, so changing the system property affects only
                // later calls; Retrofit rejects a value that lacks a trailing slash by throwing
                // IllegalArgumentException here.
                builder.baseUrl(baseUrl())
                // Without this call adapter, the methods that return Observable could not be
                // created.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)

                builder.build()
            } else {
                // Unlike the first branch, this client also sets a two-minute write timeout,
                // follows redirects, retries failed connections and has no response cache.
                val builder = Retrofit.Builder()
                builder.baseUrl(baseUrl())
                builder.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(
                        createHttpClient()
                    )
                builder.build()
            }

            // retrofit was just assigned by the if expression, so the !! cannot fail here; create
            // returns a proxy that builds each request from the annotations above.
            return retrofit!!.create(ApiServiceInterface::class.java)
        }
        // Builds the client used on API 16 to 21; it is public, so other code can get the same
        // settings.
        fun createHttpClient(): OkHttpClient {
            val client = OkHttpClient.Builder()

            // Redirects and SSL redirects are followed, and a connection failure may be retried
            // before the caller sees an error.
            client.followRedirects(true)
            client.followSslRedirects(true)
            client.retryOnConnectionFailure(true)
            // Passing null leaves the client without an HTTP response cache.
            client.cache(null as okhttp3.Cache?)
            client.connectTimeout(2, TimeUnit.MINUTES)
            client.writeTimeout(2, TimeUnit.MINUTES)
            client.readTimeout(2, TimeUnit.MINUTES)
            // Applied last, so its spec list is the one built; it changes this same builder, so
            // its return value need not be used.
            enableTls12OnPreLollipop(client)
            return client.build()
        }
    }
}
