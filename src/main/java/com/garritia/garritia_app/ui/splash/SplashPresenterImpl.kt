/*
 * Presenter behind the splash screen. checkLogin enqueues the token check with a LoginCallback.
 * requestAd fetches one ad on the io scheduler and hands it to a SplashAdConsumer on the main
 * thread, ignoring errors. start runs a SplashAdTimerTask after 3000 ms. Each helper receives this
 * presenter, and LoginCallback reaches the view through the internal view field.
 */
package com.garritia.garritia_app.ui.splash

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer

class SplashPresenterImpl : SplashPresenter {

    private val repository = ApiServiceInterface.createService()

    private val disposables = CompositeDisposable()

    internal lateinit var view: SplashView

    companion object {
        @JvmStatic
        fun getView(presenter: SplashPresenterImpl): SplashView = presenter.view
    }

    override fun attachView(view: SplashView) {
        this.view = view
    }

    override fun requestAd(token: String, id: String) {
        val disposable = repository.getAd(token, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SplashAdConsumer(this), IgnoreError)
        disposables.add(disposable)
    }

    override fun checkLogin(token: String) {
        repository.checkLogin(token).enqueue(LoginCallback(this))
    }

    override fun start() {
        // Creates a non-daemon timer thread named "SettingUp"; the task runs on that thread, not
        // on the main thread.
        Timer("SettingUp", false)
            .schedule(SplashAdTimerTask(this), 3000)
    }
}
