package com.zenberio.template.ssh.core.services;

import com.zenberio.template.ssh.core.beans.IUser;

import java.util.List;

/**
 * Interfaces which a user service should have.
 * 
 */
public interface IUserService {
	/**
	 * Register a new user, and automatically log in with this user.
	 * @param username The new user's username.
	 * @param password The new user's password.
	 * @return whether registration is successful
	 */
	boolean register(String username, String password);

	/**
	 * The default log in mechanism.
	 * @param username the user's username
	 * @param password the user's password
	 * @return whether login succeeded
	 */
	boolean login(String username, String password);

	/**
	 * Acquires the collection which contains the users whose usernames match a keyword.
	 * @param keyword The keyword used to match usernames.
	 * @return The collection.
	 */
	<T extends IUser> List<T> search(String keyword);
}
