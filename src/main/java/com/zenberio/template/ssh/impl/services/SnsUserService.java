/*
 * Runs friend operations by username on top of the social user DAO: each method first resolves the
 * usernames to users, then calls the matching DAO method. Friendship is directed. addFriend puts
 * the target in the current user's friends and puts the current user in the target's followers,
 * and the DAO's isFriend checks both sides. addFriend and removeFriend check isFriend first, so a
 * repeated call returns false instead of acting twice. The count and list methods fall back to the
 * current user when no target is given.
 */
package com.zenberio.template.ssh.impl.services;

import com.zenberio.template.ssh.core.beans.ISnsUser;
import com.zenberio.template.ssh.core.daos.ISnsUserDao;
import com.zenberio.template.ssh.core.services.ISnsUserService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SnsUserService extends UserService implements ISnsUserService {

	@Autowired
	private ISnsUserDao snsUserDao;

	public void setSnsUserDao(final ISnsUserDao snsUserDao) {
		this.snsUserDao = snsUserDao;
	}

	@Override
	public boolean isFriend(final String current, final String target) throws NullPointerException {
		// If either lookup yields null, the DAO's isFriend dereferences it and throws
		// NullPointerException.
		ISnsUser currentUser = snsUserDao.<ISnsUser> getUserByUsername(current);
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);
		return snsUserDao.isFriend(currentUser, targetUser);
	}

	@Override
	public boolean addFriend(final String current, final String target) throws NullPointerException {
		// Avoid adding self as a friend.
		if (current.equals(target)) {
			return false;
		}

		ISnsUser currentUser = snsUserDao.<ISnsUser> getUserByUsername(current);
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);

		// Avoid adding an existing friend.
		if (snsUserDao.isFriend(currentUser, targetUser)) {
			return false;
		}

		// Both sides are updated together because the isFriend check reads both; updating only one
		// would leave the pair unseen as friends.
		snsUserDao.addFriend(currentUser, targetUser);
		return true;
	}

	@Override
	public int countFriends(final String current, String target) throws NullPointerException {
		// A null target means the caller asks about themselves: countFriends("ann", null) counts
		// ann's friends.
		if (target == null) {
			target = current;
		}
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);
		return snsUserDao.countFriends(targetUser);
	}

	@Override
	public int countFollowers(final String current, String target) throws NullPointerException {
		if (target == null) {
			target = current;
		}
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);
		return snsUserDao.countFollowers(targetUser);
	}

	@Override
	public <T extends ISnsUser> List<T> getFriends(final String current, String target) throws NullPointerException {
		if (target == null) {
			target = current;
		}
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);
		// The cast to T is unchecked, so the list's element type is whatever the caller asks for.
		List<T> dbFriends = snsUserDao.getFriends((T) targetUser);

		// Return a copy rather than the DAO's own list.
		List<T> friends = new ArrayList<T>();
		friends.addAll(dbFriends);
		return friends;
	}

	@Override
	public <T extends ISnsUser> List<T> getFollowers(final String current, String target) throws NullPointerException {
		if (target == null) {
			target = current;
		}
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);
		List<T> dbFollowers = snsUserDao.getFollowers((T) targetUser);

		// Return a copy rather than the DAO's own list.
		List<T> followers = new ArrayList<T>();
		followers.addAll(dbFollowers);
		return followers;
	}

	@Override
	public boolean removeFriend(final String current, final String target) throws NullPointerException {
		ISnsUser currentUser = snsUserDao.<ISnsUser> getUserByUsername(current);
		ISnsUser targetUser = snsUserDao.<ISnsUser> getUserByUsername(target);

		// Avoid removing a non-existing friend.
		if (!snsUserDao.isFriend(currentUser, targetUser)) {
			return false;
		}

		// Clears both sides, undoing exactly what addFriend set.
		snsUserDao.removeFriend(currentUser, targetUser);
		return true;
	}

	@Override
	public <T extends ISnsUser> List<T> searchFriends(final String current, final String target, final String keyword)
			throws NullPointerException {
		// Reuses getFriends, so a null target again means the current user's own friends, and the
		// filtering runs over the copy.
		List<T> friends = getFriends(current, target);
		List<T> filteredFriends = new ArrayList<T>();
		for (T friend : friends) {
			// Matching is a case-sensitive substring test: keyword "an" matches "Dana" but not
			// "ANNA". An empty keyword keeps every friend, and a null keyword throws
			// NullPointerException.
			if (friend.getUsername().contains(keyword)) {
				filteredFriends.add(friend);
			}
		}
		return filteredFriends;
	}
}
