package com.garritia.garritia_app.di

import android.app.Activity
import com.garritia.garritia_app.ui.about_app.AboutAppPresenter
import com.garritia.garritia_app.ui.about_app.AboutAppScreen
import com.garritia.garritia_app.ui.advice.AdviceContract
import com.garritia.garritia_app.ui.advice.AdvicePresenter
import com.garritia.garritia_app.ui.auth.AuthContract
import com.garritia.garritia_app.ui.auth.AuthPresenter
import com.garritia.garritia_app.ui.auth_post.AuthPostContract
import com.garritia.garritia_app.ui.auth_post.AuthPostPresenter
import com.garritia.garritia_app.ui.bank.BankContract
import com.garritia.garritia_app.ui.bank.BankPresenter
import com.garritia.garritia_app.ui.bookmark.BookmarkContract
import com.garritia.garritia_app.ui.bookmark.BookmarkPresenter
import com.garritia.garritia_app.ui.chart.ChartContract
import com.garritia.garritia_app.ui.chart.ChartPresenter
import com.garritia.garritia_app.ui.choose_cat.ChooseCatContract
import com.garritia.garritia_app.ui.choose_cat.ChooseCatPresenter
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityContract
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityPresenter
import com.garritia.garritia_app.ui.delete_post.DeletePostContract
import com.garritia.garritia_app.ui.delete_post.DeletePostPresenter
import com.garritia.garritia_app.ui.detail.DetailContract
import com.garritia.garritia_app.ui.detail.DetailPresenter
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialogContract
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialogPresenter
import com.garritia.garritia_app.ui.filter.FilterContract
import com.garritia.garritia_app.ui.filter.FilterPresenter
import com.garritia.garritia_app.ui.filter_category.FilterCategoryContract
import com.garritia.garritia_app.ui.filter_category.FilterCategoryPresenter
import com.garritia.garritia_app.ui.guide.GuideContract
import com.garritia.garritia_app.ui.guide.GuidePresenter
import com.garritia.garritia_app.ui.main.MainContract
import com.garritia.garritia_app.ui.main.MainPresenter
import com.garritia.garritia_app.ui.manage_post.ManagePostContract
import com.garritia.garritia_app.ui.manage_post.ManagePostPresenter
import com.garritia.garritia_app.ui.my_post.MyPostContract
import com.garritia.garritia_app.ui.my_post.MyPostPresenter
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyContract
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyPresenter
import com.garritia.garritia_app.ui.post.PostContract
import com.garritia.garritia_app.ui.post.PostPresenter
import com.garritia.garritia_app.ui.register.RegisterContract
import com.garritia.garritia_app.ui.register.RegisterPresenter
import com.garritia.garritia_app.ui.report.ReportContract
import com.garritia.garritia_app.ui.report.ReportPresenter
import com.garritia.garritia_app.ui.report_app.ReportAppContract
import com.garritia.garritia_app.ui.report_app.ReportAppPresenter
import com.garritia.garritia_app.ui.rules.RuleContract
import com.garritia.garritia_app.ui.rules.RulesPresenter
import com.garritia.garritia_app.ui.search.SearchContract
import com.garritia.garritia_app.ui.search.SearchPresenter
import com.garritia.garritia_app.ui.send_report.SendReportContract
import com.garritia.garritia_app.ui.send_report.SendReportPresenter
import com.garritia.garritia_app.ui.splash.SplashContract
import com.garritia.garritia_app.ui.splash.SplashPresenter
import com.garritia.garritia_app.ui.sub_advice.SubAdviceContract
import com.garritia.garritia_app.ui.sub_advice.SubAdvicePresenter
import com.garritia.garritia_app.ui.sub_bank.SubBankContract
import com.garritia.garritia_app.ui.sub_bank.SubBankPresenter
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyContract
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyPresenter
import com.garritia.garritia_app.ui.subscribe.SubscribeContract
import com.garritia.garritia_app.ui.subscribe.SubscribePresenter
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyContract
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyPresenter
import com.garritia.garritia_app.ui.upgrade.UpgradeContract
import com.garritia.garritia_app.ui.upgrade.UpgradePresenter
import com.garritia.garritia_app.ui.user_info.UserInfoContract
import com.garritia.garritia_app.ui.user_info.UserInfoPresenter
import com.garritia.garritia_app.ui.view_post.ViewPostContract
import com.garritia.garritia_app.ui.view_post.ViewPostPresenter

