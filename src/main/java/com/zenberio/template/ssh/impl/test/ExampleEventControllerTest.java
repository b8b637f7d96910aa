/*
 * Tests the event DAO and the example controller against the contexts loaded by the base class,
 * with each test repeated 20 times. testDao creates an event under a random title, finds it again
 * by title, checks how equals behaves and deletes the event. testController calls the controller
 * once and checks that the events it put in the model are the same event, with keys, titles and
 * times set.
 */
package com.zenberio.template.ssh.impl.test;

import com.zenberio.template.ssh.core.beans.IEvent;
import com.zenberio.template.ssh.core.daos.IEventDao;
import com.zenberio.template.ssh.impl.beans.HibernateEvent;
import com.zenberio.template.ssh.impl.controllers.ExampleEventController;

import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.annotation.Repeat;

public class ExampleEventControllerTest extends BaseControllerTest {

	@Autowired
	private IEventDao eventDao;
	@Autowired
	private ExampleEventController exampleEventController;

	@Before
	public void before() {
		Assert.assertNotNull(eventDao);
		Assert.assertNotNull(exampleEventController);
	}

	@Test
	@Repeat(20)
	public void testDao() {
		// A random title lets each repetition's title lookup find its own event rather than one
		// from an earlier run.
		String title = String.valueOf(Math.random());

		// Test creation.
		IEvent event0 = eventDao.createEvent(title);
		Assert.assertNotNull(event0);

		// Test retrieval by title.
		IEvent event1 = eventDao.getEventByTitle(title);
		Assert.assertNotNull(event1);
		Assert.assertEquals(event0, event1);
		// An event equals no null, no other type and no unsaved event.
		Assert.assertFalse(event0.equals(null));
		Assert.assertFalse(event0.equals(title));
		Assert.assertFalse(new HibernateEvent().equals(event0));

		// Test deletion.
		eventDao.removeEvent(event0);
		IEvent event2 = eventDao.getEventByTitle(title);
		// After removal, the title lookup yields null rather than throwing.
		Assert.assertTrue(event2 == null);
	}

	@Test
	@Repeat(20)
	public void testController() {
		// The two clock readings bracket the controller call, so assertEvent can require each
		// event's time to fall between them.
		Date time1 = new Date();
		String path = exampleEventController.example(model);
		Date time2 = new Date();
		Assert.assertEquals("example", path);
		IEvent originalEvent = (IEvent) model.asMap().get("originalItem");
		IEvent idEvent = (IEvent) model.asMap().get("idItem");
		IEvent titleEvent = (IEvent) model.asMap().get("titleItem");
		// The model entries are fetched in different ways, yet all must equal the originally
		// created event.
		Assert.assertEquals(originalEvent, idEvent);
		Assert.assertEquals(originalEvent, titleEvent);
		assertEvent(originalEvent, time1, time2);
		assertEvent(idEvent, time1, time2);
		assertEvent(titleEvent, time1, time2);
		List<IEvent> events = (List<IEvent>) model.asMap().get("list");
		// The test expects the full list to end with the event the controller just created.
		IEvent lastEvent = events.get(events.size() - 1);
		Assert.assertEquals(originalEvent, lastEvent);
		assertEvent(lastEvent, time1, time2);
	}

	private void assertEvent(final IEvent event, final Date time1, final Date time2) {
		Assert.assertNotNull(event);
		Assert.assertNotNull(event.getKey());
		Assert.assertNotNull(event.getTitle());
		Assert.assertNotNull(event.getTime());
		// The bounds are inclusive because Date holds milliseconds, and a fast call can produce
		// the same instant as the reading.
		Assert.assertTrue(event.getTime().after(time1) || event.getTime().equals(time1));
		Assert.assertTrue(event.getTime().before(time2) || event.getTime().equals(time2));
	}
}
