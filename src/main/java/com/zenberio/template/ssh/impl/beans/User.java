package com.zenberio.template.ssh.impl.beans;

import com.zenberio.template.ssh.common.impl.BaseBean;
import com.zenberio.template.ssh.core.beans.IUser;

import javax.persistence.Basic;
import javax.persistence.Entity;

/**
 * A UGC community user mapped by Java EE Persistence API.
 * 
 */
@Entity
public class User extends BaseBean implements IUser {
	/** Username of the user. */
	@Basic
	private String username;

	/** Password of the user. */
	@Basic
	private String password;

	@Override
	public String getUsername() {
		return username;
	}

	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getPassword() {
		return password;
	}

	@Override
	public void setPassword(String password) {
		this.password = password;
	}
}
