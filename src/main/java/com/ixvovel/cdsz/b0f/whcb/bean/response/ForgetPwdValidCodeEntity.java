/*
 * Turns the server's reply to a forgot-password SMS code request into a bean with a code and a
 * nested Data that holds a creation time and a message id. The static getStatus maps a raw status
 * string to a Chinese user-facing message. getDateCreated reads through to Data, so callers need
 * no null check of their own.
 */
package com.ixvovel.cdsz.b0f.whcb.bean.response;

import android.text.TextUtils;

import java.io.Serializable;


public class ForgetPwdValidCodeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;

	private Data data;
	
	public static  final String STATUS_NO_USER = "1"; 
	public static  final String STATUS_USER_NULL =  "2";
	public static  final String STATUS_NO_BIND = "3";
	public static  final String STATUS_FAILED = "1001";
	
	/**
	 * Null, empty, tag-less or input of eight characters or fewer falls to STATUS_FAILED;
	 * otherwise only the single character at index 8 is compared, so "<STATUS>2</STATUS>" yields
	 * STATUS_USER_NULL's message, and any unmatched value gets the generic retry message.
	 */
	public static String getStatus(String str){
		// the status digit follows the "<STATUS>" tag
		if(TextUtils.isEmpty(str) || !str.contains("<STATUS>") || str.length()<=8){
			str = STATUS_FAILED;
		}else{
			str = str.substring(8, 9);
		}
		String ret = "获取短信验证码失败, 请重试!";
		if(STATUS_NO_USER.equals(str)){
			ret= "手机号不存在!";
		}else if(STATUS_USER_NULL.equals(str)){
			ret = "手机号不能为空!";
		}else if(STATUS_NO_BIND.equals(str)){
			ret = "没有绑定过的手机号!";
		}
		return ret ;
	}

	/**
	 * Returns null when no Data has been set.
	 */
	public String getDateCreated(){
		if(data!=null){
			return data.dateCreated;
		}
		return null;
	}
	
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data implements Serializable {

		private static final long serialVersionUID = 1L;
		private String dateCreated;
		private String smsMessageSid;

		public String getDateCreated() {
			return dateCreated;
		}

		public void setDateCreated(String dateCreated) {
			this.dateCreated = dateCreated;
		}

		public String getSmsMessageSid() {
			return smsMessageSid;
		}

		public void setSmsMessageSid(String smsMessageSid) {
			this.smsMessageSid = smsMessageSid;
		}

		@Override
		public String toString() {
			return "Data [dateCreated=" + dateCreated + ", smsMessageSid="
					+ smsMessageSid + "]";
		}

	}

	@Override
	public String toString() {
		return "ForgetPwdValidCodeEntity [code=" + code + ", data=" + data + "]";
	}
	
	

}
