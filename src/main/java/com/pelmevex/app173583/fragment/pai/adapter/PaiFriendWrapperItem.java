/*
 * Wraps one InfoFlowPaiEntity as a list item and compares wrappers by the entity's id. An argument
 * whose entity is marked as an ad never counts as equal.
 */
package com.pelmevex.app173583.fragment.pai.adapter;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import wrapper.BaseWrapperItem;

public class PaiFriendWrapperItem extends BaseWrapperItem {
    public InfoFlowPaiEntity entity;

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_AD = 1;

    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PaiFriendWrapperItem) {
            PaiFriendWrapperItem item = (PaiFriendWrapperItem) obj;
            // Both wrappers need a non-null entity, since getEntity() is dereferenced without a
            // check. An argument with is_ad 1 returns false before ids are compared.
            if (item.getEntity().getIs_ad() == 1) { // 广告都认为不等
                return false;
            }
            // Non-ad entries match on equal ids; for example, two wrappers of entity id 7 are
            // equal.
            return item.getEntity().getId() == getEntity().getId();
        }
        return false;
    }


}
