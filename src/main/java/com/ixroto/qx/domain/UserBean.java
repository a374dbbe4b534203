/*
 * Serializable holder of user account fields, all public Strings, including counts stored as text.
 * toString is its only method.
 */
package com.ixroto.qx.domain;

import java.io.Serializable;

public class UserBean implements Serializable {

	public String username;
	/**用户真实姓名
	 */
	public String name;
	
	public String signToken;
	/**
	 * 实名认证状态
	 */
	public String  verified_status;
	/**
	 * 信用卡个数
	 * 储蓄卡个数
	 */
	public String  creditCardCount;
	public String  depositCardCount;
	public String luid;
	/**邀请码
	 */
	public String invitecode;
	/**线下渠道代码
	 */
	public String channelWay;
	/**
	 * face++ 偏移
	 */
	public String face_infoparse_offset;
	public String face_faceparse_offset;

	@Override
	public String toString() {
		// Prints only signToken. The other eleven fields are left out of logs and debug output.
		return "UserBean{" +
				"signToken='" + signToken + '\'' +
				'}';
	}
}
