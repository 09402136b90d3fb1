/*
 * Shows a QR code image built from the studentId string in the launching intent, with a return
 * button that closes the screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.utils.QRCodeUtil;

public class SchoolBusQRCodeActivity extends TccBaseActivity implements View.OnClickListener{
    private ImageView img_qr_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus_qr_code);
        initView();
    }
    private void initView(){
        ImageView iv_return = getView(R.id.qr_code_tv_return);
        iv_return.setOnClickListener(this);
        img_qr_code = getView(R.id.qr_code_img_qr_code);
        // The studentId extra is the exact text encoded into the QR image.
        String code = getIntent().getStringExtra("studentId");
        // A missing or empty id leaves the image blank and shows a short failure toast instead.
        if (!CommonUtils.isEmptyOrNullString(code)){
            // Width and height both come from the x500 dimension resource, so the bitmap is always
            // square.
            Bitmap bitmap = QRCodeUtil.createQRImage(code,getResources().getDimensionPixelSize(R.dimen.x500),getResources().getDimensionPixelSize(R.dimen.x500));
            img_qr_code.setImageBitmap(bitmap);
        }else
            CustonBaseToast.CustonBaseToast(this,"二维码生成失败！",Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // Only the return button is handled here. Any other view falls through to default and is
        // ignored.
        switch (v.getId()){
            case R.id.qr_code_tv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
