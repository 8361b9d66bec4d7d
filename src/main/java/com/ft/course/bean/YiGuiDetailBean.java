/*
 * Serializable holder for a list of YiGuiDataBean entries, read and replaced only through one
 * getter and setter pair.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class YiGuiDetailBean  implements Serializable {
	private List<YiGuiDataBean> data;

	public List<YiGuiDataBean> getData() {
		return data;
	}

	public void setData(List<YiGuiDataBean> data) {
		this.data = data;
	}
}
