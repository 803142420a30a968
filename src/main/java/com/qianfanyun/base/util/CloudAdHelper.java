package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.QfAdEntity;
import com.qianfanyun.base.entity.cloudad.AdContentEntity;
import com.qianfanyun.base.entity.cloudad.SmartCloudAdEntity;
import com.qianfanyidong.bury_point.BuryPointManager;

/**
 * Stand-in for the smart cloud ad service: every load answers that no ad is available.
 */
public class CloudAdHelper {

    public static final CloudAdHelper INSTANCE = new CloudAdHelper();

    public interface LoadCallback {
        void update(AdContentEntity adContentEntity);

        void loadFail();

        void loadEmpty();
    }

    public void loadAd(int positionType, int count, LoadCallback callback) {
        callback.loadEmpty();
    }

    /**
     * A cloud ad carries no own ad id, so the result has ad id 0 and is never shown.
     */
    public QfAdEntity convertToQfAd(SmartCloudAdEntity smartCloudAdEntity, AdContentEntity adContentEntity) {
        return new QfAdEntity();
    }

    public void reportClick(Object adId, Object adType, int source) {
        BuryPointManager.getInstance().track("cloud_ad_click id=" + adId + " type=" + adType + " source=" + source);
    }
}
