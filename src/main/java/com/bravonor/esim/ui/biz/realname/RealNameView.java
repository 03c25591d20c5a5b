/*
 * Lists what RealNamePresenter can ask of its screen beyond MvpView: dialogs and alerts, clearing
 * cached files after an upload, and opening another activity.
 */
package com.bravonor.esim.ui.biz.realname;

import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.bravonor.esim.base.MvpView;

public interface RealNameView extends MvpView {

    void showDialog();

    void dismissDialog();

    void showAlert(String msg, String negativeAction, String positiveAction, QMUIDialogAction.ActionListener listener);

    void dismissAlert();

    void deleteCacheDirFile();

    void startActivity(Class<?> cls);
}
