// Stands in for Bigkoo's Android-PickerView TimePopupWindow; the app only declares a field of this type.
package com.bigkoo.pickerview;

import android.widget.PopupWindow;

public class TimePopupWindow extends PopupWindow {
}
