/*
 * Stand-in for QMUI's QMUIDialogAction (com.qmuiteam:qmui, no support-library release served): what
 * a dialog button calls when pressed.
 */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {

    /** The button style of an action that ends or deletes something (not drawn here). */
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
