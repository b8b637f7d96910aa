package com.zenberio.template.ssh.core.beans;

import com.zenberio.template.ssh.common.core.IBean;

/**
 * Model for a UGC community user.
 * 
 */
public interface IUser extends IBean {
	String getUsername();

	void setUsername(String username);

	String getPassword();

	void setPassword(String password);
}
