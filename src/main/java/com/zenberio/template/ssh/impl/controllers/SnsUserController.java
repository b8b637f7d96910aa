/*
 * Exposes the friend operations of the SNS user service as web endpoints that take usernames as
 * request parameters, call the service, and store the result in the model for the snsuser view.
 * Every handler answers with the same view name, and failures surface only through the message
 * attribute. Checks for missing required parameters come first, and a NullPointerException from
 * the service is read as an unknown username.
 */
package com.zenberio.template.ssh.impl.controllers;

import com.zenberio.template.ssh.core.beans.ISnsUser;
import com.zenberio.template.ssh.core.services.ISnsUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class SnsUserController {
	/** Result page and model attribute names */
	public static final String RESULT_PAGE = "snsuser";
	/**
	 * Model attribute keys read by the snsuser view; friend and follower hold booleans or counts
	 * depending on the endpoint, and users holds lists.
	 */
	public static final String MESSAGE_VAR = "message";
	public static final String FRIEND_VAR = "friend";
	public static final String FOLLOWER_VAR = "follower";
	public static final String USERS_VAR = "users";
	/** Message definitions */
	public static final String BAD_REQUEST = "Bad Request.";
	public static final String NO_SUCH_USER = "No such user.";

	@Autowired
	private ISnsUserService snsUserService;

	@RequestMapping("/friend/relationship")
	public String relationship(@RequestParam String current, @RequestParam String target, Model model) {
		// target is required here; the optional-target endpoints below check only current.
		if (current == null || target == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		try {
			// Asks in both directions: follower is true when target has current in its own friend
			// list.
			boolean isFriend = snsUserService.isFriend(current, target);
			boolean isFollower = snsUserService.isFriend(target, current);

			model.addAttribute(FRIEND_VAR, isFriend);
			model.addAttribute(FOLLOWER_VAR, isFollower);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}
		
		return RESULT_PAGE;
	}

	@RequestMapping("/friend/add")
	public String add(@RequestParam String current, @RequestParam String target, Model model) {
		if (current == null || target == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}

		try {
			// false when the addition is refused, for instance when current and target are the
			// same user, per the service contract.
			boolean isSucceed = snsUserService.addFriend(current, target);
			
			model.addAttribute(FRIEND_VAR, isSucceed);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}

		return RESULT_PAGE;
	}

	@RequestMapping("/friend/count")
	public String count(@RequestParam String current, @RequestParam(required = false) String target, Model model) {
		if (current == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}

		try {
			// A null target asks for the plain counts; a non-null target switches the service to
			// counting users shared with target.
			int friend = snsUserService.countFriends(current, target);
			int follower = snsUserService.countFollowers(current, target);
			
			model.addAttribute(FRIEND_VAR, friend);
			model.addAttribute(FOLLOWER_VAR, follower);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}

		return RESULT_PAGE;
	}

	@RequestMapping("/friend/friends")
	public String getFriends(@RequestParam String current, @RequestParam(required = false) String target, Model model) {
		if (current == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		try {
			// With a target, the list holds only the mutual friends of both users.
			List<ISnsUser> users = snsUserService.getFriends(current, target);
			model.addAttribute(USERS_VAR, users);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}
		
		return RESULT_PAGE;
	}

	@RequestMapping("/friend/followers")
	public String getFollowers(@RequestParam String current, @RequestParam(required = false) String target, Model model) {
		if (current == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		try {
			// With a target, only users following both are listed.
			List<ISnsUser> users = snsUserService.getFollowers(current, target);
			model.addAttribute(USERS_VAR, users);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}
		
		return RESULT_PAGE;
	}

	@RequestMapping("/friend/remove")
	public String remove(@RequestParam String current, @RequestParam String target, Model model) {
		if (current == null || target == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		try {
			// false when target was not in current's friend list.
			boolean isSucceed = snsUserService.removeFriend(current, target);
			model.addAttribute(FRIEND_VAR, isSucceed);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}
		
		return RESULT_PAGE;
	}

	@RequestMapping("/friend/search")
	public String search(@RequestParam String current, 
			@RequestParam(required = false) String target, @RequestParam String keyword, Model model) {
		// keyword is required as well as current; target stays optional and narrows the search to
		// mutual friends.
		if (current == null || keyword == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		try {
			List<ISnsUser> users = snsUserService.searchFriends(current, target, keyword);
			model.addAttribute(USERS_VAR, users);
		} catch (NullPointerException e) {
			model.addAttribute(MESSAGE_VAR, NO_SUCH_USER);
		}
		
		return RESULT_PAGE;
	}
}
