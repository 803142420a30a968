/*
 * Holds an int type code meant to take one of the five TYPE_ constants, plus an int targetId,
 * toUid and fid.
 */
package com.pelmevex.app173583.entity.gift;

public class GiftSourceEntity {

	public static final int TYPE_FORUM = 1; // 表示论坛
	public static final int TYPE_PAI = 2; // 表示晒图
	public static final int TYPE_H5 = 3; // 表示H5
	public static final int TYPE_HOME = 4; // 表示首页
	public static final int TYPE_CHAT = 5; // 表示聊天

	public int targetId;
	public int toUid;
	/**
	 * setType stores any int, and the default 0 matches none of the constants 1 to 5.
	 */
	public int type;
	public int fid;

	public int getFid() {
		return fid;
	}

	public int getTargetId() {
		return targetId;
	}

	public int getToUid() {
		return toUid;
	}

	public int getType() {
		return type;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public void setToUid(int toUid) {
		this.toUid = toUid;
	}

	public void setType(int type) {
		this.type = type;
	}
}
