package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.di.AboutAppFactory;
import com.garritia.garritia_app.di.AdviceFactory;
import com.garritia.garritia_app.di.AuthFactory;
import com.garritia.garritia_app.di.AuthPostFactory;
import com.garritia.garritia_app.di.BankFactory;
import com.garritia.garritia_app.di.BookmarkFactory;
import com.garritia.garritia_app.di.ChartFactory;
import com.garritia.garritia_app.di.ChooseCatFactory;
import com.garritia.garritia_app.di.ChooseOstanCityFactory;
import com.garritia.garritia_app.di.DeletePostFactory;
import com.garritia.garritia_app.di.DetailFactory;
import com.garritia.garritia_app.di.DialogPaymentFactory;
import com.garritia.garritia_app.di.FilterCategoryFactory;
import com.garritia.garritia_app.di.FilterFactory;
import com.garritia.garritia_app.di.GuideFactory;
import com.garritia.garritia_app.di.MainFactory;
import com.garritia.garritia_app.di.ManagePostFactory;
import com.garritia.garritia_app.di.MyPostFactory;
import com.garritia.garritia_app.di.NotificationBuyFactory;
import com.garritia.garritia_app.di.PostFactory;
import com.garritia.garritia_app.di.RegisterFactory;
import com.garritia.garritia_app.di.ReportAppFactory;
import com.garritia.garritia_app.di.ReportFactory;
import com.garritia.garritia_app.di.RulesFactory;
import com.garritia.garritia_app.di.ScreenFactory;
import com.garritia.garritia_app.di.SearchFactory;
import com.garritia.garritia_app.di.SendReportFactory;
import com.garritia.garritia_app.di.SplashFactory;
import com.garritia.garritia_app.di.SubAdviceFactory;
import com.garritia.garritia_app.di.SubBankFactory;
import com.garritia.garritia_app.di.SubNotificationBuyFactory;
import com.garritia.garritia_app.di.SubscribeBuyFactory;
import com.garritia.garritia_app.di.SubscribeFactory;
import com.garritia.garritia_app.di.UpgradeFactory;
import com.garritia.garritia_app.di.UserInfoFactory;
import com.garritia.garritia_app.di.ViewPostFactory;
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
import com.garritia.garritia_app.ui.view_post.ViewPostActivity;
import com.garritia.garritia_app.ui.view_post.ViewPostActivityMembersInjector;

import dagger.internal.Preconditions;

/**
 * Component that gives each screen its presenter. Every public inject call goes to a private
 * injectMembers overload. That overload asks the screen's factory for a presenter built from the
 * single ScreenFactory module, then hands it to the screen's members injector. Nothing here caches
 * presenters, so each inject call asks its factory again.
 */
public final class ActivityInjectorImpl implements ActivityInjector {
    /**
     * Set once in initialize and never null afterwards, because build refuses to run without a
     * module.
     */
    private ScreenFactory module;

    /**
     * Private, so instances come only from ActivityInjectorBuilder.build, which has already
     * checked the module.
     */
    private ActivityInjectorImpl(ActivityInjectorBuilder builder) {
        initialize(builder);
    }

    public static ActivityInjectorBuilder builder() {
        return new ActivityInjectorBuilder();
    }

    /**
     * Copies the builder's reference. Calling setModule on the builder later does not change a
     * component that was already built.
     */
    private void initialize(ActivityInjectorBuilder builder) {
        module = builder.module;
    }

    /**
     * Every injectMembers overload follows one shape: a factory provides from module, the members
     * injector stores the result, and the same instance is returned. The return value exists for
     * chaining; the inject methods ignore it.
     */
    private AboutActivity injectMembers(AboutActivity instance) {
        // The factory and members-injector pair must belong to the same screen. Mixing pairs still
        // compiles only when both presenter types happen to match.
        AboutActivityMembersInjector.injectPresenter(instance, AboutAppFactory.provide(module));
        return instance;
    }

