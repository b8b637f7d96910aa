package com.zenberio.template.ssh.core.services;

import com.zenberio.template.ssh.core.beans.ISnsUser;

import java.util.List;

/**
 * Interfaces which a SNS-supported user service should have.
 * 
 */
public interface ISnsUserService extends IUserService {
	/**
	 * Verifies whether the target user is a friend of the current user. <br/>
	 * Essentially delegates SnsUserDao's isFriend method.
	 * 
	 * @param current
	 *            User who is owning the friend list.
	 * @param target
	 *            The one whether is a friend in the friend list.
	 * @return true only if the target user is in the friend list, logic failed otherwise.
	 */
	boolean isFriend(String current, String target) throws NullPointerException;

	/**
	 * Adds the target user to the friend list of the current user. <br/>
	 * Essentially delegates SnsUserDao's addFriend method.
	 * 
	 * @param current
	 *            User who owns the friend list.
	 * @param target
	 *            User who is going to be added to the friend list.
	 * @return false if current equals to target, according to SnsUserDao's definition.
	 */
	boolean addFriend(String current, String target) throws NullPointerException;

	/**
	 * Counts how many people that the current user has added as friends.
	 * Or, counts how many people that the current user and the target has both added as a friend.
	 * @param current User whose friend list will be checked.
	 * @param target The other whose friend list will also be checked.
	 * @return How many friends (in target's friend list if target is specified).
	 */
	int countFriends(String current, String target) throws NullPointerException;

	/**
	 * Counts how many people that have added the current user as a friend.
	 * Or, counts how many other users that have both added the current user and target as friends.
	 * @param current User whose follower list will be checked.
	 * @param target The other whose follower list will also be checked.
	 * @return How many followers.
	 */
	int countFollowers(String current, String target) throws NullPointerException;

	/**
	 * Acquires the current user's friend list.
	 * Or, Acquires the current user and the target's mutual friends, who have both add each as a friend.
	 * @param current User whose friend list will be checked.
	 * @param target The other whose friend list will also be checked.
	 * @return All friends.
	 */
	<T extends ISnsUser> List<T> getFriends(String current, String target) throws NullPointerException;

	/**
	 * Acquires the collection of users that have added the current user as a friend.
	 * Or, Acquire the current user and the target's mutual followers, who have both added them as a friend.
	 * @param current User whose follower list will be checked.
	 * @param target The other whose follower list will also be checked.
	 * @return All followers.
	 */
	<T extends ISnsUser> List<T> getFollowers(String current, String target) throws NullPointerException;

	/**
	 * Removes a friend from the current user's friend list. <br/>
	 * Essentially delegates SnsUserDao's removeFriend method.
	 * 
	 * @param current
	 *            User who owns the friend list.
	 * @param target
	 *            The one to be erased.
	 * @return false if not in the friend list, logic-oriented.
	 */
	boolean removeFriend(String current, String target) throws NullPointerException;

	/**
	 * Acquires a specified collection of current user's friends who match the given keyword.
	 * Or, acquires a specified collection of current user and the target's mutual friends
	 * who have both add them as a friend and match the given keyword.
	 * @param current User whose friend list will be checked.
	 * @param target The other whose friend list will also be checked.
	 * @param keyword The search keyword (username).
	 * @return The matches.
	 */
	<T extends ISnsUser> List<T> searchFriends(String current, String target, String keyword) throws NullPointerException;
}
