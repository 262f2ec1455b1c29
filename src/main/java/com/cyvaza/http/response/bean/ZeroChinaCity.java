/*
 * One selectable area entry that points to its parent entry through pid and stores every value as
 * a string.
 */
package com.cyvaza.http.response.bean;

/**
 * 省市区街道选择项
 */
public class ZeroChinaCity {
	private String id;
	private String pid;
	private String name;
	private String level;

	public ZeroChinaCity(String id, String pid, String name, String level) {
		this.id = id;
		this.pid = pid;
		this.name = name;
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public String getLevel() {
		return level;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return name;
	}
}
