/*
 * Holds share and introduction settings for an office as plain getters and setters: display text,
 * a cartoon URL, a share link, Weibo and WeChat key and secret pairs, and a history timestamp.
 * Only the share URL getter adds logic, substituting defShareURL when no link is set.
 */
package com.ixvovel.cdsz.b0f.whcb.bean.response;

import android.text.TextUtils;

public class ShareAndOptimizedEntity {
	
	/**
	 * Public and final, so every instance falls back to this same link.
	 */
	public final static String defShareURL="https://www.pgyer.com/ycfo";

	private String introduction;
	private String cartoon_url;
	private String officeId;
	private String name;
	private String share_url;
	private String weibo_key;
	private String weibo_secret;
	private String weixin_key;
	private String weixin_secret;
	/**
	 * Stays 0 until setHistoryTime is called; this class does not fix its unit.
	 */
	private long historyTime;
	public String getOfficeId() {
		return officeId;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Both null and "" count as unset here, so this never returns null or an empty string. The raw
	 * field can still be empty, and toString prints it as stored.
	 */
	public String getShare_url() {
		if(TextUtils.isEmpty(share_url)){
			return defShareURL;
		}
		return share_url;
	}
	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	public String getWeibo_key() {
		return weibo_key;
	}
	public void setWeibo_key(String weibo_key) {
		this.weibo_key = weibo_key;
	}
	public String getWeibo_secret() {
		return weibo_secret;
	}
	public void setWeibo_secret(String weibo_secret) {
		this.weibo_secret = weibo_secret;
	}
	public String getWeixin_key() {
		return weixin_key;
	}
	public void setWeixin_key(String weixin_key) {
		this.weixin_key = weixin_key;
	}
	public String getWeixin_secret() {
		return weixin_secret;
	}
	public void setWeixin_secret(String weixin_secret) {
		this.weixin_secret = weixin_secret;
	}
	public String getIntroduction() {
		return introduction;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getCartoon_url() {
		return cartoon_url;
	}
	public void setCartoon_url(String cartoon_url) {
		this.cartoon_url = cartoon_url;
	}
	public long getHistoryTime() {
		return historyTime;
	}
	public void setHistoryTime(long historyTime) {
		this.historyTime = historyTime;
	}
	
	/**
	 * Prints every field as stored, including the key and secret values and the raw share_url
	 * rather than the fallback.
	 */
	@Override
	public String toString() {
		return "ShareAndOptimizedEntity [introduction=" + introduction
				+ ", cartoon_url=" + cartoon_url + ", officeId=" + officeId
				+ ", name=" + name + ", share_url=" + share_url
				+ ", weibo_key=" + weibo_key + ", weibo_secret=" + weibo_secret
				+ ", weixin_key=" + weixin_key + ", weixin_secret="
				+ weixin_secret + ", historyTime=" + historyTime + "]";
	}
}
