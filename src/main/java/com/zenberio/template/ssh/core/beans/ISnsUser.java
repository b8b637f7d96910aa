package com.zenberio.template.ssh.core.beans;

import java.util.List;

/**
 * Model for a UGC community user who has the ability to communicate with other users.
 * 
 */
public interface ISnsUser extends IUser {
	List<ISnsUser> getFriends();

	void setFriends(List<ISnsUser> friends);

	List<ISnsUser> getFollowers();

	void setFollowers(List<ISnsUser> followers);
}
