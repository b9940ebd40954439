package com.ysxsoft.common_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ysxsoft.common_base.base.frame.list.ListManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the ButterKnife fields to it and then
 * runs doWork(view).
 */
public abstract class BaseFragment extends Fragment {

    /** Number of placeholder rows debug() shows. */
    private static final int DEBUG_ROWS = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        doWork(view);
        return view;
    }

    /** The fragment's layout. */
    protected abstract int getLayoutId();

    /** Fills the fragment; runs from onCreateView, after the views are bound. */
    protected abstract void doWork(View view);

    /** Toast, skipped once the fragment has left its activity (late network replies). */
    protected void showToast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** Closes the hosting screen's loading dialog. */
    protected void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    /**
     * For a list whose backend is not wired yet: ends the refresh and shows DEBUG_ROWS blank
     * rows, so the row layout can be seen.
     */
    @SuppressWarnings("unchecked")
    protected void debug(ListManager manager) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < DEBUG_ROWS; i++) {
            rows.add(new Object());
        }
        manager.releaseRefresh();
        manager.setData(rows);
    }
}
