/*
 * Tracks the attached view and the presenter's Rx work: onAttach stores the view, subscribe
 * collects disposables, unSubscribe cancels them but keeps the container usable, and onDetach
 * disposes the container and clears the view.
 */
package com.bravonor.esim.base

import com.bravonor.esim.modle.AppDataManager

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

open class BasePresenter<V : MvpView> @Inject constructor(protected val dataManager : AppDataManager) :
    MvpPresenter<V> {
    var mvpView : V? = null
        private set

    fun isViewAttached(): Boolean {
        return mvpView != null
    }

    private var compositeDisposable : CompositeDisposable = CompositeDisposable()

    override fun onAttach(mvpView: V) {
        this.mvpView = mvpView
    }

    override fun onDetach() {
        // Once disposed, any disposable added later through subscribe is disposed immediately.
        compositeDisposable.dispose()
        mvpView = null
    }

    protected fun unSubscribe() {
        compositeDisposable.clear()
    }

    protected fun subscribe(subscription : Disposable) {
        compositeDisposable.add(subscription)
    }
}
