/*
 * Operations a presenter can ask of its screen: hiding the keyboard, checking connectivity, ending
 * a refresh, and showing or dismissing tip and alert dialogs.
 */
package com.bravonor.esim.base

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

interface MvpView {
    fun hideKeyboard()

    fun isNetworkConnected(): Boolean

    fun finishRefresh()

    fun showTipDialog(msg:String? ,iconType: Int? , isAutoDismiss: Boolean)

    fun dismissTipDialog()

    fun showAlertDialog(title: String?, message: String, negative: String?, positive: String?, listener: QMUIDialogAction.ActionListener?)

    fun dismissAlertDialog()
}
