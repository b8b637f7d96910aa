package com.zenberio.template.ssh.core.daos;

import com.zenberio.template.ssh.core.beans.ISnsUser;

import java.util.List;

/**
 * Methods which a SNS-supported user DAO should have.
 * 
 */
public interface ISnsUserDao extends IUserDao {
	/**
	 * Verifies whether the target user is a friend of the current user.
	 * @param current User who is owning the friend list
	 * @param target The one whether is a friend in the friend list
	 * @return true only if the target user is in the friend list
	 */
	boolean isFriend(ISnsUser current, ISnsUser target);

	/**
	 * Adds the target user to the friend list of the current user. 
	 * If the target user has added this one as a friend, the two users will become each other's friend.
	 * A user shall never add him/herself as a friend (no duplications).
	 * @param current User who owns the friend list
	 * @param target User who is going to be added to the friend list
	 */
	void addFriend(ISnsUser current, ISnsUser target);

	/**
	 * Counts how many people that the current user has added as friends.
	 * @param current User whose friend list will be checked
	 * @return how many friends
	 */
	int countFriends(ISnsUser current);

	/**
	 * Counts how many people that have added the current user as a friend.
	 * @param current User whose follower list will be checked
	 * @return how many followers
	 */
	int countFollowers(ISnsUser current);

	/**
	 * Acquires the current user's friend list.
	 * @param current User whose friend list will be checked
	 * @return all friends (a copied list)
	 */
	<T extends ISnsUser> List<T> getFriends(T current);

	/**
	 * Acquires the collection of users that have added the current user as a friend.
	 * @param current User whose follower list will be checked
	 * @return all followers (a copied list)
	 */
	<T extends ISnsUser> List<T> getFollowers(T current);

	/**
	 * Removes a friend from the current user's friend list.
	 * If the former friend once was one of the current user's follower, 
	 * the current user will be removed from the follower list of the former friend. 
	 * @param current User who owns the friend list
	 * @param target The one to be erased
	 */
	void removeFriend(ISnsUser current, ISnsUser target);
}
