/*
 * Holds one gift item as a num string, a cover string and an integer gid, and is Serializable with
 * a fixed serialVersionUID.
 */
package com.pelmevex.app173583.entity.gift;

import java.io.Serializable;

public class GiftDataEntity implements Serializable {

	/**
	 * Keep this fixed; any other value makes previously serialized objects fail to deserialize.
	 */
	public static final long serialVersionUID = 571947576690113796L;
	public String num;
	public String cover;
	public int gid;

	public String getNum() {
		return num;
	}

	public String getCover() {
		return cover;
	}

	public int getGid() {
		return gid;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}
}