    private AdviceActivity injectMembers(AdviceActivity instance) {
        AdviceActivityMembersInjector.injectPresenter(instance, AdviceFactory.provide(module));
        return instance;
    }

    private AuthActivity injectMembers(AuthActivity instance) {
        AuthActivityMembersInjector.injectPresenter(instance, AuthFactory.provide(module));
        return instance;
    }

    private AuthPostActivity injectMembers(AuthPostActivity instance) {
        AuthPostActivityMembersInjector.injectPresenter(instance, AuthPostFactory.provide(module));
        return instance;
    }

    private BankActivity injectMembers(BankActivity instance) {
        BankActivityMembersInjector.injectPresenter(instance, BankFactory.provide(module));
        return instance;
    }

    private BookmarkActivity injectMembers(BookmarkActivity instance) {
        BookmarkActivityMembersInjector.injectPresenter(instance, BookmarkFactory.provide(module));
        return instance;
    }

    private ChartActivity injectMembers(ChartActivity instance) {
        ChartActivityMembersInjector.injectPresenter(instance, ChartFactory.provide(module));
        return instance;
    }

    private ChooseCatActivity injectMembers(ChooseCatActivity instance) {
        ChooseCatMembersInjector.injectPresenter(instance, ChooseCatFactory.provide(module));
        return instance;
    }

    private OstanCityActivity injectMembers(OstanCityActivity instance) {
        // Factory and injector names do not always mirror the screen name. OstanCityActivity pairs
        // with OstanCityMembersInjector and ChooseOstanCityFactory. Check the pairing by type, not
        // by name, when editing.
        OstanCityMembersInjector.injectPresenter(instance, ChooseOstanCityFactory.provide(module));
        return instance;
    }

    private DeletePostActivity injectMembers(DeletePostActivity instance) {
        DeletePostMembersInjector.injectPresenter(instance, DeletePostFactory.provide(module));
        return instance;
    }

    private DetailActivity injectMembers(DetailActivity instance) {
        DetailMembersInjector.injectPresenter(instance, DetailFactory.provide(module));
        return instance;
    }

    private PaymentDialog injectMembers(PaymentDialog instance) {
        // PaymentDialog uses DialogPaymentFactory, whose name puts the words in the opposite
        // order.
        PaymentDialogMembersInjector.injectPresenter(instance, DialogPaymentFactory.provide(module));
        return instance;
    }

    private FilterActivity injectMembers(FilterActivity instance) {
        FilterMembersInjector.injectPresenter(instance, FilterFactory.provide(module));
        return instance;
    }

    private FilterCategoryActivity injectMembers(FilterCategoryActivity instance) {
        FilterCategoryActivityMembersInjector.injectPresenter(instance, FilterCategoryFactory.provide(module));
        return instance;
    }

    private GuideActivity injectMembers(GuideActivity instance) {
        GuideActivityMembersInjector.injectPresenter(instance, GuideFactory.provide(module));
        return instance;
    }

    private MainActivity injectMembers(MainActivity instance) {
        MainActivityMembersInjector.injectPresenter(instance, MainFactory.provide(module));
        return instance;
    }

    private ManagePostActivity injectMembers(ManagePostActivity instance) {
        ManagePostActivityMembersInjector.injectPresenter(instance, ManagePostFactory.provide(module));
        return instance;
    }

    private MyPostActivity injectMembers(MyPostActivity instance) {
        MyPostActivityMembersInjector.injectPresenter(instance, MyPostFactory.provide(module));
        return instance;
    }

    private NotificationBuyActivity injectMembers(NotificationBuyActivity instance) {
        NotificationBuyActivityMembersInjector.injectPresenter(instance, NotificationBuyFactory.provide(module));
        return instance;
    }

    private PostActivity injectMembers(PostActivity instance) {
        // From here through SendReportActivity the members injectors expose setPresenter rather
        // than injectPresenter. The call must use whatever name that screen's injector declares.
        PostActivityMembersInjector.setPresenter(instance, PostFactory.provide(module));
        return instance;
    }

