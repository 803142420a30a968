/*
 * Runs a three-request flow against UserAccountApi, with sessKey shared between the requests.
 * loadImageCode gets a session key and, when the site asks for one, an image code; sendCode sends
 * the phone with the typed image code and that key; bind sends the phone with the SMS code.
 * Tapping the image fetches a new one, and so does a rejected send. Only a successful bind sets
 * result 109 and closes the screen.
 */
package com.pelmevex.app173583.activity.My;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.UserAccountApi;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Binds a phone to the account: the image code where the site asks for one, an SMS code to the new
 * phone, then the binding; the wallet then reloads (result 109).
 */
public class BindPhoneActivity extends BaseActivity {
    public EditText phoneView;
    public EditText imageCodeView;
    public EditText smsCodeView;
    public ImageView imageCode;
    /**
     * Null until the first image code reply: the first request sends it as null, and every reply
     * replaces it, so each sendCode uses the key of the latest image.
     */
    public String sessKey;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.bind_phone_title));
        phoneView = findViewById(R.id.et_phone);
        imageCodeView = findViewById(R.id.et_image_code);
        smsCodeView = findViewById(R.id.et_sms_code);
        imageCode = findViewById(R.id.iv_image_code);
        imageCode.setOnClickListener(v -> loadImageCode());
        findViewById(R.id.btn_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
        loadImageCode();
    }

    private UserAccountApi api() {
        return ApiClient.getInstance().create(UserAccountApi.class);
    }

    public final void loadImageCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        api().getImageVerifyCode(params).enqueue(new ResponseCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuccess(BaseEntity<ImgVerifyCodeEntity> response) {
                sessKey = response.getData().getSessKey();
                // open == 1 shows the image and its input field; any other value hides both, but
                // sendCode still sends whatever that field holds.
                boolean open = response.getData().getOpen() == 1;
                imageCode.setVisibility(open ? View.VISIBLE : View.GONE);
                imageCodeView.setVisibility(open ? View.VISIBLE : View.GONE);
                if (open) {
                    String captcha = response.getData().getCaptcha();
                    // Keeps only what follows the first comma, dropping a header such as a data
                    // URI prefix, so "head,ABC" decodes "ABC". With no comma, indexOf gives -1,
                    // plus 1 is 0, and the whole string is decoded.
                    byte[] bytes = Base64.decode(captcha.substring(captcha.indexOf(',') + 1), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    imageCode.setImageBitmap(bitmap);
                }
            }
        });
    }

    public final void sendCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneView.getText().toString().trim());
        params.put("code", imageCodeView.getText().toString());
        params.put("type", 0);
        params.put("sessKey", sessKey);
        api().sendVerifyCode(params).enqueue(new ResponseCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> response) {
                showToast(getString(R.string.bind_phone_code_sent));
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                super.onOtherRet(response, ret);
                // A rejected send loads a fresh image code, and with it a new sessKey, after the
                // base callback has done its own handling.
                loadImageCode();
            }
        });
    }

    public final void bind() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneView.getText().toString().trim());
        // The binding request sends only the phone and the SMS code, with no sessKey or image
        // code.
        params.put("verifyCode", smsCodeView.getText().toString().trim());
        api().bindPhone(params).enqueue(new ResponseCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(BaseEntity<String> response) {
                showToast(getString(R.string.bind_phone_done));
                setResult(109);
                finish();
            }
        });
    }
}
