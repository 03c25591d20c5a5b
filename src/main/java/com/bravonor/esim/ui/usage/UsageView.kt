package com.bravonor.esim.ui.usage

import com.bravonor.esim.base.MvpView
import com.bravonor.esim.modle.bean.User

/**
 * Interface representing a View that will use to load data.
 */
interface UsageView : MvpView {

    fun onCheckSimResult(activationCode:String)

    fun onActivated()

    fun onUserInfoUpdated(user: User)

    fun onError(statusCode: Int, message: String)
}
