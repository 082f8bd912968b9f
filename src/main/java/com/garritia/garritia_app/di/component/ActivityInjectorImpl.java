/*
 * Builds and implements the activity component. A caller gets a builder from builder(), passes a
 * ScreenFactory to setModule, then calls build, which refuses to run without one. The constructor
 * copies that factory into the module field through initialize. From then on, each public inject
 * overload forwards its screen to a private injectMembers overload of the same parameter type.
 * Each injectMembers calls the factory's matching create method and hands the screen and the
 * result to a static method on that screen's members injector. The factory is called again on
 * every inject, so the component keeps no injected value between calls.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.di.ScreenFactory;
import com.garritia.garritia_app.ui.about_app.AboutActivity;
import com.garritia.garritia_app.ui.about_app.AboutActivityMembersInjector;
import com.garritia.garritia_app.ui.advice.AdviceActivity;
import com.garritia.garritia_app.ui.advice.AdviceActivityMembersInjector;
import com.garritia.garritia_app.ui.auth.AuthActivity;
import com.garritia.garritia_app.ui.auth.AuthActivityMembersInjector;
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity;
import com.garritia.garritia_app.ui.auth_post.AuthPostActivityMembersInjector;
import com.garritia.garritia_app.ui.bank.BankActivity;
import com.garritia.garritia_app.ui.bank.BankActivityMembersInjector;
import com.garritia.garritia_app.ui.bookmark.BookmarkActivity;
import com.garritia.garritia_app.ui.bookmark.BookmarkActivityMembersInjector;
import com.garritia.garritia_app.ui.chart.ChartActivity;
import com.garritia.garritia_app.ui.chart.ChartActivityMembersInjector;
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity;
import com.garritia.garritia_app.ui.choose_cat.ChooseCatMembersInjector;
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity;
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityMembersInjector;
import com.garritia.garritia_app.ui.delete_post.DeletePostActivity;
import com.garritia.garritia_app.ui.delete_post.DeletePostMembersInjector;
import com.garritia.garritia_app.ui.detail.DetailActivity;
import com.garritia.garritia_app.ui.detail.DetailMembersInjector;
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialog;
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialogMembersInjector;
import com.garritia.garritia_app.ui.filter.FilterActivity;
import com.garritia.garritia_app.ui.filter.FilterMembersInjector;
import com.garritia.garritia_app.ui.filter_category.FilterCategoryActivity;
import com.garritia.garritia_app.ui.filter_category.FilterCategoryActivityMembersInjector;
import com.garritia.garritia_app.ui.guide.GuideActivity;
import com.garritia.garritia_app.ui.guide.GuideActivityMembersInjector;
import com.garritia.garritia_app.ui.main.MainActivity;
import com.garritia.garritia_app.ui.main.MainActivityMembersInjector;
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity;
import com.garritia.garritia_app.ui.manage_post.ManagePostActivityMembersInjector;
import com.garritia.garritia_app.ui.my_post.MyPostActivity;
import com.garritia.garritia_app.ui.my_post.MyPostActivityMembersInjector;
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivity;
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivityMembersInjector;
import com.garritia.garritia_app.ui.post.PostActivity;
import com.garritia.garritia_app.ui.post.PostActivityMembersInjector;
import com.garritia.garritia_app.ui.register.RegisterActivity;
import com.garritia.garritia_app.ui.register.RegisterActivityMembersInjector;
import com.garritia.garritia_app.ui.report.ReportActivity;
import com.garritia.garritia_app.ui.report.ReportActivityMembersInjector;
import com.garritia.garritia_app.ui.report_app.ReportAppActivity;
import com.garritia.garritia_app.ui.report_app.ReportAppMembersInjector;
import com.garritia.garritia_app.ui.rules.RulesActivity;
import com.garritia.garritia_app.ui.rules.RulesActivityMembersInjector;
import com.garritia.garritia_app.ui.search.SearchActivity;
import com.garritia.garritia_app.ui.search.SearchActivityMembersInjector;
import com.garritia.garritia_app.ui.send_report.SendReportActivity;
import com.garritia.garritia_app.ui.send_report.SendReportActivityMembersInjector;
import com.garritia.garritia_app.ui.splash.SplashActivity;
import com.garritia.garritia_app.ui.splash.SplashActivityMembersInjector;
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivity;
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivityMembersInjector;
import com.garritia.garritia_app.ui.sub_bank.SubBankActivity;
import com.garritia.garritia_app.ui.sub_bank.SubBankActivityMembersInjector;
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivity;
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivityMembersInjector;
import com.garritia.garritia_app.ui.subscribe.SubscribeActivity;
import com.garritia.garritia_app.ui.subscribe.SubscribeActivityMembersInjector;
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity;
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivityMembersInjector;
import com.garritia.garritia_app.ui.upgrade.UpgradeActivity;
import com.garritia.garritia_app.ui.upgrade.UpgradeActivityMembersInjector;
import com.garritia.garritia_app.ui.user_info.UserInfoActivity;
import com.garritia.garritia_app.ui.user_info.UserInfoActivityMembersInjector;

import dagger.internal.Preconditions;

public final class ActivityInjectorImpl implements ActivityInjector {
    /**
     * The only state of the component. It is assigned once in initialize, never reassigned, and
     * never null, because setModule rejects null and build rejects a builder where setModule was
     * never called.
     */
    private ScreenFactory module;

    /**
     * Private, so instances come only from ActivityInjectorBuilder.build, which has already
     * checked that a factory is set.
     */
    private ActivityInjectorImpl(ActivityInjectorBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new builder that holds no factory, so setModule must be called on it
     * before build.
     */
    public static ActivityInjectorBuilder builder() {
        return new ActivityInjectorBuilder();
    }

    /**
     * Copies the builder's factory reference. Calling setModule on the same builder afterwards
     * affects only components built later, not this one.
     */
    private void initialize(ActivityInjectorBuilder builder) {
        module = builder.module;
    }

    /**
     * Every injectMembers overload has this shape: call the screen's create method on the factory,
     * pass the result and the screen to the members injector, and return the same screen. The
     * public inject methods ignore the returned value.
     */
    private AboutActivity injectMembers(AboutActivity instance) {
        AboutActivityMembersInjector.injectPresenter(instance, module.createAboutApp());
        return instance;
    }

    private AdviceActivity injectMembers(AdviceActivity instance) {
        AdviceActivityMembersInjector.injectPresenter(instance, module.createAdvice());
        return instance;
    }

    private AuthActivity injectMembers(AuthActivity instance) {
        AuthActivityMembersInjector.injectPresenter(instance, module.createAuth());
        return instance;
    }

    private AuthPostActivity injectMembers(AuthPostActivity instance) {
        AuthPostActivityMembersInjector.injectPresenter(instance, module.createAuthPost());
        return instance;
    }

    private BankActivity injectMembers(BankActivity instance) {
        BankActivityMembersInjector.injectPresenter(instance, module.createBank());
        return instance;
    }

    private BookmarkActivity injectMembers(BookmarkActivity instance) {
        BookmarkActivityMembersInjector.injectPresenter(instance, module.createBookmark());
        return instance;
    }

    private ChartActivity injectMembers(ChartActivity instance) {
        ChartActivityMembersInjector.injectPresenter(instance, module.createChart());
        return instance;
    }

    /**
     * The members injectors for ChooseCat, OstanCity, DeletePost, Detail, Filter and ReportApp
     * leave the word Activity out of their names, unlike most of the others here. The import list
     * is where each pairing is fixed.
     */
    private ChooseCatActivity injectMembers(ChooseCatActivity instance) {
        ChooseCatMembersInjector.injectPresenter(instance, module.createChooseCat());
        return instance;
    }

    private OstanCityActivity injectMembers(OstanCityActivity instance) {
        // Factory and injector names do not always mirror the screen name. OstanCityActivity pairs
        // with OstanCityMembersInjector and createChooseOstanCity. Check the pairing by type, not
        // by name, when editing.
        OstanCityMembersInjector.injectPresenter(instance, module.createChooseOstanCity());
        return instance;
    }

    private DeletePostActivity injectMembers(DeletePostActivity instance) {
        DeletePostMembersInjector.injectPresenter(instance, module.createDeletePost());
        return instance;
    }

    private DetailActivity injectMembers(DetailActivity instance) {
        DetailMembersInjector.injectPresenter(instance, module.createDetail());
        return instance;
    }

    private PaymentDialog injectMembers(PaymentDialog instance) {
        // PaymentDialog uses createDialogPayment, whose name puts the words in the opposite
        // order.
        PaymentDialogMembersInjector.injectPresenter(instance, module.createDialogPayment());
        return instance;
    }

    /**
     * FilterActivity pairs with FilterMembersInjector, while FilterCategoryActivity below keeps
     * the full name. Renaming either class means updating its import as well.
     */
    private FilterActivity injectMembers(FilterActivity instance) {
        FilterMembersInjector.injectPresenter(instance, module.createFilter());
        return instance;
    }

    private FilterCategoryActivity injectMembers(FilterCategoryActivity instance) {
        FilterCategoryActivityMembersInjector.injectPresenter(instance, module.createFilterCategory());
        return instance;
    }

    private GuideActivity injectMembers(GuideActivity instance) {
        GuideActivityMembersInjector.injectPresenter(instance, module.createGuide());
        return instance;
    }

    private MainActivity injectMembers(MainActivity instance) {
        MainActivityMembersInjector.injectPresenter(instance, module.createMain());
        return instance;
    }

    private ManagePostActivity injectMembers(ManagePostActivity instance) {
        ManagePostActivityMembersInjector.injectPresenter(instance, module.createManagePost());
        return instance;
    }

    private MyPostActivity injectMembers(MyPostActivity instance) {
        MyPostActivityMembersInjector.injectPresenter(instance, module.createMyPost());
        return instance;
    }

    private NotificationBuyActivity injectMembers(NotificationBuyActivity instance) {
        NotificationBuyActivityMembersInjector.injectPresenter(instance, module.createNotificationBuy());
        return instance;
    }

    private PostActivity injectMembers(PostActivity instance) {
        // From this overload through SendReportActivity, the members injectors are called through
        // setPresenter; every other overload uses injectPresenter. A new screen must call
        // whichever name its own injector class declares, or the call will not compile.
        PostActivityMembersInjector.setPresenter(instance, module.createPost());
        return instance;
    }

    private RegisterActivity injectMembers(RegisterActivity instance) {
        RegisterActivityMembersInjector.setPresenter(instance, module.createRegister());
        return instance;
    }

    private ReportActivity injectMembers(ReportActivity instance) {
        ReportActivityMembersInjector.setPresenter(instance, module.createReport());
        return instance;
    }

    private ReportAppActivity injectMembers(ReportAppActivity instance) {
        ReportAppMembersInjector.setPresenter(instance, module.createReportApp());
        return instance;
    }

    private RulesActivity injectMembers(RulesActivity instance) {
        RulesActivityMembersInjector.setPresenter(instance, module.createRules());
        return instance;
    }

    private SearchActivity injectMembers(SearchActivity instance) {
        SearchActivityMembersInjector.setPresenter(instance, module.createSearch());
        return instance;
    }

    private SendReportActivity injectMembers(SendReportActivity instance) {
        SendReportActivityMembersInjector.setPresenter(instance, module.createSendReport());
        return instance;
    }

    private SplashActivity injectMembers(SplashActivity instance) {
        // From this overload to the end of the list, the calls go through injectPresenter again.
        SplashActivityMembersInjector.injectPresenter(instance, module.createSplash());
        return instance;
    }

    /**
     * createSubAdvice is a separate factory method from createAdvice, so this screen and
     * AdviceActivity never share a factory call.
     */
    private SubAdviceActivity injectMembers(SubAdviceActivity instance) {
        SubAdviceActivityMembersInjector.injectPresenter(instance, module.createSubAdvice());
        return instance;
    }

    private SubBankActivity injectMembers(SubBankActivity instance) {
        SubBankActivityMembersInjector.injectPresenter(instance, module.createSubBank());
        return instance;
    }

    private SubNotificationBuyActivity injectMembers(SubNotificationBuyActivity instance) {
        SubNotificationBuyActivityMembersInjector.injectPresenter(instance, module.createSubNotificationBuy());
        return instance;
    }

    private SubscribeActivity injectMembers(SubscribeActivity instance) {
        SubscribeActivityMembersInjector.injectPresenter(instance, module.createSubscribe());
        return instance;
    }

    /**
     * createSubscribeBuy is separate from createSubscribe above, so each of the two screens gets
     * its value from its own factory method.
     */
    private SubscribeBuyActivity injectMembers(SubscribeBuyActivity instance) {
        SubscribeBuyActivityMembersInjector.injectPresenter(instance, module.createSubscribeBuy());
        return instance;
    }

    private UpgradeActivity injectMembers(UpgradeActivity instance) {
        UpgradeActivityMembersInjector.injectPresenter(instance, module.createUpgrade());
        return instance;
    }

    private UserInfoActivity injectMembers(UserInfoActivity instance) {
        UserInfoActivityMembersInjector.injectPresenter(instance, module.createUserInfo());
        return instance;
    }

    /**
     * Every public inject overload only delegates to the private injectMembers of the same
     * argument type. Adding a screen therefore takes a declaration in ActivityInjector, a public
     * overload and an injectMembers here, and a factory call for it.
     */
    @Override
    public void inject(AboutActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(AdviceActivity adviceActivity) {
        injectMembers(adviceActivity);
    }

    @Override
    public void inject(AuthActivity authActivity) {
        injectMembers(authActivity);
    }

    @Override
    public void inject(AuthPostActivity authPostActivity) {
        injectMembers(authPostActivity);
    }

    @Override
    public void inject(BankActivity bankActivity) {
        injectMembers(bankActivity);
    }

    @Override
    public void inject(BookmarkActivity bookmarkActivity) {
        injectMembers(bookmarkActivity);
    }

    @Override
    public void inject(ChartActivity chartActivity) {
        injectMembers(chartActivity);
    }

    @Override
    public void inject(ChooseCatActivity chooseCatActivity) {
        injectMembers(chooseCatActivity);
    }

    @Override
    public void inject(OstanCityActivity ostanCityActivity) {
        injectMembers(ostanCityActivity);
    }

    @Override
    public void inject(DeletePostActivity deletePostActivity) {
        injectMembers(deletePostActivity);
    }

    @Override
    public void inject(DetailActivity detailActivity) {
        injectMembers(detailActivity);
    }

    /**
     * PaymentDialog follows the same path as the activities; nothing in this class depends on the
     * argument being an activity.
     */
    @Override
    public void inject(PaymentDialog paymentDialog) {
        injectMembers(paymentDialog);
    }

    @Override
    public void inject(FilterActivity filterActivity) {
        injectMembers(filterActivity);
    }

    @Override
    public void inject(FilterCategoryActivity filterCategoryActivity) {
        injectMembers(filterCategoryActivity);
    }

    @Override
    public void inject(GuideActivity guideActivity) {
        injectMembers(guideActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
        injectMembers(mainActivity);
    }

    @Override
    public void inject(ManagePostActivity managePostActivity) {
        injectMembers(managePostActivity);
    }

    @Override
    public void inject(MyPostActivity myPostActivity) {
        injectMembers(myPostActivity);
    }

    @Override
    public void inject(NotificationBuyActivity notificationBuyActivity) {
        injectMembers(notificationBuyActivity);
    }

    @Override
    public void inject(PostActivity postActivity) {
        injectMembers(postActivity);
    }

    @Override
    public void inject(RegisterActivity registerActivity) {
        injectMembers(registerActivity);
    }

    @Override
    public void inject(ReportActivity reportActivity) {
        injectMembers(reportActivity);
    }

    @Override
    public void inject(ReportAppActivity reportAppActivity) {
        injectMembers(reportAppActivity);
    }

    @Override
    public void inject(RulesActivity rulesActivity) {
        injectMembers(rulesActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
        injectMembers(searchActivity);
    }

    @Override
    public void inject(SendReportActivity sendReportActivity) {
        injectMembers(sendReportActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectMembers(splashActivity);
    }

    @Override
    public void inject(SubAdviceActivity subAdviceActivity) {
        injectMembers(subAdviceActivity);
    }

    @Override
    public void inject(SubBankActivity subBankActivity) {
        injectMembers(subBankActivity);
    }

    @Override
    public void inject(SubNotificationBuyActivity subNotificationBuyActivity) {
        injectMembers(subNotificationBuyActivity);
    }

    @Override
    public void inject(SubscribeActivity subscribeActivity) {
        injectMembers(subscribeActivity);
    }

    @Override
    public void inject(SubscribeBuyActivity subscribeBuyActivity) {
        injectMembers(subscribeBuyActivity);
    }

    @Override
    public void inject(UpgradeActivity upgradeActivity) {
        injectMembers(upgradeActivity);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        injectMembers(userInfoActivity);
    }

    /**
     * Mutable holder for the component's single input. It can be reused: every build creates a
     * separate component that reads the factory set at that moment.
     */
    public static final class ActivityInjectorBuilder {
        private ScreenFactory module;

        /**
         * Private, so builders come only from ActivityInjectorImpl.builder().
         */
        private ActivityInjectorBuilder() {
        }

        /**
         * Fails early with IllegalStateException when setModule was never called. The message is
         * built from the type's canonical name, e.g. "com.garritia.garritia_app.di.ScreenFactory
         * must be set". A missing factory therefore surfaces at build time rather than at the
         * first inject.
         */
        public ActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(ScreenFactory.class
                        .getCanonicalName() + " must be set");
            }
            // Passes the builder itself; the constructor reads its module field directly through
            // initialize.
            return new ActivityInjectorImpl(this);
        }

        /**
         * A null argument gets the NullPointerException from Dagger's Preconditions.checkNotNull,
         * so the null check in build fires only when this method was never called. Calling it
         * again replaces the earlier factory, and it returns this for chaining.
         */
        public ActivityInjectorBuilder setModule(ScreenFactory module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
