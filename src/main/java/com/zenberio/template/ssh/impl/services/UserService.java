/*
 * Handles user registration, login and search by handing lookups and creation to an injected user
 * DAO, each call inside a Spring transaction.
 */
package com.zenberio.template.ssh.impl.services;

import com.zenberio.template.ssh.core.beans.IUser;
import com.zenberio.template.ssh.core.daos.IUserDao;
import com.zenberio.template.ssh.core.services.IUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class UserService implements IUserService {

	@Autowired
	private IUserDao userDao;

	public void setUserDao(final IUserDao userDao) {
		this.userDao = userDao;
	}

	@Override
	public boolean register(final String username, final String password) {
		// A username can be registered only once.
		if (userDao.getUserByUsername(username) != null) {
			// An existing username makes registration fail without writing anything.
			return false;
		}

		userDao.createUser(username, password);
		return true;
	}

	@Override
	public boolean login(final String username, final String password) {
		IUser user = userDao.<IUser> getUserByUsername(username);
		// An unknown username yields false instead of throwing; otherwise the stored password must
		// equal the given one exactly.
		return user != null && user.getPassword().equals(password);
	}

	@Override
	public <T extends IUser> List<T> search(final String keyword) {
		// The caller's type argument sets the list's element type.
		return userDao.<T> searchUsersByUsername(keyword);
	}
}
