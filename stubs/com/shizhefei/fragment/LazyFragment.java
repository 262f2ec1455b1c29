// Stands in for shizhefei's ViewPagerIndicator library LazyFragment (com.shizhefei.fragment.LazyFragment).
package com.shizhefei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A support Fragment that builds its content only when it first becomes visible to the user (at once when
 * it is not inside a pager): {@link #onCreateViewLazy(Bundle)} then calls {@link #setContentView(int)}.
 * The lazy callbacks run only after the content was built.
 */
public class LazyFragment extends Fragment {

    private LayoutInflater mInflater;
    private FrameLayout mLayout;
    private Bundle mSavedState;
    private boolean mInit;
    private boolean mStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mSavedState = savedInstanceState;
        mLayout = new FrameLayout(inflater.getContext());
        mInit = false;
        if (getUserVisibleHint()) {
            mInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return mLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mLayout == null) {
            return;
        }
        if (isVisibleToUser && !mInit) {
            mInit = true;
            onCreateViewLazy(mSavedState);
            if (isResumed()) {
                onResumeLazy();
            }
        }
        if (mInit && isResumed()) {
            if (isVisibleToUser && !mStarted) {
                mStarted = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser) {
                mStarted = false;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInit && !mStarted && getUserVisibleHint()) {
            mStarted = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only clears the flag, with no callback: the library's LazyFragment calls
        // onFragmentStopLazy when a started page stops or is hidden, but this stub has no such
        // method, so hiding the page at the branch above also just resets mStarted.
        mStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mInit) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        // Unlike the library's LazyFragment, no onDestroyViewLazy callback runs here; clearing
        // mInit makes the next onCreateView build the content lazily again.
        super.onDestroyView();
        mLayout = null;
        mInit = false;
        mStarted = false;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    public void setContentView(int layoutResID) {
        mLayout.removeAllViews();
        mInflater.inflate(layoutResID, mLayout, true);
    }

    public View findViewById(int id) {
        return mLayout == null ? null : mLayout.findViewById(id);
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }
}