/**
 * Every create method builds a new presenter with no constructor arguments on each call. Nothing
 * is cached, so two calls return two separate instances, and each caller owns the one it gets.
 * Each method returns the screen's interface type rather than the presenter class, so callers
 * depend only on that interface and the implementation can be changed here alone.
 */
class ScreenFactory(private var activity: Activity) {

    /**
     * Unlike the other methods, this one returns AboutAppScreen, not a type ending in Contract.
     */
    fun createAboutApp(): AboutAppScreen = AboutAppPresenter()

    fun createAdvice(): AdviceContract = AdvicePresenter()

    fun createAuth(): AuthContract = AuthPresenter()

    fun createAuthPost(): AuthPostContract = AuthPostPresenter()

    fun createBank(): BankContract = BankPresenter()

    fun createBookmark(): BookmarkContract = BookmarkPresenter()

    fun createChart(): ChartContract = ChartPresenter()

    fun createChooseCat(): ChooseCatContract = ChooseCatPresenter()

    /**
     * The method name says ChooseOstanCity, but its types are OstanCityContract and
     * OstanCityPresenter in the choose_ostan_city package. Search by the type names when tracing
     * callers.
     */
    fun createChooseOstanCity(): OstanCityContract = OstanCityPresenter()

    fun createDeletePost(): DeletePostContract = DeletePostPresenter()

    fun createDetail(): DetailContract = DetailPresenter()

    /**
     * The word order is swapped between the method (DialogPayment) and the types (PaymentDialog).
     */
    fun createDialogPayment(): PaymentDialogContract = PaymentDialogPresenter()

    fun createFilter(): FilterContract = FilterPresenter()

    fun createFilterCategory(): FilterCategoryContract = FilterCategoryPresenter()

    fun createGuide(): GuideContract = GuidePresenter()

    fun createManagePost(): ManagePostContract = ManagePostPresenter()

    fun createMyPost(): MyPostContract = MyPostPresenter()

    fun createNotificationBuy(): NotificationBuyContract = NotificationBuyPresenter()

    fun createPost(): PostContract = PostPresenter()

    /**
     * createMain breaks the otherwise alphabetical order of these methods, and so does
     * createUserInfo below. Check the whole list before adding a method that might duplicate one
     * already here.
     */
    fun createMain(): MainContract = MainPresenter()

    fun createRegister(): RegisterContract = RegisterPresenter()

    fun createReport(): ReportContract = ReportPresenter()

    fun createReportApp(): ReportAppContract = ReportAppPresenter()

    /**
     * The interface is singular (RuleContract) while the presenter is plural (RulesPresenter).
     */
    fun createRules(): RuleContract = RulesPresenter()

    fun createSearch(): SearchContract = SearchPresenter()

    fun createSendReport(): SendReportContract = SendReportPresenter()

    fun createSplash(): SplashContract = SplashPresenter()

    fun createSubAdvice():SubAdviceContract = SubAdvicePresenter()

    fun createSubBank():SubBankContract = SubBankPresenter()

    fun createSubNotificationBuy(): SubNotificationBuyContract = SubNotificationBuyPresenter()

    fun createSubscribe() : SubscribeContract = SubscribePresenter()

    fun createSubscribeBuy() : SubscribeBuyContract = SubscribeBuyPresenter()

    fun createUserInfo():UserInfoContract = UserInfoPresenter()

    fun createUpgrade(): UpgradeContract = UpgradePresenter()

    fun createViewPost(): ViewPostContract = ViewPostPresenter()
}
