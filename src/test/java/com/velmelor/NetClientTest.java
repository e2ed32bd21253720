package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bc.bean.Member;
import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.netcore.ResponseResult;
import com.bc.util.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The network core as the app calls it: NetClient.fetch reaches the backend stand-in through the
 * proxy setting and comes back as a ResponseResult.
 */
@RunWith(RobolectricTestRunner.class)
public class NetClientTest {

	@Before
	public void standIn() throws Exception {
		Backend.shared().reset();
	}

	private static ResponseResult login(String mobile, String password) {
		RequestParams rp = new RequestParams();
		rp.setController("member");
		rp.setAction("login");
		rp.addParam("mobile", mobile);
		rp.addParam("password", password);
		return NetClient.fetch(rp);
	}

	@Test
	public void loginWithTheRightPasswordGivesTheMember() throws Exception {
		ResponseResult result = login("13800000001", "123456");
		assertFalse(result.getMessage(), result.isError());
		Member member = JsonUtils.parseObject(result.getData(), Member.class);
		assertEquals(1, member.getId());
		assertEquals("张明", member.getName());
		assertEquals(1, member.getSchoolid());
		assertEquals(1, member.getIsimprove());
	}

	@Test
	public void wrongPasswordAndUnknownRequestAreErrors() {
		ResponseResult wrong = login("13800000001", "654321");
		assertTrue(wrong.isError());
		assertEquals("密码错误！", wrong.getMessage());

		RequestParams rp = new RequestParams();
		rp.setController("member");
		rp.setAction("nosuchaction");
		ResponseResult unknown = NetClient.fetch(rp);
		assertTrue(unknown.isError());
		assertTrue(unknown.getMessage(), unknown.getMessage().contains("member/nosuchaction"));
	}
}
