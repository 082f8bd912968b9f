package com.garritia.garritia_app.ui.bank

import com.garritia.garritia_app.a.ApiServiceInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * attachView must run before onLoginClick or loadContracts, since view is lateinit.
 */
class BankPresenterImpl : BankPresenter {
    lateinit var view: BankView
    private val disposables = CompositeDisposable()
    private val repository = ApiServiceInterface.createService()

    override fun attachView(view: BankView) {
        this.view = view
    }

    override fun onLoginClick() {
        view.showLogin()
    }

    // The screen calls this at onDestroy, so no answer reaches a closed screen.
    override fun destroy() {
        disposables.clear()
    }

    override fun loadContracts(header: String) {
        // header carries the caller's token, and "contracts" picks the plan type. Each call adds
        // one more subscription to disposables.
        val disposable = repository.getPlansByType(header, "contracts")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ContractsSuccessConsumer<Any>(this), ErrorHandler(this))
        disposables.add(disposable)
    }
}
