/*
 * Holds an integer required value and a list of TypesBean items, with plain getters and setters
 * and no checks on either.
 */
package com.pelmevex.app173583.entity.forum;

import com.wangjing.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	public static final long serialVersionUID = 8848592326712440784L;

	public int required;

	public List<TypesBean> types;

	public int getRequired() {
		return required;
	}

	public List<TypesBean> getTypes() {
		return types;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	public void setTypes(List<TypesBean> types) {
		this.types = types;
	}
}
