/*
 * Handles registration, login and username search as web endpoints that delegate to the user
 * service and report through the model of the user view. Each handler checks its required
 * parameters first, then either records a message or fills the result attributes, always returning
 * the same view name.
 */
package com.zenberio.template.ssh.impl.controllers;

import com.zenberio.template.ssh.core.beans.IUser;
import com.zenberio.template.ssh.core.services.IUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class UserController {
	/** Result page and model attribute names */
	public static final String RESULT_PAGE = "user";
	/**
	 * Model attribute keys; username and password are only set after a successful register or
	 * login.
	 */
	public static final String MESSAGE_VAR = "message";
	public static final String USERNAME_VAR = "username";
	public static final String PASSWORD_VAR = "password";
	public static final String USERS_VAR = "users";
	/** Message definitions */
	public static final String BAD_REQUEST = "Bad Request.";
	public static final String USER_EXISTS = "User exists.";
	public static final String UNAUTHORIZED = "Unauthorized.";

	@Autowired
	private IUserService userService;
	
	@RequestMapping("/user/register")
	public String register(@RequestParam String username, @RequestParam String password, Model model) {
		if (username == null || password == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}

		// A false result is reported as an existing username, the only failure message this
		// endpoint gives.
		boolean isSucceed = userService.register(username, password);
		if (!isSucceed) {
			model.addAttribute(MESSAGE_VAR, USER_EXISTS);
			return RESULT_PAGE;
		}
		
		// Echoes both submitted credentials into the model on success.
		model.addAttribute(USERNAME_VAR, username);
		model.addAttribute(PASSWORD_VAR, password);

		return RESULT_PAGE;
	}

	@RequestMapping("/user/login")
	public String login(@RequestParam String username, @RequestParam String password, Model model) {
		if (username == null || password == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}

		// Any false from the service, whatever its cause, is reported as Unauthorized.
		boolean isSucceed = userService.login(username, password);
		if (!isSucceed) {
			model.addAttribute(MESSAGE_VAR, UNAUTHORIZED);
			return RESULT_PAGE;
		}
		
		model.addAttribute(USERNAME_VAR, username);
		model.addAttribute(PASSWORD_VAR, password);

		return RESULT_PAGE;
	}

	@RequestMapping("/user/search")
	public String search(@RequestParam String keyword, Model model) {
		if (keyword == null) {
			model.addAttribute(MESSAGE_VAR, BAD_REQUEST);
			return RESULT_PAGE;
		}
		
		// The keyword goes to the service unchanged, and how it matches usernames is decided
		// there.
		List<IUser> users = userService.search(keyword);
		model.addAttribute(USERS_VAR, users);
		
		return RESULT_PAGE;
	}
}
