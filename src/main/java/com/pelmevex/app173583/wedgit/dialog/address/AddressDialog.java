package com.pelmevex.app173583.wedgit.dialog.address;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.pelmevex.app173583.R;

/**
 * Picks a place: a province and a city, shown filled with the current ones. Confirming hands the
 * listener the place as one text (the province alone when both are the same).
 */
public class AddressDialog extends Dialog {
    public EditText provinceView;
    public EditText cityView;
    public OnAddressSelectListener addressSelectListener;

    public interface OnAddressSelectListener {
        void onAddressSelect(String address);
    }

    public AddressDialog(Context context, String province, String city) {
        super(context);
        setContentView(R.layout.dialog_address);
        provinceView = findViewById(R.id.et_province);
        provinceView.setText(province);
        cityView = findViewById(R.id.et_city);
        cityView.setText(city);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            String p = provinceView.getText().toString().trim();
            String c = cityView.getText().toString().trim();
            if (addressSelectListener != null) {
                addressSelectListener.onAddressSelect(p.equals(c) ? p : p + c);
            }
        });
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.addressSelectListener = listener;
    }
}
