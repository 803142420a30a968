package com.pelmevex.app173583.newforum.activity;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.util.List;

/**
 * Receives the cover pictures chosen for a post and how the cover shows them (-1: no cover).
 */
public interface ICallBack {
    void invoke(List<? extends CommonAttachEntity> attachList, int showType);
}
