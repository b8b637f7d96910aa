package com.zenberio.template.ssh.impl.test;

import com.zenberio.template.ssh.core.beans.ISnsUser;
import com.zenberio.template.ssh.core.daos.ISnsUserDao;
import com.zenberio.template.ssh.impl.controllers.SnsUserController;

import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;

/**
 * Every test runs on the graph setUp builds, with usernames[0] to usernames[9] named testUsername0
 * to testUsername9. The hard-coded 9s below assume USER_COUNT stays 10. In the test comments,
 * "username1" means usernames[0] and "username10" means usernames[9].
 */
public class SnsUserControllerTest extends BaseControllerTest {
  private static final int USER_COUNT = 10;
  private static final String[] usernames = new String[USER_COUNT];
  private static final String username = "testUsername";
  private static final String password = "testPassword";
  private static final String errorName = "errorUsername";
  private static String path;
  @Autowired
  private ISnsUserDao snsUserDao;
  @Autowired
  private SnsUserController snsUserController;

  @Before
  public void setUp() {
	Assert.assertNotNull(snsUserDao);
	Assert.assertNotNull(snsUserController);
	// insert 10 users
	for (int i = 0; i < USER_COUNT; i++) {
	  // Digits stay single. With USER_COUNT above 10, testUsername10 would also contain "name1",
	  // and search() would no longer get exactly one result.
	  usernames[i] = new StringBuilder(username).append(i).toString();
	  // setUp runs before each test and inserts the same ten names, so every test has to start
	  // from a store without them.
	  snsUserDao.createUser(usernames[i], password);
	}
	// make friend
	ISnsUser user0 = snsUserDao.getUserByUsername(usernames[0]);
	for (int i = 1; i < USER_COUNT; i++) {
	  ISnsUser user = snsUserDao.getUserByUsername(usernames[i]);
	  snsUserDao.addFriend(user0, user);
	}
	ISnsUser userN1 = snsUserDao
		.getUserByUsername(usernames[USER_COUNT - 1]);
	for (int i = 1; i < USER_COUNT - 1; i++) {
	  ISnsUser user = snsUserDao.getUserByUsername(usernames[i]);
	  snsUserDao.addFriend(user, userN1);
	}
	// This edge makes 0 and 9 mutual, the only pair where friend and follower are both true.
	snsUserDao.addFriend(userN1, user0);
  }

