/*
 * Shows a themed dialog with a title, content and cancel/sure buttons. The layout is inflated once
 * in the constructor, so the setters can update the views right away. Button clicks go through
 * onClick to the optional CancelClickListener or SureClickListener, which receive the dialog so
 * they can dismiss it themselves. Without a cancel listener, the cancel button dismisses the
 * dialog; without a sure listener, the sure button does nothing.
 */
package com.quabevik.libmarsview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.quabevik.libmarsview.R;

/**
 * 授信提交弹框
 */

public class CreditPromoteDialog extends Dialog implements View.OnClickListener {

    private String contentText;
    private String titleText; //弹框标题
    private String sureText; //确定按钮文案
    private String cancelText; //取消按钮文案

    private CancelClickListener cancelListener;
    private SureClickListener sureListener;

    private TextView cancelView;
    private TextView sureView;
    private TextView titleView;
    private TextView contentView;

    public CreditPromoteDialog(@NonNull Context context) {
        // Defaults to the creditPromoteDialog style when no theme is given.
        this(context, R.style.creditPromoteDialog);
    }

    public CreditPromoteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews(){
        // Inflated without a parent, so the root view's XML layout params are not applied; the
        // child views are looked up here so the setters find them before the dialog is shown.
        View parentView = getLayoutInflater().inflate(R.layout.dialog_credit_promote,null);
        titleView = (TextView) parentView.findViewById(R.id.tv_title);
        contentView = (TextView) parentView.findViewById(R.id.tv_content);
        cancelView = (TextView) parentView.findViewById(R.id.tv_cancel);
        sureView = (TextView) parentView.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        // No setter can have run yet at construction, so the content is filled later through
        // setContentText.
        contentView.setText(contentText);
        setContentView(parentView);
    }

    /**
     * Takes a View visibility constant such as View.GONE, which turns the dialog into a
     * single-button notice.
     */
    public void setSureVisibility(int visibility){
        if(sureView != null){
            sureView.setVisibility(visibility);
        }
    }

    public void setCancelListener(CancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setSureListener(SureClickListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if(titleView != null){
            titleView.setText(titleText);
        }
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
        if(contentView != null){
            contentView.setText(contentText);
        }
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
        if(sureView != null){
            sureView.setText(sureText);
        }
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if(cancelView != null){
            cancelView.setText(cancelText);
        }
    }

    @Override
    public void onClick(View v) {
        if(v != null){
            if(v.getId() == com.quabevik.libmarsview.R.id.tv_cancel){//cancel按钮
                if(cancelListener != null){
                    // A custom cancel listener replaces the default dismiss, so it must dismiss
                    // the dialog itself if that is wanted.
                    cancelListener.onCancelClick(this,v);
                }else {
                    dismiss();
                }
            }else if(v.getId() == R.id.tv_sure){//sure 按钮
                if(sureListener != null){
                    // The sure click never dismisses here; the listener decides, and with no
                    // listener the click has no effect.
                    sureListener.onSureClick(this,v);
                }
            }
        }
    }
}
