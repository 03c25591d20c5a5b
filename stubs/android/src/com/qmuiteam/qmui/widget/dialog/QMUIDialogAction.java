/*
 * Stand-in for QMUI Android's com.qmuiteam.qmui.widget.dialog.QMUIDialogAction (QMUI is served by
 * no registry). Only what this app uses: the ActionListener that a dialog button calls.
 */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    /** Called when an action button of a QMUIDialog is clicked; the dialog stays open unless the listener dismisses it. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
