package com.alritec.tool.view;

/** Dialog helpers for views; the records screen only declares a field of this type. */
public class ViewDialogUtils {
}
