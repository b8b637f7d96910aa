/*
 * Drives the user controller's register, login and search handlers directly under JUnit, passing
 * the model inherited from the base test and checking both the returned view name and what the
 * handler put into the model. Each test seeds any users it needs through the DAO, calls one
 * handler, then hands the model to one of three helpers. Each helper asserts the keys it expects
 * and that the other result keys are absent. The helpers share the key names message, username,
 * password and users, so a handler change to those keys must be matched here.
 */
package com.zenberio.template.ssh.impl.test;

import com.zenberio.template.ssh.core.beans.IUser;
import com.zenberio.template.ssh.core.daos.IUserDao;
import com.zenberio.template.ssh.impl.controllers.UserController;

import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;

public class UserControllerTest extends BaseControllerTest {
  private static final String username = "testUsername";
  private static final String password = "testPassword";
  private static final String errorUsername = "errorUsername";
  private static final String errorPassword = "errorPassword";
  private static final String suffix = "suffix";
  private static final String prefix = "prefix";
  /**
   * Holds the view name from the latest handler call; each call overwrites it before it is checked
   * against user.
   */
  private static String path;
  @Autowired
  private IUserDao userDao;
  @Autowired
  private UserController userController;

  @Before
  public void setUp() {
	// Fails early if Spring did not inject the DAO or controller, so a wiring problem shows as an
	// assertion failure rather than a NullPointerException inside a test.
	Assert.assertNotNull(userDao);
	Assert.assertNotNull(userController);
  }

  @Test
  public void user400() {
	// register test
	path = userController.register(null, null, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// username is missing
	path = userController.register(null, password, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// password is missing
	path = userController.register(username, null, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// login test
	path = userController.login(null, null, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// username is missing
	path = userController.login(null, password, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// password is missing
	path = userController.login(username, null, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");

	// search test
	path = userController.search(null, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Bad Request.");
  }

  @Test
  public void register403() {
	// register username has been registered
	userDao.createUser(username, password);
	path = userController.register(username, password, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "User exists.");
  }

  @Test
  public void register200() {
	// register succeed
	path = userController.register(username, password, model);
	Assert.assertEquals("user", path);
	assertNullMessage(model, username, password);
  }

  @Test
  public void login401() {
	userDao.createUser(username, password);
	// error username
	path = userController.login(errorUsername, password, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Unauthorized.");

	// incorrect password
	path = userController.login(username, errorPassword, model);
	Assert.assertEquals("user", path);
	assertMessageOnly(model, "Unauthorized.");
  }

  @Test
  public void login200() {
	userDao.createUser(username, password);
	// login succeed
	path = userController.login(username, password, model);
	Assert.assertEquals("user", path);
	assertNullMessage(model, username, password);
  }

  @Test
  public void search200() {
	// no user
	path = userController.search(username, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {});
	// exact match
	userDao.createUser(username, password);
	path = userController.search(username, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {username});
	// suffix
	userDao.createUser(username + suffix, password);
	path = userController.search(username, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {username, username + suffix});
	// prefix
	userDao.createUser(prefix + username, password);
	path = userController.search(username, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {username, username + suffix,
		prefix + username});
	// prefix and suffix at same time
	userDao.createUser(prefix + username + suffix, password);
	path = userController.search(username, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {username, username + suffix,
		prefix + username, prefix + username + suffix});
	// error username
	path = userController.search(errorUsername, model);
	Assert.assertEquals("user", path);
	assertUsers(model, new String[] {});
  }

  /**
   * Checks an error path: message must equal msg, and none of the result keys may be present.
   */
  private void assertMessageOnly(Model model, String msg) {
	String message = (String) model.asMap().get("message");
	Assert.assertEquals(msg, message);
	Assert.assertTrue(model.asMap().get("username") == null);
	Assert.assertTrue(model.asMap().get("password") == null);
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  /**
   * Checks a successful register or login, where the handler echoes the submitted username and
   * password and sets no message.
   */
  private void assertNullMessage(Model model, String username, String password) {
	Assert.assertTrue(model.asMap().get("message") == null);
	Assert.assertEquals(username,
		model.asMap().get("username"));
	Assert.assertEquals(password,
		model.asMap().get("password"));
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  @SuppressWarnings("unchecked")
  private void assertUsers(Model model, String[] unames) {
	Assert.assertTrue(model.asMap().get("message") == null);
	Assert.assertTrue(model.asMap().get("username") == null);
	Assert.assertTrue(model.asMap().get("password") == null);
	// The model stores the list untyped, so a list of some other element type would only fail at
	// getUsername.
	List<IUser> users = (List<IUser>) model.asMap().get("users");
	Assert.assertTrue(users != null);
	Assert.assertTrue(unames != null);
	Assert.assertEquals(unames.length, users.size());
	for (int i = 0; i < users.size(); i++) {
	  Assert.assertEquals(unames[i], users.get(i).getUsername());
	}
  }
}