    private RegisterActivity injectMembers(RegisterActivity instance) {
        RegisterActivityMembersInjector.setPresenter(instance, RegisterFactory.provide(module));
        return instance;
    }

    private ReportActivity injectMembers(ReportActivity instance) {
        ReportActivityMembersInjector.setPresenter(instance, ReportFactory.provide(module));
        return instance;
    }

    private ReportAppActivity injectMembers(ReportAppActivity instance) {
        ReportAppMembersInjector.setPresenter(instance, ReportAppFactory.provide(module));
        return instance;
    }

    private RulesActivity injectMembers(RulesActivity instance) {
        RulesActivityMembersInjector.setPresenter(instance, RulesFactory.provide(module));
        return instance;
    }

    private SearchActivity injectMembers(SearchActivity instance) {
        SearchActivityMembersInjector.setPresenter(instance, SearchFactory.provide(module));
        return instance;
    }

    private SendReportActivity injectMembers(SendReportActivity instance) {
        SendReportActivityMembersInjector.setPresenter(instance, SendReportFactory.provide(module));
        return instance;
    }

    private SplashActivity injectMembers(SplashActivity instance) {
        // Back to injectPresenter for SplashActivity and the screens after it.
        SplashActivityMembersInjector.injectPresenter(instance, SplashFactory.provide(module));
        return instance;
    }

    private SubAdviceActivity injectMembers(SubAdviceActivity instance) {
        SubAdviceActivityMembersInjector.injectPresenter(instance, SubAdviceFactory.provide(module));
        return instance;
    }

    private SubBankActivity injectMembers(SubBankActivity instance) {
        SubBankActivityMembersInjector.injectPresenter(instance, SubBankFactory.provide(module));
        return instance;
    }

    private SubNotificationBuyActivity injectMembers(SubNotificationBuyActivity instance) {
        SubNotificationBuyActivityMembersInjector.injectPresenter(instance, SubNotificationBuyFactory.provide(module));
        return instance;
    }

    private SubscribeActivity injectMembers(SubscribeActivity instance) {
        SubscribeActivityMembersInjector.injectPresenter(instance, SubscribeFactory.provide(module));
        return instance;
    }

    private SubscribeBuyActivity injectMembers(SubscribeBuyActivity instance) {
        SubscribeBuyActivityMembersInjector.injectPresenter(instance, SubscribeBuyFactory.provide(module));
        return instance;
    }

    private UpgradeActivity injectMembers(UpgradeActivity instance) {
        UpgradeActivityMembersInjector.injectPresenter(instance, UpgradeFactory.provide(module));
        return instance;
    }

    private UserInfoActivity injectMembers(UserInfoActivity instance) {
        UserInfoActivityMembersInjector.injectPresenter(instance, UserInfoFactory.provide(module));
        return instance;
    }

    private ViewPostActivity injectMembers(ViewPostActivity instance) {
        ViewPostActivityMembersInjector.injectPresenter(instance, ViewPostFactory.provide(module));
        return instance;
    }

    /**
     * Each public overload only delegates. A null activity is passed straight through to the
     * members injector, and this class adds no check.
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

    @Override
    public void inject(ViewPostActivity viewPostActivity) {
        injectMembers(viewPostActivity);
    }

    /**
     * Builder for the component. setModule must be called before build, because no default
     * ScreenFactory is created.
     */
    public static final class ActivityInjectorBuilder {
        private ScreenFactory module;

        private ActivityInjectorBuilder() {
        }

        /**
         * Fails fast if no module was set. Without this check every presenter factory would
         * receive a null module on first inject.
         */
        public ActivityInjector build() {
            if (module == null) {
                // The message names ScreenFactory by its canonical class name, so it stays correct
                // if the class is renamed.
                throw new IllegalStateException(ScreenFactory.class
                        .getCanonicalName() + " must be set");
            }
            return new ActivityInjectorImpl(this);
        }

        public ActivityInjectorBuilder setModule(ScreenFactory module) {
            // Rejects null at once, so the only way build can see a null module is when setModule
            // was never called. Calling it twice keeps the last module.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
