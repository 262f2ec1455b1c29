// Stands in for Bigkoo's Android-PickerView OptionsPopupWindow (up to three linked option wheels in a popup).
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.cyvaza.http.response.bean.ZeroChinaCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheels of {@link ZeroChinaCity} names; with linkage the second wheel lists the children of the first wheel's
 * choice and the third those of the second's. "确定" closes the popup and reports the three positions.
 */
public class OptionsPopupWindow extends PopupWindow {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * Platform NumberPicker widgets stand in for the library's own WheelView, so scrolling,
     * wrapping and look differ from Bigkoo's picker.
     */
    private final NumberPicker[] mPickers = new NumberPicker[3];
    private final String[] mLabels = {"", "", ""};
    private ArrayList<ZeroChinaCity> mItems1;
    private ArrayList<ArrayList<ZeroChinaCity>> mItems2;
    private ArrayList<ArrayList<ArrayList<ZeroChinaCity>>> mItems3;
    private boolean mLinkage;
    private OnOptionsSelectListener mListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener hears the choice; Bigkoo's
                // OptionsPopupWindow calls the listener first and dismisses afterwards.
                dismiss();
                if (mListener != null) {
                    mListener.onOptionsSelect(mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue());
                }
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            mPickers[i] = new NumberPicker(context);
            mPickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mPickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (mLinkage && wheel < 2) {
                        show(wheel + 1, 0);
                    }
                }
            });
            wheels.addView(mPickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setPicker(ArrayList<ZeroChinaCity> optionsItems) {
        setPicker(optionsItems, null, null, false);
    }

    public void setPicker(ArrayList<ZeroChinaCity> options1Items, ArrayList<ArrayList<ZeroChinaCity>> options2Items,
                          ArrayList<ArrayList<ArrayList<ZeroChinaCity>>> options3Items, boolean linkage) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mLinkage = linkage;
        mPickers[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        mPickers[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    /** Texts appended to the names of each wheel (e.g. "省", "市", "区"). */
    public void setLabels(String label1, String label2, String label3) {
        mLabels[0] = label1 == null ? "" : label1;
        mLabels[1] = label2 == null ? "" : label2;
        mLabels[2] = label3 == null ? "" : label3;
        setSelectOptions(mPickers[0].getValue(), mPickers[1].getValue(), mPickers[2].getValue());
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickers[0].setValue(fill(0, option1));
        mPickers[1].setValue(fill(1, option2));
        mPickers[2].setValue(fill(2, option3));
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    /** Shows the items of {@code wheel} for the current choices before it, selecting {@code selected}; the wheels after follow. */
    private void show(int wheel, int selected) {
        for (int i = wheel; i < 3; i++) {
            mPickers[i].setValue(fill(i, i == wheel ? selected : 0));
        }
    }

    /** Puts the names of the wheel's items on it; returns {@code selected} limited to the items. */
    private int fill(int wheel, int selected) {
        List<ZeroChinaCity> items = itemsOf(wheel);
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, size)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            // The label is appended to every item's text here, while the library's wheel draws its
            // label once, beside the centre item.
            names[i] = items.get(i).getName() + mLabels[wheel];
        }
        NumberPicker picker = mPickers[wheel];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        return Math.max(0, Math.min(selected, names.length - 1));
    }

    private List<ZeroChinaCity> itemsOf(int wheel) {
        if (wheel == 0) {
            return mItems1;
        }
        int first = mLinkage ? mPickers[0].getValue() : 0;
        if (wheel == 1) {
            return mItems2 == null || first >= mItems2.size() ? null : mItems2.get(first);
        }
        if (mItems3 == null || first >= mItems3.size()) {
            return null;
        }
        int second = mLinkage ? mPickers[1].getValue() : 0;
        return second >= mItems3.get(first).size() ? null : mItems3.get(first).get(second);
    }
}
