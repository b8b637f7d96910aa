/*
 * Maps a user's friend and follower lists as a self-referencing many-to-many relation between
 * SnsUser entities.
 */
package com.zenberio.template.ssh.impl.beans;

import com.zenberio.template.ssh.core.beans.ISnsUser;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToMany;

@Entity
public class SnsUser extends User implements ISnsUser {
	/**
	 * This is the inverse side, mapped by followers, so the join rows are written from the
	 * followers list only.
	 */
	@ManyToMany(targetEntity = SnsUser.class, mappedBy = "followers")
	private List<ISnsUser> friends = new ArrayList<ISnsUser>();

	@ManyToMany(targetEntity = SnsUser.class)
	private List<ISnsUser> followers = new ArrayList<ISnsUser>();

	@Override
	public List<ISnsUser> getFriends() {
		return friends;
	}

	@Override
	public void setFriends(List<ISnsUser> friends) {
		this.friends = friends;
	}

	@Override
	public List<ISnsUser> getFollowers() {
		return followers;
	}

	@Override
	public void setFollowers(List<ISnsUser> followers) {
		this.followers = followers;
	}
}
