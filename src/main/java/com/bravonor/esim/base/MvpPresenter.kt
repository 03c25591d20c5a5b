/*
 * Presenter bound to a view between onAttach and onDetach calls.
 */
package com.bravonor.esim.base

import android.support.annotation.NonNull

interface MvpPresenter<in V : MvpView>{
    fun onAttach(@NonNull mvpView: V)
    fun onDetach()
}
