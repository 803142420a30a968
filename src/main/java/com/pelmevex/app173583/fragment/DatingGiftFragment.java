/*
 * Fills the paged dating list with gift records. type chooses both the received or sent request
 * and the wording of each row, and each row shows the user, gift name and count, followed by the
 * time.
 */
package com.pelmevex.app173583.fragment;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.MeetGiftEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import app.api.MeetApi;
import network.ApiClient;
import retrofit2.Call;

/** The dating gifts the current user received (type 0) or sent (type 1), newest first. */
public class DatingGiftFragment extends DatingPagedFragment<MeetGiftEntity, MeetGiftEntity.GiftEntity> {

    @Override
    public CharSequence rowText(MeetGiftEntity.GiftEntity item) {
        // Type 0 uses the from wording and any other type the to wording. Both strings take the
        // name, gift and count in that order.
        return getString(type == 0 ? R.string.gift_from : R.string.gift_to, item.username, item.name, item.num)
                + "  " + item.time;
    }

    @Override
    public Call<BaseEntity<MeetGiftEntity>> request(int page) {
        MeetApi api = ApiClient.getInstance().create(MeetApi.class);
        return type == 0 ? api.listReceivedGifts(page) : api.listSentGifts(page);
    }

    @Override
    public List<MeetGiftEntity.GiftEntity> rows(MeetGiftEntity data) {
        return data.list;
    }
}
