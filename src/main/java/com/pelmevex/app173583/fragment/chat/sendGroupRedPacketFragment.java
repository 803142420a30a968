/*
 * Reads the send target from the red_packet_entity argument and keeps the total line in step with
 * the amount field. On send it posts the target, amount, count and greeting to RedPacketApi. The
 * reply's order id goes to PayHelper.pay; if that returns anything other than 9000 while the
 * fragment is still attached, the total line shows the unpaid text. count() and showCount let a
 * subclass fix the count and hide its row.
 */
package com.pelmevex.app173583.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.entity.pay.PayOrderEntity;
import com.qianfanyun.base.pay.PayHelper;

import api.RedPacketApi;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * Sending a red packet into a group chat or onto shared content (arg red_packet_entity: the
 * target): the total, how many, a greeting. The server makes an order of the total, the payment
 * service is to pay it; the host screen hears the result (PayResultEvent).
 */
public class sendGroupRedPacketFragment extends BaseFragment {
    public EditText amountView;
    public EditText countView;
    public EditText messageView;
    public TextView totalView;
    public SendPacketEntity packetEntity;

    public static sendGroupRedPacketFragment newInstance(Bundle bundle) {
        sendGroupRedPacketFragment fragment = new sendGroupRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_send_red_packet;
    }

    @Override
    public void initViews() {
        // The argument must hold a SendPacketEntity, which send reads for the target.
        packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        amountView = viewRoot.findViewById(R.id.et_amount);
        countView = viewRoot.findViewById(R.id.et_num);
        messageView = viewRoot.findViewById(R.id.et_msg);
        totalView = viewRoot.findViewById(R.id.tv_total);
        amountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows "0.00"; otherwise the raw text is shown as typed, so "5"
                // stays "5".
                totalView.setText(getString(R.string.red_packet_total, s.length() == 0 ? "0.00" : s.toString()));
            }
        });
        viewRoot.findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    /** How many red packets the total is split into. */
    public String count() {
        // Subclasses override this to fix the count; send parses whatever string it returns.
        return countView.getText().toString();
    }

    /**
     * send is final, so a subclass changes what is sent only through count().
     */
    public final void send() {
        int count;
        try {
            // Text that does not parse, such as an empty field or a number past the int range like
            // "99999999999", is sent as 0.
            count = Integer.parseInt(count());
        } catch (NumberFormatException e) {
            count = 0;
        }
        // The target type goes to the server as its enum ordinal plus one, so the first constant
        // is 1; the amount is sent as the raw field text.
        ApiClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(packetEntity.getTargetType().ordinal() + 1, packetEntity.getTargetId(),
                        amountView.getText().toString(), count, messageView.getText().toString())
                .enqueue(new ResponseCallback<BaseEntity<PayOrderEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<PayOrderEntity> response) {
                        // The isAdded check keeps a late reply from touching the view after the
                        // fragment is detached.
                        if (PayHelper.pay(response.getData().getOrder_id()) != 9000 && isAdded()) {
                            totalView.setText(R.string.pay_unpaid);
                        }
                    }
                });
    }

    /** Shows or hides the count row. */
    public void showCount(boolean show) {
        viewRoot.findViewById(R.id.ll_num).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
