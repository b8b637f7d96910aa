/*
 * Creates and queries user beans through the inherited persistence manager under the bean name
 * "user". The generic methods let a subclass such as the social user DAO return its own user type
 * through unchecked casts, so the caller's type argument decides the result type. Lookups go by
 * exact username or by substring match.
 */
package com.zenberio.template.ssh.impl.daos;

import com.zenberio.template.ssh.common.impl.BaseDao;
import com.zenberio.template.ssh.core.beans.IUser;
import com.zenberio.template.ssh.core.daos.IUserDao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class UserDao extends BaseDao implements IUserDao {

	public static final String BEAN_NAME = "user";

	@Override
	public <T extends IUser> T createUser(final String username, final String password) {
		// The bean is created by name through the persistence manager, so the
		// returned object is the persistent instance.
		IUser user = persistenceManager.newObject(BEAN_NAME);
		user.setUsername(username);
		user.setPassword(password);
		return (T) user;
	}

	@Override
	public <T extends IUser> T getUserByUsername(final String username) {
		return persistenceManager.<T> getObject(BEAN_NAME, "where username = ?", username);
	}

	@Override
	public <T extends IUser> List<T> searchUsersByUsername(final String keyword) {
		// Wrapping the keyword in % lets the like clause match it anywhere in the username: "bo"
		// becomes "%bo%" and matches "robot". A % or _ inside the keyword still acts as a
		// wildcard.
		return persistenceManager.<T> getObjects(BEAN_NAME, "where username like ?", new StringBuilder("%").append(
				keyword).append("%").toString());
	}
}
