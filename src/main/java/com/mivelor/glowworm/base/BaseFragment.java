/*
 * Provides a template lifecycle for fragments: onCreateView inflates initLayout(), binds
 * ButterKnife fields, then calls initData, setView and setListener in that order, and
 * onDestroyView unbinds. Subclasses fill in the layout and the setup steps, and may use mContext
 * once the fragment is attached.
 */
package com.mivelor.glowworm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mContext;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity throws ClassCastException on attach.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        // Binding happens before the hooks, so bound fields are ready in initData, setView and
        // setListener.
        mUnbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        setView();
        setListener();
        return view;
    }

    protected abstract int initLayout();

    protected void initData(Bundle savedInstanceState) {
    }

    protected abstract void setView();

    protected abstract void setListener();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields after the view is destroyed; onCreateView must
        // have run first, or mUnbinder is null.
        mUnbinder.unbind();
    }
}
