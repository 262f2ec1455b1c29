/*
 * Holds the zero-price goods list reply: the base fields plus data, which holds a category array
 * and a two-dimensional array of goods. Every goods value, including prices, amounts, rates and
 * times, is a plain string that callers must parse themselves before doing any arithmetic.
 */
package com.cyvaza.http.response.bean;

import java.io.Serializable;

/**
 * 0元送商品列表的响应（list 按分类分组）
 */
public class ZeroListResponseBean extends ResponseBaseBean {
	private static final long serialVersionUID = 1L;
	private TData data;

	public TData getData() {
		return data;
	}

	public void setData(TData data) {
		this.data = data;
	}

	public static class TData implements Serializable {
		/**
		 * Stays null until set, so check it before iterating.
		 */
		private Category[] category;
		/**
		 * The outer index picks a group and the inner index picks a goods item within it. Rows can
		 * differ in length, because a Java array of arrays need not be rectangular.
		 */
		private TList[][] list;

		public Category[] getCategory() {
			return category;
		}

		public TList[][] getList() {
			return list;
		}

		public void setCategory(Category[] category) {
			this.category = category;
		}

		public void setList(TList[][] list) {
			this.list = list;
		}

		/**
		 * Category with a string id and a display name. It can be filled either by the
		 * two-argument constructor or through the setters.
		 */
		public static class Category implements Serializable {
			private String id;
			private String name;

			public Category(String id, String name) {
				this.id = id;
				this.name = name;
			}

			public String getId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setName(String name) {
				this.name = name;
			}
		}

		/**
		 * One goods item. The constructor takes thirteen strings in field order: goods_id, cat_id,
		 * goods_name, goods_status, shop_price, keywords, rank, publish_time, image, amount,
		 * cash_rate, duration, unit.
		 */
		public static class TList implements Serializable {
			private String goods_id;
			private String cat_id;
			private String goods_name;
			private String goods_status;
			private String shop_price;
			private String keywords;
			private String rank;
			private String publish_time;
			private String image;
			private String amount;
			private String cash_rate;
			private String duration;
			private String unit;

			/**
			 * Every parameter is a String, so swapping two arguments compiles without error and
			 * stores values in the wrong fields. Keep every call in exactly this parameter order.
			 */
			public TList(String goods_id, String cat_id, String goods_name, String goods_status, String shop_price, String keywords, String rank, String publish_time, String image, String amount, String cash_rate, String duration, String unit) {
				this.goods_id = goods_id;
				this.cat_id = cat_id;
				this.goods_name = goods_name;
				this.goods_status = goods_status;
				this.shop_price = shop_price;
				this.keywords = keywords;
				this.rank = rank;
				this.publish_time = publish_time;
				this.image = image;
				this.amount = amount;
				this.cash_rate = cash_rate;
				this.duration = duration;
				this.unit = unit;
			}

			public String getGoods_id() {
				return goods_id;
			}

			public String getCat_id() {
				return cat_id;
			}

			public String getGoods_name() {
				return goods_name;
			}

			public String getGoods_status() {
				return goods_status;
			}

			public String getShop_price() {
				return shop_price;
			}

			public String getKeywords() {
				return keywords;
			}

			public String getRank() {
				return rank;
			}

			public String getPublish_time() {
				return publish_time;
			}

			public String getImage() {
				return image;
			}

			public String getAmount() {
				return amount;
			}

			public String getCash_rate() {
				return cash_rate;
			}

			public String getDuration() {
				return duration;
			}

			public String getUnit() {
				return unit;
			}

			public void setGoods_id(String goods_id) {
				this.goods_id = goods_id;
			}

			public void setCat_id(String cat_id) {
				this.cat_id = cat_id;
			}

			public void setGoods_name(String goods_name) {
				this.goods_name = goods_name;
			}

			public void setGoods_status(String goods_status) {
				this.goods_status = goods_status;
			}

			public void setShop_price(String shop_price) {
				this.shop_price = shop_price;
			}

			public void setKeywords(String keywords) {
				this.keywords = keywords;
			}

			public void setRank(String rank) {
				this.rank = rank;
			}

			public void setPublish_time(String publish_time) {
				this.publish_time = publish_time;
			}

			public void setImage(String image) {
				this.image = image;
			}

			public void setAmount(String amount) {
				this.amount = amount;
			}

			public void setCash_rate(String cash_rate) {
				this.cash_rate = cash_rate;
			}

			public void setDuration(String duration) {
				this.duration = duration;
			}

			public void setUnit(String unit) {
				this.unit = unit;
			}
		}
	}
}
