/*
 * Caches one inflated list row and the child views found in it, so an adapter can reuse rows. get
 * either inflates a new row and tags the row view with its holder, or reads the holder back from a
 * recycled convertView's tag and updates its position. Each setter finds its child through
 * getView, which calls findViewById once per id, and returns the holder so calls can be chained.
 */
package com.cyvaza.jr.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.utils.ExpandableTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 列表行的控件缓存和常用的设置方法，方法都以控件 id 开头
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Precondition of get: any convertView passed to it must have been created by this
        // constructor, since its tag is read back as the holder.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Only the position changes on reuse. The cached child views stay valid because they
        // belong to the same row view.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type compiles but throws ClassCastException
        // where the caller assigns the result.
        return (V) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        View view = getView(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof ExpandableTextView) {
            ((ExpandableTextView) view).setText(text);
        }
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        // The cast routes the call to the CharSequence overload. Without it, the call would
        // resolve to this same method and recurse.
        return setText(viewId, (CharSequence) text);
    }

    /** text 为空时显示 empty */
    public ViewHolder setText(int viewId, String text, String empty) {
        return setText(viewId, TextUtils.isEmpty(text) ? empty : text);
    }

    /** 带删除线的文字（如原价） */
    public ViewHolder setText1(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        // The flag is ORed in, so other paint flags are kept. On a recycled row the strike-through
        // stays on that TextView until something removes it.
        view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** 显示 text，其中第一次出现的 part 用 color 着色 */
    public ViewHolder setTextColor1(int viewId, int color, String text, String part) {
        SpannableString span = new SpannableString(text);
        // A null or empty part gives -1, so no span is added. For example, text "Rate 8%" with
        // part "8%" gives start 5 and colours characters 5 to 7.
        int start = TextUtils.isEmpty(part) ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = getView(viewId);
        view.setText(span);
        return this;
    }

    /** 字号（sp） */
    public ViewHolder setTextSize(int viewId, int size) {
        TextView view = getView(viewId);
        view.setTextSize(size);
        return this;
    }

    public ViewHolder setBg(int viewId, Drawable drawable) {
        getView(viewId).setBackground(drawable);
        return this;
    }

    /** ImageView 显示图片，其他控件设为背景 */
    public ViewHolder setDrawable(int viewId, int resId) {
        View view = getView(viewId);
        // An ImageView gets its image set and keeps its background; any other view has its
        // background replaced.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        } else {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Requires ImageLoader to have been initialised first, as MyApplication.onCreate does.
        ImageLoader.getInstance().displayImage(url, view);
        return this;
    }

    public ViewHolder setEnable(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
