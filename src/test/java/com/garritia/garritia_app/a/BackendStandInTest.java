/*
 * Drives the app's Retrofit client against a BackendStandIn running in-process, reading each
 * issued SMS code back with lastSms. Before every test, start points the garritia.api.url property
 * at the new backend before creating the client, and stop clears the property again. signIn builds
 * the Basic header that the authenticated calls then take as their first argument. The tests
 * follow an ad from posting to deletion, check the status codes and Retrofit error text for bad
 * headers, and check that credit appears only after markPaid.
 */
package com.garritia.garritia_app.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garritia.backend.BackendStandIn;
import com.garritia.garritia_app.models.AdItem;
import com.garritia.garritia_app.models.ProductItem;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The app's own client, ApiServiceInterface.createService(), against the backend stand-in
 * (stubs/backend: a stand-in for the app's backend, which can't be had here), started in-process
 * on a free port. The codes the stand-in "sends by SMS" are read from it with lastSms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest {

    /**
     * One number serves both for sign-in and for the ad's contact fields, so lastSms(PHONE) later
     * yields the ad's confirmation code as well.
     */
    private static final String PHONE = "09121234567";
    private BackendStandIn backend;
    private ApiServiceInterface api;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start(0);
        // The property is set before createService and cleared in stop, so no later test sees this
        // backend's URL.
        System.setProperty("garritia.api.url", backend.apiUrl());
        api = ApiServiceInterface.ServiceFactory.createService();
    }

    @After
    public void stop() throws Exception {
        backend.close();
        System.clearProperty("garritia.api.url");
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * HTTP Basic over "PHONE:password", UTF-8 encoded then Base64; signIn passes the login code as
     * the password.
     */
    private static String basic(String password) {
        return "Basic " + Base64.getEncoder().encodeToString((PHONE + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each body can be read only once, so each response goes through here at most once; on a
     * non-2xx answer body() is null and this throws.
     */
    private static JSONObject json(Response<ResponseBody> response) throws Exception {
        return new JSONObject(response.body().string());
    }

    /** Signs in with the printed code and returns the Authorization the app then stores. */
    private String signIn() throws Exception {
        // Requests a code, then logs in with the code lastSms returns; the returned header comes
        // from that code, not from the login answer.
        assertEquals(200, api.requestActivationCode(text(PHONE)).execute().code());
        String code = backend.lastSms(PHONE);
        Response<ResponseBody> answer = api.login(text(PHONE), text(code), text("fcm")).execute();
        assertEquals(200, answer.code());
        assertFalse(json(answer).getJSONObject("user").getBoolean("access_to_number"));
        return basic(code);
    }

    @Test
    public void signInPostAnAdFindItBookmarkItAndDeleteIt() throws Exception {
        // The Basic header goes first in the authenticated calls below; searchAds takes none.
        String token = signIn();
        assertEquals(200, api.checkLogin(token).execute().code());

        // Fourteen positional text parts whose order must match createLoanAd; post_id is turned
        // into a string so it serves both as a path value and, through Integer.valueOf, for
        // comparison.
        String id = json(api.createLoanAd(token, text("loan"), text("وام ۵۰ میلیونی"), text(PHONE), text(PHONE),
                text("a@mail.example"), text("تهران"), text("تهران"), text("50000000"), text("4"), text("36"),
                text("فروش"), text("price"), text("3000000"), text("وام بانک ملی")).execute()).get("post_id").toString();
        // Listed only once the code sent to the ad's phone number confirms it.
        assertTrue(api.searchAds("loan", "تهران", "10", "1").blockingFirst().getAds().isEmpty());
        // lastSms(PHONE) now holds the ad's confirmation code, not the sign-in code, because the
        // ad's phone is PHONE too.
        assertEquals(200, api.validateAd(token, id, text(backend.lastSms(PHONE))).execute().code());

        // The price range 40,000,000 to 60,000,000 brackets the ad's 50000000 amount, and the
        // query word occurs in its last text part, so this ad should match.
        List<AdItem> found = api.filterAds(token, "بانک", "loan", "40000000", "60000000", "تهران", "forsale", "", "", "",
                "20", "1").blockingFirst().getAds();
        // Comparing the whole id list makes an extra or missing match fail as well.
        assertEquals(Collections.singletonList(Integer.valueOf(id)), found.stream().map(AdItem::getId).collect(Collectors.toList()));
        AdItem ad = api.getAd(token, id).blockingFirst();
        assertEquals("وام ۵۰ میلیونی", ad.getTitle());
        // The raw 50000000 amount comes back with comma separators and a unit suffix.
        assertEquals("50,000,000 تومان", ad.getCost());
        assertEquals("منتشر شده", ad.getStatus());

        // The body is a JSON string literal, hence the quotes inside the expected text; the second
        // part is passed as null.
        assertEquals("\"done\"", api.updateBookmark(token, text(id), null).execute().body().string());
        List<AdItem> bookmarks = api.getBookmarks(token).blockingFirst().getAds();
        assertEquals(1, bookmarks.size());
        assertTrue(bookmarks.get(0).getIsBookmark());

        // After deletion the ad must be gone from the owner's list and from public search.
        assertEquals(200, api.deleteDashboardAd(token, id, text("فروخته شد")).execute().code());
        assertTrue(api.getMyAds(token).blockingFirst().isEmpty());
        assertTrue(api.searchAds("loan", "تهران", "10", "1").blockingFirst().getAds().isEmpty());
    }

    @Test
    public void aWrongSignInCodeGets402() throws Exception {
        assertEquals(200, api.requestActivationCode(text(PHONE)).execute().code());
        // Picks whichever of two fixed codes differs from the one issued, so the login is always
        // made with a wrong code.
        String wrong = "000000".equals(backend.lastSms(PHONE)) ? "111111" : "000000";
        assertEquals(402, api.login(text(PHONE), text(wrong), text("fcm")).execute().code());
    }

    @Test
    public void aMissingAuthorizationGets422AndAWrongOne500() throws Exception {
        // Signing in first registers PHONE, so in the 500 case only the password part of the
        // header is wrong.
        signIn();
        String wrong = basic("not-the-code");
        assertEquals(422, api.checkLogin("").execute().code());
        assertEquals(500, api.checkLogin(wrong).execute().code());
        // The screens compare Retrofit's error text: "HTTP 422 " opens the sign-in prompt,
        // "HTTP 500 " the sign-in screen.
        assertEquals("HTTP 422 ", assertThrows(HttpException.class, () -> api.getBookmarks("").blockingFirst()).getMessage());
        assertEquals("HTTP 500 ", assertThrows(HttpException.class, () -> api.getMyAds(wrong).blockingFirst()).getMessage());
    }

    @Test
    public void thePaymentPageAnswersUnpaidUntilATestMarksThePaymentPaid() throws Exception {
        String token = signIn();
        // Pays for the first plan with its price and cafebazaar id plus a phone, the same three
        // parts SubscribeBuyPresenterImpl sends.
        ProductItem plan = api.getPlans(token).blockingFirst().get(0);
        String url = json(api.requestPaymentUrl(token, text(plan.getPrice()), text(plan.getCafebazaarId()), text(PHONE)).execute())
                .getString("url");
        // The URL points at this backend's own port, so the page below is fetched from the same
        // in-process server.
        assertTrue(url.startsWith("http://127.0.0.1:" + backend.port() + "/"));

        // A bare OkHttpClient with no auth header fetches the page the way a browser would open
        // it.
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("garritia://payment?type="));
        assertFalse(page.contains("successPayment"));
        assertFalse(api.getCredit(token).blockingFirst().getHasCredit());

        // markPaid reports with a boolean whether it took the URL; credit is read before and after
        // so the change comes from it alone.
        assertTrue(backend.markPaid(url));
        assertTrue(api.getCredit(token).blockingFirst().getHasCredit());
    }
}
