/*
 * Base of every fragment. The first onCreateView inflates getLayoutId, binds the annotated views and
 * runs initView and then initEvent; later calls hand back the same root, so a page that a pager
 * drops and shows again keeps its views and data. fetchData is a lazy-load hook: it runs once, the
 * first time the view exists while the fragment is visible to the user (pager pages report that
 * through setUserVisibleHint). A subclass that loads by itself can set isDataInitiated to skip it.
 */
package com.pelrolia.gaokaoexam.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelrolia.gaokaoexam.account.AccountInfo;
import com.pelrolia.gaokaoexam.util.SPUtils;
import com.pelrolia.gaokaoexam.util.ToastUtil;
import com.pelrolia.gaokaoexam.view.dialog.DialogHelper;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    /**
     * True once the view has been built.
     */
    protected boolean isViewInitiated;
    /**
     * True once fetchData ran, or once a subclass marked its data as loaded.
     */
    protected boolean isDataInitiated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView != null) {
            // A kept root must leave its old parent before it can be attached again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        initEvent();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        prepareFetchData();
    }

    @SuppressWarnings("deprecation")
    private void prepareFetchData() {
        if (getUserVisibleHint() && isViewInitiated && !isDataInitiated) {
            isDataInitiated = true;
            fetchData();
        }
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initEvent() {
    }

    /**
     * Lazy first load; see the class comment for when it runs.
     */
    protected void fetchData() {
    }

    public void showMessage(String message) {
        if (getActivity() == null) return;
        ToastUtil.showToastMessage(getActivity(), message);
    }

    /**
     * The dialog is made on the first call and reused; later calls only change its message.
     */
    public void showLoadingDialog(String message) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogHelper.getProgressDialog(getActivity(), true);
        }
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    /**
     * Safe to call when no dialog was ever shown.
     */
    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected boolean isUserLogin() {
        return AccountInfo.isUserLogin(SPUtils.getInstance(requireContext()));
    }

    /**
     * "" when nobody is logged in.
     */
    protected String getUserToken() {
        return AccountInfo.getUserToken(SPUtils.getInstance(requireContext()));
    }

    protected RequestManager getImageLoader() {
        return Glide.with(this);
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mRootView = null;
        isViewInitiated = false;
    }
}
