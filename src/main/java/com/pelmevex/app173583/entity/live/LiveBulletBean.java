/*
 * Wraps a list of LiveBulletEntity that is null until assigned.
 */
package com.pelmevex.app173583.entity.live;

import java.io.Serializable;
import java.util.List;

public class LiveBulletBean implements Serializable {

    public List<LiveBulletEntity> list;
}
