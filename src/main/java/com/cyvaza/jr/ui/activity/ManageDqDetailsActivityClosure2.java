package com.cyvaza.jr.ui.activity;

import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

/**
 *友e详情，页面,点击切换
 */
class ManageDqDetailsActivityClosure2 implements RadioGroup.OnCheckedChangeListener {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     *
     * constructor
     * 友e详情，页面
     */
    ManageDqDetailsActivityClosure2(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 选择切换
     *
     * @param radioGroup --切换的radioGroup
     * @param checkedId  --选择标识ID
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // 找到被选中按钮的位置并切换页面
        for (int i = 0; i < activity.myRadioGroup.getChildCount(); i++) {
            if (checkedId == activity.myRadioGroup.getChildAt(i).getId()) {
                activity.mPager.setCurrentItem(i);
                activity.pos = i;
            }
        }
        int radioButtonId = radioGroup.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
        // tag储存的是这个radioButton所对应的数据
        Map<String, String> map = (Map<String, String>) rb.getTag();

        //  移动动画
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                activity.mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);

        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(300);
        activity.mImageView.startAnimation(animationSet);
        activity.mCurrentCheckedRadioLeft = rb.getLeft();

        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                rb.getRight() - rb.getLeft(), 4);
        activity.mImageView.setLayoutParams(layout);
    }
}
