/*
 * Stand-in for QMUI's QMUIDialogAction (com.qmuiteam:qmui, no support-library release served): what
 * a dialog button calls when pressed.
 */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
