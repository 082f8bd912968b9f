/*
 * Creates presenters for the app's screens, with one method per screen that returns the screen's
 * interface type and constructs its concrete class. Every method calls a no-argument constructor
 * on each call, so nothing is cached and two callers never share an instance. Callers depend only
 * on the returned interface, so swapping an implementation means changing the single matching line
 * here. Most pairs follow a Presenter/PresenterImpl naming pattern, but a few differ, and the
 * notes on those methods help when tracing types.
 */
package com.garritia.garritia_app.di

import android.app.Activity
import com.garritia.garritia_app.ui.about_app.AboutPresenterImpl
import com.garritia.garritia_app.ui.about_app.AboutPresenter
import com.garritia.garritia_app.ui.advice.AdvicePresenterImpl
import com.garritia.garritia_app.ui.advice.AdvicePresenter
import com.garritia.garritia_app.ui.auth.AuthContract
import com.garritia.garritia_app.ui.auth.AuthPresenter
import com.garritia.garritia_app.ui.auth_post.AuthPostPresenterImpl
import com.garritia.garritia_app.ui.auth_post.AuthPostPresenter
import com.garritia.garritia_app.ui.bank.BankPresenterImpl
import com.garritia.garritia_app.ui.bank.BankPresenter
import com.garritia.garritia_app.ui.bookmark.BookmarkPresenterImpl
import com.garritia.garritia_app.ui.bookmark.BookmarkPresenter
import com.garritia.garritia_app.ui.chart.ChartPresenterImpl
import com.garritia.garritia_app.ui.chart.ChartPresenter
import com.garritia.garritia_app.ui.choose_cat.ChooseCatPresenterImpl
import com.garritia.garritia_app.ui.choose_cat.ChooseCatPresenter
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityPresenterImpl
import com.garritia.garritia_app.ui.choose_ostan_city.OstanCityPresenter
import com.garritia.garritia_app.ui.delete_post.DeletePostPresenterImpl
import com.garritia.garritia_app.ui.delete_post.DeletePostPresenter
import com.garritia.garritia_app.ui.detail.DetailPresenterImpl
import com.garritia.garritia_app.ui.detail.DetailPresenter
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialogPresenterImpl
import com.garritia.garritia_app.ui.dialog_payment.PaymentDialogPresenter
import com.garritia.garritia_app.ui.filter.FilterPresenterImpl
import com.garritia.garritia_app.ui.filter.FilterPresenter
import com.garritia.garritia_app.ui.filter_category.FilterCategoryPresenterImpl
import com.garritia.garritia_app.ui.filter_category.FilterCategoryPresenter
import com.garritia.garritia_app.ui.guide.GuidePresenterImpl
import com.garritia.garritia_app.ui.guide.GuidePresenter
import com.garritia.garritia_app.ui.main.MainPresenterImpl
import com.garritia.garritia_app.ui.main.MainPresenter
import com.garritia.garritia_app.ui.manage_post.ManagePostPresenterImpl
import com.garritia.garritia_app.ui.manage_post.ManagePostPresenter
import com.garritia.garritia_app.ui.my_post.MyPostPresenterImpl
import com.garritia.garritia_app.ui.my_post.MyPostPresenter
import com.garritia.garritia_app.ui.notification_buy.NotificationPresenterImpl
import com.garritia.garritia_app.ui.notification_buy.NotificationBuyPresenter
import com.garritia.garritia_app.ui.post.PostPresenter
import com.garritia.garritia_app.ui.post.PostPresenterImpl
import com.garritia.garritia_app.ui.register.RegisterPresenterImpl
import com.garritia.garritia_app.ui.register.RegisterPresenter
import com.garritia.garritia_app.ui.report.ReportPresenterImpl
import com.garritia.garritia_app.ui.report.ReportPresenter
import com.garritia.garritia_app.ui.report_app.ReportAppPresenterImpl
import com.garritia.garritia_app.ui.report_app.ReportAppPresenter
import com.garritia.garritia_app.ui.rules.RulesPresenterImpl
import com.garritia.garritia_app.ui.rules.RulesPresenter
import com.garritia.garritia_app.ui.search.SearchPresenterImpl
import com.garritia.garritia_app.ui.search.SearchPresenter
import com.garritia.garritia_app.ui.send_report.SendReportPresenterImpl
import com.garritia.garritia_app.ui.send_report.SendReportPresenter
import com.garritia.garritia_app.ui.splash.SplashPresenterImpl
import com.garritia.garritia_app.ui.splash.SplashPresenter
import com.garritia.garritia_app.ui.sub_advice.SubAdvicePresenterImpl
import com.garritia.garritia_app.ui.sub_advice.SubAdvicePresenter
import com.garritia.garritia_app.ui.sub_bank.SubBankPresenterImpl
import com.garritia.garritia_app.ui.sub_bank.SubBankPresenter
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyPresenterImpl
import com.garritia.garritia_app.ui.sub_notification_buy.SubNotificationBuyPresenter
import com.garritia.garritia_app.ui.subscribe.SubscribePresenterImpl
import com.garritia.garritia_app.ui.subscribe.SubscribePresenter
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyPresenterImpl
import com.garritia.garritia_app.ui.subscribe_buy.SubscribeBuyPresenter
import com.garritia.garritia_app.ui.upgrade.UpgradeContract
import com.garritia.garritia_app.ui.upgrade.UpgradePresenter
import com.garritia.garritia_app.ui.user_info.UserInfoPresenterImpl
import com.garritia.garritia_app.ui.user_info.UserInfoPresenter

