/*
 * Full-screen dialog that offers taking a photo, picking a picture, or cancelling. Its views are
 * looked up in onCreate, which runs when the dialog is first shown. Tapping photo or picture calls
 * the IPhotoPicture listener and then dismisses the dialog, so the listener must be set before
 * either tap, because onClick does not check it for null.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public class PhotoPictureDialog extends Dialog implements View.OnClickListener {

    private TextView tv_photo;
    private TextView tv_picture;
    private TextView tv_cancel;


    /**
     * @param context 上下文
     */
    public PhotoPictureDialog(@NonNull Context context) {
        // The dialog_fullscreen style sets the dialog's window theme.
        super(context, R.style.dialog_fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_and_picture_dialog);
        // Must follow setContentView, because findViewById finds nothing before the layout exists.
        initView();
    }

    private void initView() {
        tv_photo = (TextView) findViewById(R.id.photo_and_picture_tv_photo);
        tv_photo.setOnClickListener(this);
        tv_picture = (TextView) findViewById(R.id.photo_and_picture_tv_picture);
        tv_picture.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.photo_and_picture_tv_cancel);
        tv_cancel.setOnClickListener(this);
    }

    public interface IPhotoPicture {
        void onClickPhoto();

        void onClickPicture();
    }

    private IPhotoPicture iPhotoPicture;

    @Override
    public void onClick(View v) {
        // Only these three views register this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.photo_and_picture_tv_photo:
                iPhotoPicture.onClickPhoto();
                dismissSchoolDialog();
                break;
            case R.id.photo_and_picture_tv_picture:
                iPhotoPicture.onClickPicture();
                dismissSchoolDialog();
                break;
            case R.id.photo_and_picture_tv_cancel:
                dismissSchoolDialog();
                break;
        }
    }

    public void showSchoolBusDialog() {
        // Calls show only when the dialog is not already showing.
        if (this != null && !isShowing()) {
            show();
        }
    }

    public void dismissSchoolDialog() {
        // Dismisses only a showing dialog, so extra calls do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setPhotoPictureListener(IPhotoPicture iPhotoPicture) {
        this.iPhotoPicture = iPhotoPicture;
    }
}
