/*
 * Declares the activity component contract: one inject method per screen, each overloaded on that
 * screen's concrete type, so a screen can hand itself in and have its dependencies set.
 * ActivityInjectorImpl implements every overload by passing the screen to a members injector,
 * together with a value from its ScreenFactory. Callers get that implementation from the builder
 * that ActivityInjectorImpl provides.
 */
package com.garritia.garritia_app.di.component;

import com.garritia.garritia_app.ui.about_app.AboutActivity;
import com.garritia.garritia_app.ui.advice.AdviceActivity;
import com.garritia.garritia_app.ui.auth.AuthActivity;
import com.garritia.garritia_app.ui.auth_post.AuthPostActivity;
import com.garritia.garritia_app.ui.bank.BankActivity;
import com.garritia.garritia_app.ui.bookmark.BookmarkActivity;
import com.garritia.garritia_app.ui.chart.ChartActivity;
import com.garritia.garritia_app.ui.choose_cat.ChooseCatActivity;
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityActivity;
import com.garritia.garritia_app.ui.delete_post.DeletePostActivity;
import com.garritia.garritia_app.ui.detail.DetailActivity;
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialog;
import com.garritia.garritia_app.ui.filter.FilterActivity;
import com.garritia.garritia_app.ui.filter_category.FilterCategoryActivity;
import com.garritia.garritia_app.ui.guide.GuideActivity;
import com.garritia.garritia_app.ui.main.MainActivity;
import com.garritia.garritia_app.ui.manage_post.ManagePostActivity;
import com.garritia.garritia_app.ui.my_post.MyPostActivity;
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyActivity;
import com.garritia.garritia_app.ui.post.PostActivity;
import com.garritia.garritia_app.ui.register.RegisterActivity;
import com.garritia.garritia_app.ui.report.ReportActivity;
import com.garritia.garritia_app.ui.report_app.ReportAppActivity;
import com.garritia.garritia_app.ui.rules.RulesActivity;
import com.garritia.garritia_app.ui.search.SearchActivity;
import com.garritia.garritia_app.ui.send_report.SendReportActivity;
import com.garritia.garritia_app.ui.splash.SplashActivity;
import com.garritia.garritia_app.ui.sub_advice.SubAdviceActivity;
import com.garritia.garritia_app.ui.sub_bank.SubBankActivity;
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyActivity;
import com.garritia.garritia_app.ui.subscribe.SubscribeActivity;
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyActivity;
import com.garritia.garritia_app.ui.upgrade.UpgradeActivity;
import com.garritia.garritia_app.ui.user_info.UserInfoActivity;

public interface ActivityInjector {
    /**
     * Each overload takes one concrete screen type, and Java picks the overload from the
     * argument's declared type at compile time. A screen passed as a general Activity reference
     * matches no overload and will not compile.
     */
    void inject(AboutActivity activity);

    void inject(AdviceActivity adviceActivity);

    void inject(AuthActivity authActivity);

    void inject(AuthPostActivity authPostActivity);

    void inject(BankActivity bankActivity);

    void inject(BookmarkActivity bookmarkActivity);

    void inject(ChartActivity chartActivity);

    void inject(ChooseCatActivity chooseCatActivity);

    /**
     * OstanCityActivity comes from the choose_ostan_city package, and the implementation pairs it
     * with a factory method whose name differs from the type name.
     */
    void inject(OstanCityActivity ostanCityActivity);

    void inject(DeletePostActivity deletePostActivity);

    void inject(DetailActivity detailActivity);

    /**
     * This is the only parameter type whose name does not end in Activity. It still goes through
     * the same kind of overload as the screens around it.
     */
    void inject(PaymentDialog paymentDialog);

    void inject(FilterActivity filterActivity);

    void inject(FilterCategoryActivity filterCategoryActivity);

    void inject(GuideActivity guideActivity);

    void inject(MainActivity mainActivity);

    void inject(ManagePostActivity managePostActivity);

    void inject(MyPostActivity myPostActivity);

    void inject(NotificationBuyActivity notificationBuyActivity);

    void inject(PostActivity postActivity);

    void inject(RegisterActivity registerActivity);

    void inject(ReportActivity reportActivity);

    void inject(ReportAppActivity reportAppActivity);

    void inject(RulesActivity rulesActivity);

    void inject(SearchActivity searchActivity);

    void inject(SendReportActivity sendReportActivity);

    void inject(SplashActivity splashActivity);

    void inject(SubAdviceActivity subAdviceActivity);

    void inject(SubBankActivity subBankActivity);

    void inject(SubNotificationBuyActivity subNotificationBuyActivity);

    void inject(SubscribeActivity subscribeActivity);

    void inject(SubscribeBuyActivity subscribeBuyActivity);

    void inject(UpgradeActivity upgradeActivity);

    /**
     * Adding a screen needs a new overload here and a matching method in every implementing class,
     * or those classes stop compiling.
     */
    void inject(UserInfoActivity userInfoActivity);
}