class ScreenFactory(private var activity: Activity) {

    /**
     * Builds the presenter from the ui.about_app package, not the AboutPresenterImpl in
     * com.garritia.garritia_app.about, so edits to that class do not affect screens created
     * through this method.
     */
    fun createAboutApp(): AboutPresenter = AboutPresenterImpl()

    /**
     * Each call yields a separate AdvicePresenterImpl; the sub-screen gets its own instance
     * through createSubAdvice.
     */
    fun createAdvice(): AdvicePresenter = AdvicePresenterImpl()

    /**
     * The naming is reversed here: AuthContract is the returned type and AuthPresenter is the
     * class constructed, unlike the Presenter/PresenterImpl pattern of the other methods.
     */
    fun createAuth(): AuthContract = AuthPresenter()

    /**
     * Comes from the auth_post package, separate from the AuthContract that createAuth returns, so
     * the two screens never share presenter state.
     */
    fun createAuthPost(): AuthPostPresenter = AuthPostPresenterImpl()

    /**
     * Pairs with createSubBank, and the two methods build unrelated instances of different
     * classes.
     */
    fun createBank(): BankPresenter = BankPresenterImpl()

    fun createBookmark(): BookmarkPresenter = BookmarkPresenterImpl()

    /**
     * A new ChartPresenterImpl per call, so any chart data it holds lives only as long as the
     * caller keeps it.
     */
    fun createChart(): ChartPresenter = ChartPresenterImpl()

    fun createChooseCat(): ChooseCatPresenter = ChooseCatPresenterImpl()

    /**
     * The method name says ChooseOstanCity, but its types are OstanCityPresenter and
     * OstanCityPresenterImpl in the choose_ostan_city package. Search by the type names when tracing
     * callers.
     */
    fun createChooseOstanCity(): OstanCityPresenter = OstanCityPresenterImpl()

    /**
     * Post deletion has its own presenter type, distinct from ManagePostPresenter and
     * MyPostPresenter below.
     */
    fun createDeletePost(): DeletePostPresenter = DeletePostPresenterImpl()

    fun createDetail(): DetailPresenter = DetailPresenterImpl()

    /**
     * The package is named dialog_payment, while the types put the words the other way round as
     * PaymentDialog.
     */
    fun createDialogPayment(): PaymentDialogPresenter = PaymentDialogPresenterImpl()

    fun createFilter(): FilterPresenter = FilterPresenterImpl()

    /**
     * Separate from createFilter, so the filter screen and the category filter screen hold
     * independent presenter instances.
     */
    fun createFilterCategory(): FilterCategoryPresenter = FilterCategoryPresenterImpl()

    fun createGuide(): GuidePresenter = GuidePresenterImpl()

    fun createManagePost(): ManagePostPresenter = ManagePostPresenterImpl()

    fun createMyPost(): MyPostPresenter = MyPostPresenterImpl()

    /**
     * The interface carries Buy in its name, but the class constructed is
     * NotificationPresenterImpl, without Buy, from the notification_buy package.
     */
    fun createNotificationBuy(): NotificationBuyPresenter = NotificationPresenterImpl()

    fun createPost(): PostPresenter = PostPresenterImpl()

    /**
     * The only method outside the alphabetical order of the others, placed between createPost and
     * createRegister.
     */
    fun createMain(): MainPresenter = MainPresenterImpl()

    fun createRegister(): RegisterPresenter = RegisterPresenterImpl()

    /**
     * Report, ReportApp and SendReport come from three different packages and return three
     * unrelated types.
     */
    fun createReport(): ReportPresenter = ReportPresenterImpl()

    fun createReportApp(): ReportAppPresenter = ReportAppPresenterImpl()

    /**
     * Both the interface (RulesPresenter) and the presenter (RulesPresenterImpl) are plural.
     */
    fun createRules(): RulesPresenter = RulesPresenterImpl()

    fun createSearch(): SearchPresenter = SearchPresenterImpl()

    fun createSendReport(): SendReportPresenter = SendReportPresenterImpl()

    /**
     * Like every other method, this returns a fresh instance, so a splash screen shown twice gets
     * two presenters.
     */
    fun createSplash(): SplashPresenter = SplashPresenterImpl()

    fun createSubAdvice():SubAdvicePresenter = SubAdvicePresenterImpl()

    fun createSubBank():SubBankPresenter = SubBankPresenterImpl()

    /**
     * Unlike createNotificationBuy, both the interface and the class built here carry Buy in their
     * names.
     */
    fun createSubNotificationBuy(): SubNotificationBuyPresenter = SubNotificationBuyPresenterImpl()

    fun createSubscribe() : SubscribePresenter = SubscribePresenterImpl()

    /**
     * Separate from createSubscribe, with its own package and types, so the two screens do not
     * share a presenter.
     */
    fun createSubscribeBuy() : SubscribeBuyPresenter = SubscribeBuyPresenterImpl()

    /**
     * Builds a UserInfoPresenterImpl through its no-argument constructor, the same as the other
     * methods.
     */
    fun createUserInfo():UserInfoPresenter = UserInfoPresenterImpl()

    /**
     * Like createAuth, this returns a Contract type and constructs a class named UpgradePresenter,
     * so here the name ending in Presenter marks the implementation rather than the interface.
     */
    fun createUpgrade(): UpgradeContract = UpgradePresenter()
}