  /**
   * The model is never cleared in this test. That works only because no call here sets friend,
   * follower or users, and each call overwrites message.
   */
  @Test
  public void friend400() {
	// relationship test
	path = snsUserController.relationship(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// second username is missing
	path = snsUserController.relationship(usernames[1], null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.relationship(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// add test
	path = snsUserController.add(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// second username is missing
	path = snsUserController.add(usernames[1], null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.add(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// count test
	path = snsUserController.count(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.count(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// getFriends test
	path = snsUserController.getFriends(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.getFriends(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// getFollowers test
	path = snsUserController.getFollowers(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.getFollowers(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// remove test
	path = snsUserController.remove(null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// second username is missing
	path = snsUserController.remove(usernames[1], null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing
	path = snsUserController.remove(null, usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// search test
	path = snsUserController.search(null, null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// second username and keyword are missing
	path = snsUserController.search(usernames[1], null, null, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");

	// first username is missing; the keyword is given (an empty one is valid and keeps every friend)
	path = snsUserController.search(null, null, "", model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "Bad Request.");
  }

  /**
   * An unknown user in either position yields "No such user." with no other key set.
   */
  @Test
  public void nonexistence() {
	// relationship test
	path = snsUserController
		.relationship(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// first username does not exist
	path = snsUserController
		.relationship(errorName, usernames[0], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// Clearing stops keys from one call from reaching the next assertion. The two relationship
	// calls above share the model uncleared.
	model.asMap().clear();
	// add test
	path = snsUserController.add(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// first username does not exist
	path = snsUserController.add(errorName, usernames[0], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	model.asMap().clear();
	// count test
	path = snsUserController.count(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// getFriends test
	model.asMap().clear();
	path = snsUserController.getFriends(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// getFollowers test
	model.asMap().clear();
	path = snsUserController
		.getFollowers(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// remove test
	model.asMap().clear();
	path = snsUserController.remove(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// first username does not exist
	path = snsUserController.remove(errorName, usernames[0], model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");

	// search test
	model.asMap().clear();
	// An empty keyword still gives "No such user." here, so the unknown second user is reported
	// before any keyword rule applies.
	path = snsUserController.search(usernames[0], errorName, "", model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");
  }

  /**
   * Removing an unknown target from a friend list that holds no stale entry still reports the
   * unknown user.
   */
  @Test
  public void removeUnknownTarget() {
	path = snsUserController.remove(usernames[0], errorName, model);
	Assert.assertEquals("snsuser", path);
	assertMessage(model, "No such user.");
  }

  /**
   * For relationship(a, b), "friend" is true when a has added b, and "follower" is true when b has
   * added a.
   */
  @Test
  public void relationship() {
	// relationship test
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 0; j < USER_COUNT; j++) {
		// There is no clear between calls. Each call must set both friend and follower and leave
		// message unset, or a stale value would be checked.
		path = snsUserController
			.relationship(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);

		// same user, no friend
		// same user, no follower
		if (i == 0) {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  }
		} else if (i == 9) {
		  if (j == 0) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else if (j == 9) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  }
		} else {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  }
		}
	  }
	}
  }

  @Test
  public void add() {
	// add test
	// same user
	path = snsUserController.add(usernames[1], usernames[1], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, false);
	// username1 is friend already
	path = snsUserController.add(usernames[1], usernames[9], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, false);
	// normal case
	path = snsUserController.add(usernames[1], usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, true);
	// verify add
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 0; j < USER_COUNT; j++) {
		path = snsUserController
			.relationship(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);

		// The pair checks must come before the row checks, or the defaults for rows 1 and 2 would
		// apply instead.
		if (i == 1 && j == 2) {
		  // usernames[i] is a friend of username1
		  // usernames[i] isn't a follower of username1
		  assertRelationship(model, true, false);
		} else if (i == 2 && j == 1) {
		  // usernames[i] is a follower of username1
		  // usernames[i] isn't a friend of username1
		  assertRelationship(model, false, true);
		} else if (i == 0) {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  }
		} else if (i == 9) {
		  if (j == 0) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else if (j == 9) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  }
		} else {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  }
		}
	  }
	}
  }

  @Test
  public void remove() {
	// remove test
	// same user
	path = snsUserController.remove(usernames[1], usernames[1], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, false);
	// username1 isn't a friend
	path = snsUserController.remove(usernames[1], usernames[2], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, false);
	// normal case
	path = snsUserController.remove(usernames[1], usernames[9], model);
	Assert.assertEquals("snsuser", path);
	assertFriendResult(model, true);
	// verify remove
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 0; j < USER_COUNT; j++) {
		path = snsUserController
			.relationship(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);
		// As in add(), the pair checks must precede the per-row defaults.
		if (i == 1 && j == 9) {
		  // usernames[i] isn't a friend of username1
		  // usernames[i] isn't a follower of username1
		  assertRelationship(model, false, false);
		} else if (i == 9 && j == 1) {
		  // usernames[i] isn't a friend of username1
		  // usernames[i] isn't a follower of username1
		  assertRelationship(model, false, false);
		} else if (i == 0) {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  }
		} else if (i == 9) {
		  if (j == 0) {
			// usernames[i] is a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, true, true);
		  } else if (j == 9) {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  }
		} else {
		  if (j == 0) {
			// usernames[i] isn't a friend of username1
			// usernames[i] is a follower of username1
			assertRelationship(model, false, true);
		  } else if (j == 9) {
			// usernames[i] is a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, true, false);
		  } else {
			// usernames[i] isn't a friend of username1
			// usernames[i] isn't a follower of username1
			assertRelationship(model, false, false);
		  }
		}
	  }
	}
  }

  /**
   * The first argument never changes the counts. Counts must be stored as Integer, because
   * assertEquals boxes the expected int and compares objects, so a Long 9 would not equal 9.
   */
  @Test
  public void count() {
	// count username1 as @
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.count(usernames[i], usernames[0], model);
	  Assert.assertEquals("snsuser", path);
	  // usernames[0] added 9 users and is followed only by usernames[9].
	  assertCount(model, 9, 1);
	}
	// count @ as username1
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 1; j < USER_COUNT - 1; j++) {
		path = snsUserController.count(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);
		assertCount(model, 1, 1);
	  }
	}
	// count username10 as @
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController
		  .count(usernames[i], usernames[USER_COUNT - 1], model);
	  Assert.assertEquals("snsuser", path);
	  // usernames[9] added only usernames[0] and is followed by the other 9.
	  assertCount(model, 1, USER_COUNT - 1);
	}
  }

  /**
   * assertUsers compares by position, so the controller's ordering must match these arrays. Here,
   * name order and insertion order coincide.
   */
  @Test
  public void getFriends() {
	// get username1 friends
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.getFriends(usernames[i], usernames[0], model);
	  Assert.assertEquals("snsuser", path);
	  String[] unames = new String[usernames.length - 1];
	  for (int j = 1; j < USER_COUNT; j++) {
		unames[j - 1] = usernames[j];
	  }
	  assertUsers(model, unames);
	}
	// get friends of username2~username9
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 1; j < USER_COUNT - 1; j++) {
		path = snsUserController.getFriends(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);
		String[] unames = new String[1];
		unames[0] = usernames[USER_COUNT - 1];
		assertUsers(model, unames);
	  }
	}
	// get friends of username10
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.getFriends(usernames[i],
		  usernames[USER_COUNT - 1], model);
	  Assert.assertEquals("snsuser", path);
	  String[] unames = new String[1];
	  unames[0] = usernames[0];
	  assertUsers(model, unames);
	}
  }

  @Test
  public void getFollowers() {
	// get followers of username1
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.getFollowers(usernames[i], usernames[0], model);
	  Assert.assertEquals("snsuser", path);
	  String[] unames = new String[1];
	  unames[0] = usernames[USER_COUNT - 1];
	  assertUsers(model, unames);
	}
	// get followers of username2~username9
	for (int i = 0; i < USER_COUNT; i++) {
	  for (int j = 1; j < USER_COUNT - 1; j++) {
		path = snsUserController.getFollowers(usernames[i], usernames[j], model);
		Assert.assertEquals("snsuser", path);
		String[] unames = new String[1];
		unames[0] = usernames[0];
		assertUsers(model, unames);
	  }
	}
	// get followers of username10
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.getFollowers(usernames[i],
		  usernames[USER_COUNT - 1], model);
	  Assert.assertEquals("snsuser", path);
	  // The followers of usernames[9] are usernames[0..8], in that order.
	  String[] unames = new String[usernames.length - 1];
	  for (int j = 0; j < USER_COUNT - 1; j++) {
		unames[j] = usernames[j];
	  }
	  assertUsers(model, unames);
	}
  }

  /**
   * "name" matches all ten names, yet only nine are expected. The lists leave out usernames[0],
   * the second argument.
   */
  @Test
  public void search() {
	// search username followed by one character
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.search(usernames[i], usernames[0], "name1",
		  model);
	  Assert.assertEquals("snsuser", path);
	  String[] unames = new String[1];
	  unames[0] = usernames[1];
	  assertUsers(model, unames);
	}

	// search common keyword
	for (int i = 0; i < USER_COUNT; i++) {
	  path = snsUserController.search(usernames[i], usernames[0], "name",
		  model);
	  Assert.assertEquals("snsuser", path);
	  String[] unames = new String[usernames.length - 1];
	  for (int j = 1; j < USER_COUNT; j++) {
		unames[j - 1] = usernames[j];
	  }
	  assertUsers(model, unames);
	}
  }

  private void assertMessage(Model model, String msg) {
	String message = (String) model.asMap().get("message");
	Assert.assertEquals(msg, message);
	// The == null check passes both when the key is absent and when it maps to null.
	Assert.assertTrue(model.asMap().get("friend") == null);
	Assert.assertTrue(model.asMap().get("follower") == null);
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  private void assertRelationship(Model model, boolean isFriend,
								  boolean isFollower) {
	Assert.assertTrue(model.asMap().get("message") == null);
	// isFriend is boxed to Boolean, so the model must hold a Boolean for this to pass.
	Assert.assertEquals(isFriend,
		model.asMap().get("friend"));
	Assert.assertEquals(isFollower,
		model.asMap().get("follower"));
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  private void assertFriendResult(Model model, boolean isSucceed) {
	Assert.assertTrue(model.asMap().get("message") == null);
	Assert.assertEquals(isSucceed,
		model.asMap().get("friend"));
	Assert.assertTrue(model.asMap().get("follower") == null);
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  private void assertCount(Model model, int friends, int followers) {
	Assert.assertTrue(model.asMap().get("message") == null);
	Assert.assertEquals(friends,
		model.asMap().get("friend"));
	Assert.assertEquals(followers,
		model.asMap().get("follower"));
	Assert.assertTrue(model.asMap().get("users") == null);
  }

  @SuppressWarnings("unchecked")
  private void assertUsers(Model model, String[] unames) {
	Assert.assertTrue(model.asMap().get("message") == null);
	Assert.assertTrue(model.asMap().get("friend") == null);
	Assert.assertTrue(model.asMap().get("follower") == null);
	List<ISnsUser> users = (List<ISnsUser>) model.asMap().get(
		"users");
	// A null unames means the call must leave no users list at all.
	if (unames != null) {
	  Assert.assertTrue(users != null);
	  Assert.assertEquals(unames.length, users.size());
	  for (int i = 0; i < users.size(); i++) {
		Assert.assertEquals(unames[i], users.get(i).getUsername());
	  }
	} else {
	  Assert.assertTrue(users == null);
	}
  }
}
