/*
 * Declares the ad-form submissions a post screen can ask for, taking every field as a String and
 * every multi-choice field as a Set<String>. In PostPresenterImpl each method turns its strings
 * into text/plain bodies and each set into repeated multipart parts. It then enqueues one service
 * call whose callback reports to the attached PostView, so attachView must have run before a reply
 * arrives.
 */
package com.garritia.garritia_app.ui.post;

import com.garritia.garritia_app.mvp.BasePresenter;

import java.util.Set;

/**
 * Sends the posting form: each ad type has a create call and an update call, the update taking
 * the ad id second.
 */
public interface PostPresenter extends BasePresenter<PostView> {
    /**
     * Every field here is a plain string, with no set-valued field.
     */
    void postLoan(String header, String title, String type, String email, String phone, String state,
                  String city, String price, String profit, String bazpardakht, String typeCorporation,
                  String typePrice, String priceSell, String desc);

    void updateLoan(String header, String id, String title, String type, String email, String phone,
                    String state, String city, String price, String profit, String bazpardakht,
                    String typeCorporation, String typePrice, String priceSell, String desc);

    /**
     * Each warranty entry is sent as its own part, so an empty set sends none.
     */
    void postLoanRequest(String header, String title, String type, String email, String phone,
                         String state, String city, String price, String profit, String bazpardakht,
                         Set<String> warranty, String desc);

    void updateLoanRequest(String header, String id, String title, String type, String email,
                           String phone, String state, String city, String price, String profit,
                           String bazpardakht, Set<String> warranty, String desc);

    /**
     * warrantyTypeArray and warrantyGive are sent under two separate keys, and either may be
     * empty.
     */
    void postWarranty(String header, String title, String type, String email, String phone,
                      String state, String city, Set<String> warrantyTypeArray,
                      Set<String> warrantyGive, String desc);

    void updateWarranty(String header, String id, String title, String type, String email,
                        String phone, String state, String city, Set<String> warrantyTypeArray,
                        Set<String> warrantyGive, String desc);

    /**
     * PostPresenterImpl sends this through createRequestWarrantyAd, so the bank-loan ad travels on
     * that service call.
     */
    void postBankLoan(String header, String title, String type, String email, String phone,
                      String state, String city, String bank, String loanKind, String profit,
                      Set<String> warranty, String desc);

    void updateBankLoan(String header, String id, String title, String type, String email,
                        String phone, String state, String city, String bank, String loanKind,
                        String profit, Set<String> warranty, String desc);

    /**
     * This is sent through createInvestorAd. postInvestment below is a different ad, sent through
     * createInvestmentRequestAd.
     */
    void postInvest(String header, String title, String type, String email, String phone,
                    String state, String city, String minInvest, String maxInvest, String desc);

    /**
     * id is sent as a text body placed right after header, as in every update method here.
     */
    void updateInvest(String header, String id, String title, String type, String email,
                      String phone, String state, String city, String minInvest, String maxInvest,
                      String desc);

    void postInvestment(String header, String title, String type, String email, String phone,
                        String state, String city, String job, String investAmount,
                        Set<String> warranty, String desc);

    void updateInvestment(String header, String id, String title, String type, String email,
                          String phone, String state, String city, String job, String investAmount,
                          Set<String> warranty, String desc);
}
