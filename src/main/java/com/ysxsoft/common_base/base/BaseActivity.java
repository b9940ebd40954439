package com.ysxsoft.common_base.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.ysxsoft.common_base.R;

/**
 * Base of the app's screens: shows getLayoutId(), binds the ButterKnife fields and then runs
 * doWork(), so doWork can use the bound views. Also offers a loading dialog and a short toast.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        doWork();
    }

    /** The screen's layout. */
    protected abstract int getLayoutId();

    /** Fills the screen; runs once from onCreate, after the views are bound. */
    public void doWork() {
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.base_loading));
    }

    /** Shows a modal loading dialog with the message; back closes it, a touch outside does not. */
    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.base_dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        ((TextView) loadingDialog.findViewById(R.id.base_loading_text)).setText(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Same loading dialog as showLoadingDialog(); hideLoadingDialog() closes it. */
    public void showLoading() {
        showLoadingDialog();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }
}
