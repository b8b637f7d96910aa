package com.zenberio.template.ssh.impl.daos;

import com.zenberio.template.ssh.core.beans.ISnsUser;
import com.zenberio.template.ssh.core.daos.ISnsUserDao;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class SnsUserDao extends UserDao implements ISnsUserDao {

	@Override
	public boolean isFriend(final ISnsUser currentUser, final ISnsUser targetUser) {
		// A friendship counts only when both sides hold it: the target is in the current user's
		// friends and the current user is in the target's followers. Both sides are read (&, not
		// &&), so an unknown (null) user on either side throws NullPointerException.
		if (currentUser.getFriends().contains(targetUser) & targetUser.getFollowers().contains(currentUser)) {
			return true;
		}
		return false;
	}

	@Override
	public void addFriend(final ISnsUser currentUser, final ISnsUser targetUser) {
		// Both collections change together so isFriend sees the pair; updating only one side would
		// leave it false.
		currentUser.getFriends().add(targetUser);
		targetUser.getFollowers().add(currentUser);
	}

	@Override
	public int countFriends(final ISnsUser targetUser) {
		return targetUser.getFriends().size();
	}

	@Override
	public int countFollowers(final ISnsUser targetUser) {
		return targetUser.getFollowers().size();
	}

	@Override
	public <T extends ISnsUser> List<T> getFriends(final T targetUser) {
		return (List<T>) targetUser.getFriends();
	}

	@Override
	public <T extends ISnsUser> List<T> getFollowers(final T targetUser) {
		return (List<T>) targetUser.getFollowers();
	}

	@Override
	public void removeFriend(final ISnsUser currentUser, final ISnsUser targetUser) {
		// Mirrors addFriend by clearing both sides, so isFriend becomes false.
		currentUser.getFriends().remove(targetUser);
		targetUser.getFollowers().remove(currentUser);
	}
}
