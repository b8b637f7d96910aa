package com.zenberio.template.ssh.core.daos;

import com.zenberio.template.ssh.common.core.IDao;
import com.zenberio.template.ssh.core.beans.IUser;

import java.util.List;

/**
 * Methods which a user DAO should have.
 * 
 */
public interface IUserDao extends IDao {
	/**
	 * Register a new user, and automatically log in with this user.
	 * @param username The new user's username.
	 * @param password The new user's password.
	 * @return the created new user
	 */
	<T extends IUser> T createUser(String username, String password);

	/**
	 * Acquires a user with username.
	 * @param username The username to be searched.
	 * @return The user with the specified username, or null if not found.
	 */
	<T extends IUser> T getUserByUsername(String username);

	/**
	 * Acquires the collection which contains the users whose usernames match a keyword. 
	 * @param keyword The keyword used to match usernames.
	 * @return The collection.
	 */
	<T extends IUser> List<T> searchUsersByUsername(String keyword);
}
