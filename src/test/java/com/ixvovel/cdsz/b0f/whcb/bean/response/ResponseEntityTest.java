/*
 * Robolectric tests for two response entities: status text picked by the digit inside a STATUS
 * tag, and a share address that falls back to a default.
 */
package com.ixvovel.cdsz.b0f.whcb.bean.response;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseEntityTest {

	@Test
	public void statusDigitPicksTheMessage() {
		assertEquals("手机号不存在!", ForgetPwdValidCodeEntity.getStatus("<STATUS>1</STATUS>"));
		assertEquals("手机号不能为空!", ForgetPwdValidCodeEntity.getStatus("<STATUS>2</STATUS>"));
		assertEquals("没有绑定过的手机号!", ForgetPwdValidCodeEntity.getStatus("<STATUS>3</STATUS>"));
		assertEquals("获取短信验证码失败, 请重试!", ForgetPwdValidCodeEntity.getStatus("<STATUS>0</STATUS>"));
		// A tag with no digit, text without the tag, or null all give the generic failure message,
		// as does the unmatched digit 0.
		assertEquals("获取短信验证码失败, 请重试!", ForgetPwdValidCodeEntity.getStatus("<STATUS>"));
		assertEquals("获取短信验证码失败, 请重试!", ForgetPwdValidCodeEntity.getStatus("STATUS 1 ok"));
		assertEquals("获取短信验证码失败, 请重试!", ForgetPwdValidCodeEntity.getStatus(null));
	}

	@Test
	public void shareAddressFallsBackToTheDefault() {
		ShareAndOptimizedEntity entity = new ShareAndOptimizedEntity();
		assertEquals(ShareAndOptimizedEntity.defShareURL, entity.getShare_url());
		entity.setShare_url("http://share.example/app");
		assertEquals("http://share.example/app", entity.getShare_url());
		// An empty string counts as unset, so the default comes back rather than an empty address.
		entity.setShare_url("");
		assertEquals(ShareAndOptimizedEntity.defShareURL, entity.getShare_url());
	}
}
