/*
 * Typed BaseResult whose getData returns the inherited data field as an AccessTokenEntity.
 */
package com.pelmevex.app173583.entity.baiduflow;

import com.pelmevex.app173583.entity.AccessTokenEntity;

public class AccessTokenModel extends BaseResult<AccessTokenEntity> {

    public AccessTokenEntity getData() {
        return data;
    }
}
